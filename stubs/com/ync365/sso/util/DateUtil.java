// 替代件（stand-in）：ync365 公共库（com.ync365）无法获得，本文件按本项目中的调用写成，只含被调用的成员。
package com.ync365.sso.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtil {

	/**
	 * 按格式取得当前时间字符串
	 */
	public static String getTodayByFormat(String format) {
		return new SimpleDateFormat(format).format(new Date());
	}

	/**
	 * 当前日期时间
	 */
	public static Date getNowDatetime() {
		return new Date();
	}
}
