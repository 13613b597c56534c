/*
 * Holds one resource from T_SYS_RESOURCE owned by an application through appcode and appUid, with
 * a name, a code, a sort position and a creation time. MSysRoleSysResource rows refer to resources
 * by id string to link them with roles.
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
 * 资源
 */
@Table(name = "T_SYS_RESOURCE")
public class SysResource implements Serializable {

	/**
	 * Fixed serial version keeps serialized forms compatible across recompiles.
	 */
	private static final long serialVersionUID = -2875293200062377941L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private String id;
	@Column(name = "NAME")
	private String name;
	/**
	 * code is the resource's own code column, distinct from appcode.
	 */
	@Column(name = "CODE")
	private String code;
	@Column(name = "APPCODE")
	private String appcode;
	@Column(name = "APP_UID")
	private String appUid;
	/**
	 * Integer wrapper, so an unsorted resource holds null; ordering by it must place nulls
	 * explicitly.
	 */
	@Column(name = "SORT")
	private Integer sort;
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

	public Integer getSort() {
		return sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
