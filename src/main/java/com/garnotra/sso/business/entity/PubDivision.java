/*
 * Holds an administrative division from T_PUB_DIVISION keyed by its code, with a name, a parent
 * code and a rank.
 */
package com.garnotra.sso.business.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 行政区域
 */
@Table(name = "T_PUB_DIVISION")
public class PubDivision implements Serializable {

	private static final long serialVersionUID = -2814409114471009789L;

	@Id
	@Column(name = "CODE")
	private String code;
	@Column(name = "NAME")
	private String name;
	@Column(name = "PARENT_CODE")
	private String parentCode;
	/**
	 * Kept as a String, so ordering is textual: "10" sorts before "9".
	 */
	@Column(name = "RANK")
	private String rank;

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

	public String getParentCode() {
		return parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}
}
