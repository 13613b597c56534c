package com.garnotra.sso.business.mapper;

import com.garnotra.sso.business.entity.SysRole;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.Mapper;

/**
 * @Description:角色dao
 */
@Repository
public interface SysRoleDao extends Mapper<SysRole> {
    /**
     * 保存到角色与资源关联表
     * @param maplist
     * @param roleId
     * @return
     */
    int saveRoleMRessource(@Param("maplist") List<Map<String, Object>> maplist, @Param("roleId") String roleId);

    /**
     * 删除角色与资源的关系
     * @param roleId
     * @return
     */
    int deleteRoleMRessource(@Param("roleId") String roleId);

    /**
     * 获取适用于该用户ID的角色
     * @param appUid 用户ID
     * @return
     */
    List<SysRole> getRoleForAppUid(@Param("appUid") String appUid);

    /**
     * 根据用户ID 查找其对应的角色列表
     * @param userId
     * @return
     */
    List<SysRole> selectUserIdRole(String userId);
}
