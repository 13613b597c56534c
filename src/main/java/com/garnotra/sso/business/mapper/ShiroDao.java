package com.garnotra.sso.business.mapper;

import com.garnotra.sso.business.entity.SysResource;
import com.garnotra.sso.business.entity.SysUser;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface ShiroDao {

    /**
     * 查询所有资源
     * @return
     */
    List<SysResource> findAllResource();

    /**
     * 根据角色id查找资源
     * @param roleId 角色id
     * @return
     */
    List<SysResource> findResourceByRoleId(@Param("roleId") String roleId);

    /**
     * 根据用户id和应用id查找资源
     * @param userId 用户id
     * @param appcode 应用id
     * @return
     */
    List<SysResource> findResourceByUserId(@Param("userId") String userId, @Param("appcode") String appcode);

    /**
     * 根据用户名称，查找用户实体
     * @param userName 用户名称
     * @return
     */
    SysUser findByUserName(String userName);
}
