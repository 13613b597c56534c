/*
 * Holds one row of T_APP_USER: a user record as known to one application (appcode, appUid) with
 * names, identity card data, contact fields and a deleted flag. sysUserId keeps an id string for a
 * system user; the class itself only stores it. Accessors read and write the fields with no
 * checks.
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
 * 应用用户
 */
@Table(name = "T_APP_USER")
public class AppUser implements Serializable {

	/**
	 * Fixed serial version keeps serialized instances compatible across recompiles.
	 */
	private static final long serialVersionUID = -2155044242747779381L;

	/**
	 * The key is a String marked for IDENTITY generation; a freshly built object carries a null id
	 * until something sets it.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private String id;
	@Column(name = "APPCODE")
	private String appcode;
	@Column(name = "APP_UID")
	private String appUid;
	@Column(name = "USER_NAME")
	private String userName;
	/**
	 * realName and userName are separate columns; nothing here ties one to the other.
	 */
	@Column(name = "REAL_NAME")
	private String realName;
	@Column(name = "CARD_TYPE_ID")
	private String cardTypeId;
	@Column(name = "CARD_NUM")
	private String cardNum;
	@Column(name = "MOBILE")
	private String mobile;
	@Column(name = "EMAIL")
	private String email;
	@Column(name = "WE_CHAT")
	private String weChat;
	@Column(name = "QQ")
	private String qq;
	/**
	 * Only an id string is kept here, not an object reference, so reading the linked user takes a
	 * separate lookup.
	 */
	@Column(name = "SYS_USER_ID")
	private String sysUserId;
	/**
	 * Wrapper type, so null, false and true are three distinct states.
	 */
	@Column(name = "DELETED")
	private Boolean deleted;
	@Column(name = "CREATE_TIME")
	private Date createTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getCardTypeId() {
		return cardTypeId;
	}

	public void setCardTypeId(String cardTypeId) {
		this.cardTypeId = cardTypeId;
	}

	public String getCardNum() {
		return cardNum;
	}

	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getWeChat() {
		return weChat;
	}

	public void setWeChat(String weChat) {
		this.weChat = weChat;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getSysUserId() {
		return sysUserId;
	}

	public void setSysUserId(String sysUserId) {
		this.sysUserId = sysUserId;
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
