/*
 * Holds one error log entry from SYS_ERROR_LOG: the account, the content text, an IP string and
 * the time it was written.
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
 * 错误日志
 */
@Table(name = "SYS_ERROR_LOG")
public class SysErrorLog implements Serializable {

	private static final long serialVersionUID = -29024395561433171L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private String id;
	@Column(name = "LOG_ACCOUNT")
	private String logAccount;
	@Column(name = "LOG_CONTENT")
	private String logContent;
	/**
	 * The IP is a free string; no format is checked.
	 */
	@Column(name = "LOG_IP")
	private String logIp;
	/**
	 * Column CREAT_TIME and property creatTime are spelled this way; bean tools name the property
	 * from getCreatTime, so renaming either side changes what callers and mappings see.
	 */
	@Column(name = "CREAT_TIME")
	private Date creatTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLogAccount() {
		return logAccount;
	}

	public void setLogAccount(String logAccount) {
		this.logAccount = logAccount;
	}

	public String getLogContent() {
		return logContent;
	}

	public void setLogContent(String logContent) {
		this.logContent = logContent;
	}

	public String getLogIp() {
		return logIp;
	}

	public void setLogIp(String logIp) {
		this.logIp = logIp;
	}

	public Date getCreatTime() {
		return creatTime;
	}

	public void setCreatTime(Date creatTime) {
		this.creatTime = creatTime;
	}
}
