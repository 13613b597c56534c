// 替代件（stand-in）：ync365 公共库（com.ync365）无法获得，本文件按本项目中的调用写成，只含被调用的成员。
package com.ync365.util.redis;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import org.apache.commons.pool2.impl.GenericObjectPoolConfig;

import redis.clients.jedis.JedisShardInfo;
import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.ShardedJedisPool;
import redis.clients.jedis.params.SetParams;

/**
 * 分片 Redis 客户端，hosts 形如 "127.0.0.1:6379,host2:6379"
 */
public class RedisShardClient {

	private final ShardedJedisPool pool;

	public RedisShardClient(String hosts) {
		List<JedisShardInfo> shards = new ArrayList<JedisShardInfo>();
		for (String host : hosts.split(",")) {
			String[] hostAndPort = host.trim().split(":");
			shards.add(new JedisShardInfo(hostAndPort[0], Integer.parseInt(hostAndPort[1])));
		}
		pool = new ShardedJedisPool(new GenericObjectPoolConfig<ShardedJedis>(), shards);
	}

	private <T> T call(Function<ShardedJedis, T> command) {
		try (ShardedJedis jedis = pool.getResource()) {
			return command.apply(jedis);
		}
	}

	public String get(String key) {
		return call(jedis -> jedis.get(key));
	}

	public String set(String key, String value) {
		return call(jedis -> jedis.set(key, value));
	}

	public String setex(String key, int seconds, String value) {
		return call(jedis -> jedis.setex(key, seconds, value));
	}

	/**
	 * 键不存在时写入并设置过期秒数，写入成功返回 true
	 */
	public boolean setnx(String key, String value, int seconds) {
		return "OK".equals(call(jedis -> jedis.set(key, value, SetParams.setParams().nx().ex(seconds))));
	}

	public Long expire(String key, int seconds) {
		return call(jedis -> jedis.expire(key, seconds));
	}

	public Long del(String key) {
		return call(jedis -> jedis.del(key));
	}

	public String getSet(String key, String value) {
		return call(jedis -> jedis.getSet(key, value));
	}

	public Long sadd(String key, String member) {
		return call(jedis -> jedis.sadd(key, member));
	}

	public Set<String> smembers(String key) {
		return call(jedis -> jedis.smembers(key));
	}

	public Long srem(String key, String member) {
		return call(jedis -> jedis.srem(key, member));
	}
}
