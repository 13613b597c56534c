// 替代件（stand-in）：ync365 公共库（com.ync365）无法获得，本文件按本项目中的调用写成，只含被调用的成员。
package com.ync365.sso.util;

import java.io.IOException;
import java.util.List;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * JSON 与对象互转
 */
public class JacksonMapperUtil {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	public static String beanToJson(Object bean) {
		try {
			return MAPPER.writeValueAsString(bean);
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public static String listToJson(List<?> list) {
		return beanToJson(list);
	}

	public static <T> T jsonToBean(String json, Class<T> clazz) {
		try {
			return MAPPER.readValue(json, clazz);
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public static <T> List<T> jsonToList(String json, Class<T> clazz) {
		try {
			return MAPPER.readValue(json, MAPPER.getTypeFactory().constructCollectionType(List.class, clazz));
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
