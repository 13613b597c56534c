package com.garnotra.sso.business.mapper;

import com.garnotra.sso.business.entity.SysResource;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.Mapper;

/**
 * @Description:资源dao
 */
@Repository
public interface SysResourceDao extends Mapper<SysResource> {

    /**
     * 查找所有的资源
     * @param appcode 应用Id
     * @return
     */
    List<SysResource> findAllResource(@Param("appcode") String appcode);

    /**
     * 根据角色id查找资源
     * @param roleId 角色Id
     * @param appcode 应用Id
     * @return
     */
    List<SysResource> findResourceByRoleId(@Param("roleId") String roleId,
                                           @Param("appcode") String appcode);

    /**
     * 根据角色Id查找资源
     * @param roleId
     * @return
     */
    List<SysResource> selectRoleIdRessource(String roleId);

    /**
     * 删除角色与资源的关系
     * @param resourceId
     * @return
     */
    int deleteRoleMRessource(@Param("resourceId") String resourceId);
}
