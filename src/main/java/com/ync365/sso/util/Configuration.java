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
