/*
 * Holds one system user from T_SYS_USER: login name, password, real name, identity card data,
 * contact fields, a status string, a deleted flag and a creation time. The example builds one with
 * setters, inserts it with a role id, then looks it up by the same user name and password.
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
 * 系统用户
 */
@Table(name = "T_SYS_USER")
public class SysUser implements Serializable {

	/**
	 * Fixed serial version keeps serialized forms compatible.
	 */
	private static final long serialVersionUID = 2671521945691753783L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private String id;
	@Column(name = "USER_NAME")
	private String userName;
	/**
	 * Holds whatever string the caller sets; the class does no transformation, and the example
	 * passes the same value to setPassword and to checkUser.
	 */
	@Column(name = "PASSWORD")
	private String password;
	@Column(name = "REAL_NAME")
	private String realName;
	/**
	 * cardTypeId and cardNum are stored together but checked by nothing here, so a number without
	 * a type is accepted.
	 */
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
	 * A free string; no allowed values are declared here.
	 */
	@Column(name = "STATUS")
	private String status;
	/**
	 * Boolean wrapper; null is possible and differs from false.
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

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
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
