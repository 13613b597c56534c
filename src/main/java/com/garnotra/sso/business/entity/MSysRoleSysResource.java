/*
 * Links a role to a resource in T_M_SYSROLE_S_SYSRESOURCE; besides both id strings each row
 * carries resourceType, a free string, so rows for one role can differ in that column.
 */
package com.garnotra.sso.business.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 角色与资源关系
 */
@Table(name = "T_M_SYSROLE_S_SYSRESOURCE")
public class MSysRoleSysResource implements Serializable {

	private static final long serialVersionUID = -651203574895259915L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private String id;
	/**
	 * roleId and resourceId are bare strings with no declared uniqueness on the pair.
	 */
	@Column(name = "ROLE_ID")
	private String roleId;
	@Column(name = "RESOURCE_ID")
	private String resourceId;
	/**
	 * Stored as given; no set of allowed values is enforced by this class.
	 */
	@Column(name = "RESOURCE_TYPE")
	private String resourceType;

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

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getResourceType() {
		return resourceType;
	}

	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}
}
