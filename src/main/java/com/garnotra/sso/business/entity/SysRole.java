/*
 * Holds one role from T_SYS_ROLE, scoped to an application by appcode and appUid, with a name and
 * a creation time.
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
 * 角色
 */
@Table(name = "T_SYS_ROLE")
public class SysRole implements Serializable {

	private static final long serialVersionUID = -3720958657989204912L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private String id;
	@Column(name = "NAME")
	private String name;
	/**
	 * The example sets this to the application's code, so roles are matched to applications by
	 * equal strings.
	 */
	@Column(name = "APPCODE")
	private String appcode;
	/**
	 * Left null by the example's insert, as is createTime; nothing in this class fills them.
	 */
	@Column(name = "APP_UID")
	private String appUid;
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

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
