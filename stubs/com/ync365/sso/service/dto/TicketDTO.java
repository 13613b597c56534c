// 替代件（stand-in）：ync365 公共库（com.ync365）无法获得，本文件按本项目中的调用写成，只含被调用的成员。
package com.ync365.sso.service.dto;

/**
 * 一次性票据
 */
public class TicketDTO {

	private String ticket;
	private String yncsid;
	private String yncst;
	private TgtDTO ynctgt;

	public String getTicket() {
		return ticket;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

	public String getYncsid() {
		return yncsid;
	}

	public void setYncsid(String yncsid) {
		this.yncsid = yncsid;
	}

	public String getYncst() {
		return yncst;
	}

	public void setYncst(String yncst) {
		this.yncst = yncst;
	}

	public TgtDTO getYnctgt() {
		return ynctgt;
	}

	public void setYnctgt(TgtDTO ynctgt) {
		this.ynctgt = ynctgt;
	}
}
