/*
 * Builds and checks an SSO whitelist of client domains and application codes. checkWhiteList
 * queries the database directly. getWhiteList reads both lists from Redis first, as JSON string
 * arrays. On a cache miss it reloads the list from the DAO under a SimpleLock and writes it back
 * with an expiry. The domain and appcode lists use separate cache keys and separate locks, so one
 * can be cached while the other is reloaded.
 */
package com.garnotra.sso.business.biz;

import com.garnotra.sso.business.entity.SsoApplication;
import com.garnotra.sso.business.entity.SsoDomain;
import com.garnotra.sso.business.mapper.SsoApplicationDao;
import com.garnotra.sso.business.mapper.SsoDomainDao;
import com.ync365.sso.service.dto.WhiteListDTO;
import com.ync365.sso.util.Configuration;
import com.ync365.sso.util.JacksonMapperUtil;
import com.ync365.util.redis.RedisShardClient;
import com.ync365.util.redis.SimpleLock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class WhiteListBiz {

	@Autowired
	private SsoApplicationDao ssoAppDao;

	@Autowired
	private SsoDomainDao ssoDomainDao;

	@Autowired
	private RedisShardClient redisShardClient;

	@Autowired
	private Configuration config;

	/**
	 * 验证客户端域名白名单/appcode白名单
	 */
	public boolean checkWhiteList(String appcode, String domain) {
		boolean result = false;
		// A null or empty appcode or domain returns false without any database query.
		if (!StringUtils.isEmpty(appcode) && !StringUtils.isEmpty(domain)) {
			Map<String, String> mapDomain = new HashMap<String, String>();
			mapDomain.put("appcode", appcode);
			mapDomain.put("domain", domain);
			// This counts domain rows matching the appcode and domain together, while the next
			// count checks only that the appcode exists as an application.
			Integer domainCount = ssoDomainDao.getCountBySqls(mapDomain);
			Map<String, String> mapAppcode = new HashMap<String, String>();
			mapAppcode.put("appcode", appcode);
			Integer appcodeCount = ssoAppDao.getCountBySqls(mapAppcode);
			// A null count is treated like zero, so domainCount 2 with appcodeCount 0 still gives
			// false.
			if (domainCount != null && domainCount > 0 && appcodeCount != null && appcodeCount > 0) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * 获取域名/appcode白名单列表，优先读取缓存
	 */
	public WhiteListDTO getWhiteList() {
		WhiteListDTO whiteListDto = new WhiteListDTO();
		String domainjson = redisShardClient.get("YNC365:SSO:PERSIST:DOMAIN");
		if (null == domainjson) {
			// The lock is named by the same string as the cache key, so only loads of the same
			// list are grouped under it.
			SimpleLock lock = new SimpleLock("YNC365:SSO:PERSIST:DOMAIN");
			lock.wrap(new Runnable() {
				public void run() {
					// The cache is read again inside the lock so that a value stored by another
					// caller meanwhile is used instead of querying the database again.
					String tmp = redisShardClient.get("YNC365:SSO:PERSIST:DOMAIN");
					if (null != tmp) {
						List<String> domainList = JacksonMapperUtil.jsonToList(tmp, String.class);
						whiteListDto.setDomainList(domainList);
					}
					if (null == tmp) {
						Map<String, String> mapDomain = new HashMap<String, String>();
						// An empty criteria map is passed, so the query is not narrowed by appcode
						// or domain.
						List<SsoDomain> domList = ssoDomainDao.getBySqls(mapDomain);
						// When no rows come back, nothing is cached and the DTO's domain list
						// stays unset, so the next call queries the database again.
						if (null != domList && domList.size() > 0) {
							List<String> domainList = new ArrayList<String>();
							for (SsoDomain ssoDomain : domList) {
								domainList.add(ssoDomain.getDomain());
							}
							redisShardClient.set("YNC365:SSO:PERSIST:DOMAIN",
									JacksonMapperUtil.beanToJson(domainList));
							int cacheTime = config.getCacheYncsid();
							// The expiry comes from the configured cache time and is set in a
							// separate call after the value is written.
							redisShardClient.expire("YNC365:SSO:PERSIST:DOMAIN", cacheTime);
							whiteListDto.setDomainList(domainList);
						}
					}
				}
			});
		} else {
			List<String> domainList = JacksonMapperUtil.jsonToList(domainjson, String.class);
			whiteListDto.setDomainList(domainList);
		}
		// The appcode list follows the same read-lock-reload steps as the domain list,
		// independently of it.
		String appcodejson = redisShardClient.get("YNC365:SSO:PERSIST:APPCODE");
		if (null == appcodejson) {
			SimpleLock lock = new SimpleLock("YNC365:SSO:PERSIST:APPCODE");
			lock.wrap(new Runnable() {
				public void run() {
					String tmp = redisShardClient.get("YNC365:SSO:PERSIST:APPCODE");
					if (null != tmp) {
						List<String> appcodeList = JacksonMapperUtil.jsonToList(tmp, String.class);
						whiteListDto.setAcList(appcodeList);
					}
					if (null == tmp) {
						Map<String, String> mapAppcode = new HashMap<String, String>();
						List<SsoApplication> appList = ssoAppDao.getBySqls(mapAppcode);
						if (null != appList && appList.size() > 0) {
							List<String> acList = new ArrayList<String>();
							for (SsoApplication app : appList) {
								acList.add(app.getAppcode());
							}
							redisShardClient.set("YNC365:SSO:PERSIST:APPCODE",
									JacksonMapperUtil.beanToJson(acList));
							int cacheTime = config.getCacheYncsid();
							redisShardClient.expire("YNC365:SSO:PERSIST:APPCODE", cacheTime);
							whiteListDto.setAcList(acList);
						}
					}
				}
			});
		} else {
			List<String> appcodeList = JacksonMapperUtil.jsonToList(appcodejson, String.class);
			whiteListDto.setAcList(appcodeList);
		}
		// Either list may still be unset here if its table returned no rows.
		return whiteListDto;
	}
}
