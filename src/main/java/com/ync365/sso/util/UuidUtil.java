package com.ync365.sso.util;

import java.util.UUID;

/**
 * 生成32位无横线的UUID
 */
public class UuidUtil {

	public static String getUUID() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
