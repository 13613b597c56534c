// 替代件（stand-in）：ync365 公共库（com.ync365）无法获得，本文件按本项目中的调用写成，只含被调用的成员。
package com.ync365.sso.util;

import com.ync365.util.redis.RedisShardClient;

import xorg.springframework.context.SpringContextHolder;

/**
 * 静态读写 Redis 缓存，经由容器中的 RedisShardClient
 */
public class RedisShardUtil {

	public static String getData(String key) {
		return SpringContextHolder.getBean(RedisShardClient.class).get(key);
	}

	public static void saveData(String key, String value, int seconds) {
		SpringContextHolder.getBean(RedisShardClient.class).setex(key, seconds, value);
	}
}
