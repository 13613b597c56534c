/*
 * Holds one registered application from T_SSO_APPLICATION: its name, its appcode, registration and
 * creation dates and a deleted flag. The appcode is the value other records carry to point at an
 * application, as the example shows by giving the role the same code.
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
 * 应用系统
 */
@Table(name = "T_SSO_APPLICATION")
public class SsoApplication implements Serializable {

	private static final long serialVersionUID = -3696924657747961324L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private String id;
	@Column(name = "APPNAME")
	private String appname;
	@Column(name = "APPCODE")
	private String appcode;
	/**
	 * regdate and createTime are separate columns; nothing here fills either.
	 */
	@Column(name = "REGDATE")
	private Date regdate;
	@Column(name = "DELETED")
	private Boolean deleted;
	@Column(name = "CREATE_TIME")
	private Date createTime;

	/**
	 * No-argument constructor, used when every field is set through setters.
	 */
	public SsoApplication() {
	}

	/**
	 * Sets only id and deleted; every other field stays null.
	 */
	public SsoApplication(String id, Boolean deleted) {
		this.id = id;
		this.deleted = deleted;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAppname() {
		return appname;
	}

	public void setAppname(String appname) {
		this.appname = appname;
	}

	public String getAppcode() {
		return appcode;
	}

	public void setAppcode(String appcode) {
		this.appcode = appcode;
	}

	public Date getRegdate() {
		return regdate;
	}

	public void setRegdate(Date regdate) {
		this.regdate = regdate;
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
