/*
 * Holds one row of T_APP_ORG: an organization record scoped to an application by appcode, with
 * enabled and deleted flags and a creation time. Column names come from the javax.persistence
 * annotations, and the getters and setters only read and write the fields.
 */
package com.garnotra.sso.business.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 应用组织
 */
@Table(name = "T_APP_ORG")
public class AppOrg implements Serializable {

	/**
	 * Fixed serial version, so serialized instances stay readable after recompiling; changing it
	 * breaks reading older serialized forms.
	 */
	private static final long serialVersionUID = 3120064639642359190L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private String id;
	@Column(name = "APPCODE")
	private String appcode;
	@Column(name = "APP_UID")
	private String appUid;
	@Column(name = "NAME")
	private String name;
	@Column(name = "CODE")
	private String code;
	@Column(name = "BUDGET_CODE")
	private String budgetCode;
	/**
	 * Boolean wrappers rather than primitives, so enabled and deleted can be null when unset.
	 */
	@Column(name = "ENABLED")
	private Boolean enabled;
	/**
	 * A plain string column; no mapping annotation links it to another entity, so its consistency
	 * is left to callers.
	 */
	@Column(name = "SYS_ORG_ID")
	private String sysOrgId;
	@Column(name = "DELETED")
	private Boolean deleted;
	@Column(name = "CREATE_TIME")
	private Date createTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAppcode() {
		return appcode;
	}

	public void setAppcode(String appcode) {
		this.appcode = appcode;
	}

	public String getAppUid() {
		return appUid;
	}

	public void setAppUid(String appUid) {
		this.appUid = appUid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getBudgetCode() {
		return budgetCode;
	}

	public void setBudgetCode(String budgetCode) {
		this.budgetCode = budgetCode;
	}

	public Boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	public String getSysOrgId() {
		return sysOrgId;
	}

	public void setSysOrgId(String sysOrgId) {
		this.sysOrgId = sysOrgId;
	}

	public Boolean getDeleted() {
		return deleted;
	}

	public void setDeleted(Boolean deleted) {
		this.deleted = deleted;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
