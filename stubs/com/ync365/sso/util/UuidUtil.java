// 替代件（stand-in）：ync365 公共库（com.ync365）无法获得，本文件按本项目中的调用写成，只含被调用的成员。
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
