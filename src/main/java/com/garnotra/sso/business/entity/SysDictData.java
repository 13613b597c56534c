/*
 * Holds one dictionary entry from T_SYS_DICT_DATA: a value with its display label, grouped by
 * gcode, with a pid string and a sort position. Accessors copy nothing and check nothing.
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
 * 字典数据
 */
@Table(name = "T_SYS_DICT_DATA")
public class SysDictData implements Serializable {

	private static final long serialVersionUID = -1146077295382899385L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private String id;
	/**
	 * gcode groups entries by a code string, not by a group row id.
	 */
	@Column(name = "GCODE")
	private String gcode;
	/**
	 * A plain string column; nothing here says which row it points to.
	 */
	@Column(name = "PID")
	private String pid;
	@Column(name = "VALUE")
	private String value;
	@Column(name = "LABEL")
	private String label;
	/**
	 * Integer wrapper: null means no position, and comparing two entries with a null sort needs a
	 * null check before unboxing.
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

	public String getGcode() {
		return gcode;
	}

	public void setGcode(String gcode) {
		this.gcode = gcode;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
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
