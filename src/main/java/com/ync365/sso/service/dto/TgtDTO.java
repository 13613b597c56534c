package com.ync365.sso.service.dto;

/**
 * 登录凭证（TGT）
 */
public class TgtDTO {

	private String time;
	private String ynctgc;
	private String yncuid;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getYnctgc() {
		return ynctgc;
	}

	public void setYnctgc(String ynctgc) {
		this.ynctgc = ynctgc;
	}

	public String getYncuid() {
		return yncuid;
	}

	public void setYncuid(String yncuid) {
		this.yncuid = yncuid;
	}
}
