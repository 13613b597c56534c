package com.garnotra.sso.business.mapper;

import com.garnotra.sso.business.entity.MSysRoleSysResource;

import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.Mapper;

/**
 * @Description: 角色与资源关系主表数据访问接口
 */
@Repository
public interface MSysRoleSysResourceDao extends Mapper<MSysRoleSysResource> {
}
