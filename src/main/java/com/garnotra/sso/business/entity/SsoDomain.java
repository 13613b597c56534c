/*
 * Holds one domain name registered for an application in T_SSO_DOMAIN, tied to it through appcode,
 * with registration and creation dates.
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
 * 应用系统域名
 */
@Table(name = "T_SSO_DOMAIN")
public class SsoDomain implements Serializable {

	private static final long serialVersionUID = -533446135244924212L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private String id;
	/**
	 * The domain is stored as given; the class does no normalizing, so letter case and trailing
	 * dots are kept.
	 */
	@Column(name = "DOMAIN")
	private String domain;
	/**
	 * A plain string, matched to an application only by equal value; several rows may share one
	 * appcode.
	 */
	@Column(name = "APPCODE")
	private String appcode;
	@Column(name = "REGDATE")
	private Date regdate;
	@Column(name = "CREATE_TIME")
	private Date createTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getAppcode() {
		return appcode;
	}

	public void setAppcode(String appcode) {
		this.appcode = appcode;
	}

	public Date getRegdate() {
		return regdate;
	}

	public void setRegdate(Date regdate) {
		this.regdate = regdate;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
