/*
 * Mapper for audit policy records: generic CRUD plus a list query taking an object-valued
 * parameter map and one taking a role id.
 */
package com.garnotra.sso.business.mapper;

import com.garnotra.sso.business.entity.SysLogAuditPolicy;

import java.util.List;
import java.util.Map;

import tk.mybatis.mapper.common.Mapper;

/**
 * <p> 描述: 运维配置 - 日志管理 - 查询审计策略配置</p>
 */
public interface SysLogAuditPolicyDao extends Mapper<SysLogAuditPolicy> {

	public List<SysLogAuditPolicy> selectList(Map<String, Object> params);
	   
	/**
	 * Unlike selectList, the parameter is a single unannotated String.
	 */
	public List<SysLogAuditPolicy> selectListByRoleId(String roleId);
}
