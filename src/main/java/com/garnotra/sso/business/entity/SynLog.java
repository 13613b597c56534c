/*
 * Persistent record of one synchronization log entry, mapped onto the SYN_LOG table. Each column
 * is a private field with a plain getter and setter, and no accessor checks or changes its value.
 */
package com.garnotra.sso.business.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "SYN_LOG")
public class SynLog implements Serializable {

	/**
	 * Serialization version number; changing it stops instances serialized under the old number
	 * from being read back.
	 */
	private static final long serialVersionUID = -1019825797402212657L;

	/**
	 * Key column; the identity strategy leaves the value to the database on insert instead of
	 * having callers assign it.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private String id;
	@Column(name = "SYNC_TYPE")
	private String syncType;
	@Column(name = "LOG_MODULE")
	private String logModule;
	@Column(name = "LOG_CONTENT")
	private String logContent;
	/**
	 * The column is spelled CREAT_TIME, so a renamed field must keep this exact column name.
	 */
	@Column(name = "CREAT_TIME")
	private Date creatTime;
	@Column(name = "LOG_IP")
	private String logIp;
	/**
	 * Kept as an opaque string; nothing in this class builds or checks it.
	 */
	@Column(name = "SIGN")
	private String sign;
	@Column(name = "APPCODE")
	private String appcode;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSyncType() {
		return syncType;
	}

	public void setSyncType(String syncType) {
		this.syncType = syncType;
	}

	public String getLogModule() {
		return logModule;
	}

	public void setLogModule(String logModule) {
		this.logModule = logModule;
	}

	public String getLogContent() {
		return logContent;
	}

	public void setLogContent(String logContent) {
		this.logContent = logContent;
	}

	public Date getCreatTime() {
		return creatTime;
	}

	public void setCreatTime(Date creatTime) {
		this.creatTime = creatTime;
	}

	public String getLogIp() {
		return logIp;
	}

	public void setLogIp(String logIp) {
		this.logIp = logIp;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getAppcode() {
		return appcode;
	}

	public void setAppcode(String appcode) {
		this.appcode = appcode;
	}
}
