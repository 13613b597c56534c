// 替代件（stand-in）：ync365 公共库（com.ync365）无法获得，本文件按本项目中的调用写成，只含被调用的成员。
package com.ync365.sso.util;

import org.apache.commons.lang3.StringUtils;

/**
 * 字符串工具类，判空等方法沿用 commons-lang3 的 StringUtils
 */
public class StringUtil extends StringUtils {
}
