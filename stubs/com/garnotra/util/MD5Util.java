// 替代件（stand-in）：公共工具库 com.garnotra.util 无法获得，本文件按本项目中的调用写成，只含被调用的成员。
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
