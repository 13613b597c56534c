/*
 * Holds a department row from T_SYS_DEPT: a name, a deleted flag and a creation time under a
 * generated String key.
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
 * 部门
 */
@Table(name = "T_SYS_DEPT")
public class SysDept implements Serializable {

	private static final long serialVersionUID = -3470532647126757975L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private String id;
	@Column(name = "NAME")
	private String name;
	/**
	 * Boolean wrapper, so an unset flag is null rather than false; callers reading it must handle
	 * null before unboxing.
	 */
	@Column(name = "DELETED")
	private Boolean deleted;
	/**
	 * java.util.Date is mutable and the getter hands out the stored instance.
	 */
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
