// 替代件（stand-in）：ync365 公共库（com.ync365）无法获得，本文件按本项目中的调用写成，只含被调用的成员。
package com.ync365.sso.service.dto;

/**
 * 字符串结果
 */
public class StringDTO {

	private String code;
	private String value;
	private boolean success;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}
}
