// 替代件（stand-in）：公共工具库 com.garnotra.util 无法获得，本文件按本项目中的调用写成，只含被调用的成员。
package com.garnotra.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式转换
 */
public class DataFormatUtils {

	/**
	 * 按格式把字符串转为日期
	 */
	public static Date dateFormat(String pattern, String text) {
		try {
			return new SimpleDateFormat(pattern).parse(text);
		} catch (ParseException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
