/*
 * Assigns a system role to a system user in T_M_SYSUSER_S_SYSROLE; each row pairs one user id with
 * one role id.
 */
package com.garnotra.sso.business.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 用户与角色关系
 */
@Table(name = "T_M_SYSUSER_S_SYSROLE")
public class MSysUserSysRole implements Serializable {

	private static final long serialVersionUID = -3026239342489546536L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private String id;
	/**
	 * A user with several roles has several rows; the class declares no uniqueness on the pair, so
	 * repeated pairs are not excluded here.
	 */
	@Column(name = "SYS_USER_ID")
	private String sysUserId;
	@Column(name = "SYS_ROLE_ID")
	private String sysRoleId;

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

	public String getSysRoleId() {
		return sysRoleId;
	}

	public void setSysRoleId(String sysRoleId) {
		this.sysRoleId = sysRoleId;
	}
}
