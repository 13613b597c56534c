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
