package com.garnotra.sso.business.mapper;

import com.garnotra.sso.business.entity.MSysUserSysOrgDept;

import tk.mybatis.mapper.common.Mapper;

/**
 * @Description: 用户与组织关系 关系表 T_M_SYSUSER_S_SYSORGDEPT
 */
public interface MSysUserSysOrgDeptDao extends Mapper<MSysUserSysOrgDept> {
}
