/*
 * Holds one organization from T_SYS_ORG: name, code, budget code, a type id, enabled and deleted
 * flags and a creation time. AppOrg carries the same name, code and budget code fields per
 * application, plus a sysOrgId string column.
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
 * 组织机构
 */
@Table(name = "T_SYS_ORG")
public class SysOrg implements Serializable {

	/**
	 * Fixed serial version keeps serialized forms readable across recompiles.
	 */
	private static final long serialVersionUID = -3521289658049934810L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private String id;
	@Column(name = "NAME")
	private String name;
	@Column(name = "CODE")
	private String code;
	@Column(name = "BUDGET_CODE")
	private String budgetCode;
	/**
	 * typeId is a plain string; no annotation says what table it refers to.
	 */
	@Column(name = "TYPE_ID")
	private String typeId;
	/**
	 * enabled and deleted are separate flags, so a row can be enabled and deleted at once; callers
	 * decide which wins.
	 */
	@Column(name = "ENABLED")
	private Boolean enabled;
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

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public Boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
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
