package com.ync365.sso.util;

import org.apache.commons.lang3.StringUtils;

/**
 * 字符串工具类，判空等方法沿用 commons-lang3 的 StringUtils
 */
public class StringUtil extends StringUtils {
}
