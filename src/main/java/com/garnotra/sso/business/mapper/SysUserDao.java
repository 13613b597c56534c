package com.garnotra.sso.business.mapper;

import com.garnotra.sso.business.entity.SysUser;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

import tk.mybatis.mapper.common.Mapper;

/**
 * @Description:员工体系dao
 */
public interface SysUserDao extends Mapper<SysUser>{

    /**
     * 根据id查找用户
     * @param id
     * @return
     */
	SysUser selectById(@Param("id") String id);

    /**
     * 保存用户与角色的关联关系。关系表 T_M_SYSUSER_S_SYSROLE
     * @param maplist
     * @param userId
     * @return
     */
    public int saveUserMRole(@Param("maplist") List<Map<String, Object>> maplist, @Param("userId") String userId);

    /**
     * 删除用户中角色的关联关系。关系表 T_M_SYSUSER_S_SYSROLE
     * @param userId
     * @return
     */
    public int deleteUserMRole(@Param("userId") String userId);

    /**
     * 保存用户与组织的关联关系。关系表 T_M_SYSUSER_S_SYSORGDEPT
     * @param maplist
     * @param userId
     * @return
     */
    public int saveUserMOrgDept(@Param("maplist") List<Map<String, Object>> maplist, @Param("userId") String userId);

    /**
     * 删除用户中组织的关联关系。关系表 T_M_SYSUSER_S_SYSORGDEPT
     * @param userId
     * @return
     */
    public int deleteUserMOrgDept(@Param("userId") String userId);
}
