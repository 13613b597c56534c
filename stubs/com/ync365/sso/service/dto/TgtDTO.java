// 替代件（stand-in）：ync365 公共库（com.ync365）无法获得，本文件按本项目中的调用写成，只含被调用的成员。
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
