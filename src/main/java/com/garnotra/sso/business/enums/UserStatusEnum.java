/*
 * User account states, each keeping a code and a label. Two helpers turn the states into
 * code-and-name maps or map a code back to its label.
 */
package com.garnotra.sso.business.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户状态枚举
 *
 * 1-正常；2-申请中；3-未通过；4-冻结；5-注销
 *
 */
public enum UserStatusEnum implements ValueEnum<String>{

    /**
     * Codes run "1" to "5" in declaration order, which also sets the order of getEnumList.
     */
    ZC("1","正常"),SQZ("2","申请中"),WTG("3","未通过"),DJ("4","冻结"),ZX("5","注销");

    private String name;

    private String value;

    private UserStatusEnum(String value,String name){
        this.value  = value;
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
     * Returns a new list of maps keyed "code" and "name", one per state in declaration order.
     */
    public static List<Map<String, String>> getEnumList() {
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        for (UserStatusEnum userStatusEnum : UserStatusEnum.values()) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("code", userStatusEnum.getValue());
            map.put("name", userStatusEnum.getName());
            list.add(map);
        }
        return list;
    }

    /**
     * Scans the states in order and returns the label of the first whose code equals the argument,
     * so "4" gives 冻结. An unknown code or a null argument matches nothing and yields null.
     */
    public static String getEnumName(String value){
        for (UserStatusEnum userStatusEnum : UserStatusEnum.values()) {
            if(userStatusEnum.getValue().equals(value)){
                return userStatusEnum.getName();
            }
        }
        return null;
    }

}
