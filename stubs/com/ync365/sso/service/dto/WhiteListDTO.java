// 替代件（stand-in）：ync365 公共库（com.ync365）无法获得，本文件按本项目中的调用写成，只含被调用的成员。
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
