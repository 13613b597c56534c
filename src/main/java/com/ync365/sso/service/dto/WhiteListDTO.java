package com.ync365.sso.service.dto;

import java.util.List;

/**
 * 域名/appcode白名单
 */
public class WhiteListDTO {

	private List<String> domainList;
	private List<String> acList;

	public List<String> getDomainList() {
		return domainList;
	}

	public void setDomainList(List<String> domainList) {
		this.domainList = domainList;
	}

	public List<String> getAcList() {
		return acList;
	}

	public void setAcList(List<String> acList) {
		this.acList = acList;
	}
}
