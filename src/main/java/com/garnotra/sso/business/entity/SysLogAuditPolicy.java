/*
 * Holds one audit policy row from T_SYS_LOG_AUDIT_POLICY, pairing a role id with a dictionary
 * entry id; policyValue rides along in memory only.
 */
package com.garnotra.sso.business.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * 日志审计策略
 */
@Table(name = "T_SYS_LOG_AUDIT_POLICY")
public class SysLogAuditPolicy implements Serializable {

	private static final long serialVersionUID = 3977152430548447983L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private String id;
	@Column(name = "ROLE_ID")
	private String roleId;
	@Column(name = "DICT_ID")
	private String dictId;
	@Transient
	private String policyValue;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getDictId() {
		return dictId;
	}

	public void setDictId(String dictId) {
		this.dictId = dictId;
	}

	public String getPolicyValue() {
		return policyValue;
	}

	public void setPolicyValue(String policyValue) {
		this.policyValue = policyValue;
	}
}
