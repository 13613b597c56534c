/*
 * Links an application user to an application organization in T_M_APPUSER_S_APPORG, each row
 * holding only the two id strings and its own key.
 */
package com.garnotra.sso.business.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 应用用户与应用组织关系
 */
@Table(name = "T_M_APPUSER_S_APPORG")
public class MAppUserAppOrg implements Serializable {

	private static final long serialVersionUID = -172237242060633201L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private String id;
	/**
	 * Both ids are plain strings; no constraint on the pair is declared, so duplicate pairs are
	 * not ruled out at this level.
	 */
	@Column(name = "APP_USER_ID")
	private String appUserId;
	@Column(name = "APP_ORG_ID")
	private String appOrgId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAppUserId() {
		return appUserId;
	}

	public void setAppUserId(String appUserId) {
		this.appUserId = appUserId;
	}

	public String getAppOrgId() {
		return appOrgId;
	}

	public void setAppOrgId(String appOrgId) {
		this.appOrgId = appOrgId;
	}
}
