// 替代件（stand-in）：ync365 公共库（com.ync365）无法获得，本文件按本项目中的调用写成，只含被调用的成员。
package com.ync365.util.redis;

import xorg.springframework.context.SpringContextHolder;

/**
 * Redis 中的简单锁：取得锁后执行 wrap 传入的任务，执行完释放；锁最多保留 LOCK_SECONDS 秒
 */
public class SimpleLock {

	private static final int LOCK_SECONDS = 10;

	private final String key;

	public SimpleLock(String key) {
		this.key = key + ":LOCK";
	}

	public void wrap(Runnable runnable) {
		RedisShardClient client = SpringContextHolder.getBean(RedisShardClient.class);
		while (!client.setnx(key, "1", LOCK_SECONDS)) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				throw new IllegalStateException(e);
			}
		}
		try {
			runnable.run();
		} finally {
			client.del(key);
		}
	}
}
