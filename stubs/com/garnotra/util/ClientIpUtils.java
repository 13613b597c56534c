// 替代件（stand-in）：公共工具库 com.garnotra.util 无法获得，本文件按本项目中的调用写成，只含被调用的成员。
package com.garnotra.util;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 取得当前请求的客户端 IP
 */
public class ClientIpUtils {

	/**
	 * 有 X-Forwarded-For 时取其中第一个地址，否则取请求的远程地址
	 */
	public static String getIp() {
		HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
		String forwarded = request.getHeader("X-Forwarded-For");
		if (StringUtils.isNotBlank(forwarded)) {
			return forwarded.split(",")[0].trim();
		}
		return request.getRemoteAddr();
	}
}
