package com.garnotra.util;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * MD5 摘要
 */
public class MD5Util {

	/**
	 * 取得字符串的 MD5 十六进制摘要
	 */
	public static String getMD5(String text) {
		return DigestUtils.md5Hex(text);
	}
}
