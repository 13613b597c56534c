/*
 * Persistent record of one system log entry, mapped onto the SYS_LOG table. It shares the module,
 * content, creation time and IP columns with the synchronization log entity, and adds name,
 * account and menu columns. Every field has a plain getter and setter with no checks.
 */
package com.garnotra.sso.business.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "SYS_LOG")
public class SysLog implements Serializable {

	/**
	 * Serialization version number; changing it stops older serialized instances from being read
	 * back.
	 */
	private static final long serialVersionUID = -1019825797402212657L;

	/**
	 * Key column whose value the identity strategy leaves to the database on insert.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private String id;
	@Column(name = "LOG_NAME")
	private String logName;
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
	 * Account and menu are stored as free strings with no lookup or validation here.
	 */
	@Column(name = "LOG_ACCOUNT")
	private String logAccount;
	@Column(name = "LOG_MENU")
	private String logMenu;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLogName() {
		return logName;
	}

	public void setLogName(String logName) {
		this.logName = logName;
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

	public String getLogAccount() {
		return logAccount;
	}

	public void setLogAccount(String logAccount) {
		this.logAccount = logAccount;
	}
	public String getLogMenu() {
		return logMenu;
	}

	public void setLogMenu(String logMenu) {
		this.logMenu = logMenu;
	}
}
