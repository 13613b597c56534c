// 替代件（stand-in）：ync365 公共库（com.ync365）无法获得，本文件按本项目中的调用写成，只含被调用的成员。
package com.ync365.sso.util;

/**
 * 单点登录配置：session(yncsid) 与 ticket 的缓存秒数，由配置文件注入
 */
public class Configuration {

	private int cacheYncsid;

	private int cacheTicket;

	public int getCacheYncsid() {
		return cacheYncsid;
	}

	public void setCacheYncsid(int cacheYncsid) {
		this.cacheYncsid = cacheYncsid;
	}

	public int getCacheTicket() {
		return cacheTicket;
	}

	public void setCacheTicket(int cacheTicket) {
		this.cacheTicket = cacheTicket;
	}
}
