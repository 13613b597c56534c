package com.garnotra.sso.business.mapper;

import com.garnotra.sso.business.entity.MSysUserSysRole;

import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.Mapper;

/**
 * @Description:用户与角色关系dao T_M_SYSUSER_S_SYSROLE
 */
@Repository
public interface MSysUserSysRoleDao extends Mapper<MSysUserSysRole> {
}
