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
