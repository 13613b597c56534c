/*
 * Holds one system parameter from T_SYS_PARAMETER as a name, a code and a value, all strings.
 */
package com.garnotra.sso.business.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 系统参数
 */
@Table(name = "T_SYS_PARAMETER")
public class SysParameter implements Serializable {

	private static final long serialVersionUID = 4545545051961931231L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private String id;
	/**
	 * name and code are separate columns with no declared uniqueness here.
	 */
	@Column(name = "NAME")
	private String name;
	@Column(name = "CODE")
	private String code;
	/**
	 * The value is always a String; callers needing a number or flag parse it themselves, and a
	 * null value reaches them unchanged.
	 */
	@Column(name = "VALUE")
	private String value;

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

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
