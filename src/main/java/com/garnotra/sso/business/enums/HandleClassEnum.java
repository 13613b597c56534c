/*
 * Kinds of logged operation, each holding a one-character code and a label, with a helper that
 * lists them for display.
 */
package com.garnotra.sso.business.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum HandleClassEnum implements ValueEnum<String>{
	
	ADD("0", "新增"),
	UPDATE("1", "修改"),
	DELETE("2", "删除"),
	LOGIN("3", "登录");
	
	private String name;
	
	private String value;

	private HandleClassEnum(String value, String name){
		this.value = value;
		this.name = name;
	}
	
	@Override
	public String getValue() {
		return this.value;
	}

	@Override
	public String getName() {
		return this.name;
	}
	
	/**
	 * Builds a fresh list on each call, with one map per constant in declaration order under the
	 * keys "code" and "name". For example, the first entry is code "0" with name 新增.
	 */
	public static List<Map<String, String>> getHandleClasses(){
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for(HandleClassEnum hc : HandleClassEnum.values()){
			Map<String, String> map = new HashMap<String, String>();
			map.put("code", hc.getValue());
			map.put("name", hc.getName());
			list.add(map);
		}
		return list;
	}

}
