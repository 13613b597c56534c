/*
 * Holds one dictionary group from T_SYS_DICT_GROUP: a code, a name and a creation time.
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
 * 字典分组
 */
@Table(name = "T_SYS_DICT_GROUP")
public class SysDictGroup implements Serializable {

	private static final long serialVersionUID = -2710643736215022197L;

	/**
	 * String key marked for IDENTITY generation; a new object has a null id.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private String id;
	/**
	 * The code is a plain string, the same kind of value SysDictData keeps in gcode; no mapping
	 * annotation links the two.
	 */
	@Column(name = "CODE")
	private String code;
	@Column(name = "NAME")
	private String name;
	@Column(name = "CREATE_TIME")
	private Date createTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
