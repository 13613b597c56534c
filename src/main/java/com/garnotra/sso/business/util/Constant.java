/*
 * Shared values: a cache name, the nationality dictionary code for China, and an application code.
 */
package com.garnotra.sso.business.util;

public class Constant {

    public static final String DATA_CACHE_NAME = "sso_cache";

    //国籍中国值
    public static String DICTDATA_VALUE_NATIONALITY_ZG = "044";

    public static String APPCODE_UMAS = "umassso-admin";
}
