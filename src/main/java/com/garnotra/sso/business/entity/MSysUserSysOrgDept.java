/*
 * Records a system user's placement in T_M_SYSUSER_S_SYSORGDEPT, each row holding one user id, one
 * organization id and one department id.
 */
package com.garnotra.sso.business.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 用户与机构部门关系
 */
@Table(name = "T_M_SYSUSER_S_SYSORGDEPT")
public class MSysUserSysOrgDept implements Serializable {

	private static final long serialVersionUID = 3102228744887297882L;

	/**
	 * Generated String key, null on a new object until set.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private String id;
	@Column(name = "SYS_USER_ID")
	private String sysUserId;
	/**
	 * orgId and deptId sit in the same row, so one user in two departments needs two rows.
	 */
	@Column(name = "ORG_ID")
	private String orgId;
	@Column(name = "DEPT_ID")
	private String deptId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSysUserId() {
		return sysUserId;
	}

	public void setSysUserId(String sysUserId) {
		this.sysUserId = sysUserId;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}
}
