/*
 * Implements the single sign-on steps. It checks a user's password and application access against
 * the database, issues one-time tickets into Redis, and exchanges a ticket for a session stored
 * under a session id key. It can also read, extend or delete that session, and it stores
 * short-lived SMS codes. Tickets and sessions are kept in Redis as JSON, so creatTicketDto must
 * run before getTicketByTt, which writes the session that getSessionDTO and logout later read. On
 * logout, each application address registered through setAppid gets a background request to drop
 * its local copy of that session.
 */
package com.garnotra.sso.business.biz;

import com.garnotra.sso.business.entity.SsoApplication;
import com.garnotra.sso.business.entity.SysUser;
import com.garnotra.sso.business.mapper.LoginDao;
import com.garnotra.sso.business.mapper.SsoApplicationDao;
import com.garnotra.util.MD5Util;
import com.ync365.sso.service.dto.SessionDTO;
import com.ync365.sso.service.dto.StringDTO;
import com.ync365.sso.service.dto.TgtDTO;
import com.ync365.sso.service.dto.TicketDTO;
import com.ync365.sso.service.dto.UserDTO;
import com.ync365.sso.util.Configuration;
import com.ync365.sso.util.DateUtil;
import com.ync365.sso.util.JacksonMapperUtil;
import com.ync365.sso.util.StringUtil;
import com.ync365.sso.util.UuidUtil;
import com.ync365.util.redis.RedisShardClient;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class LoginBiz {

	@Autowired
	private LoginDao loginDao;
	@Autowired
	private SsoApplicationDao ssoApplicationDao;
	@Autowired
	private RestTemplate restTemplate;
	@Autowired
	private ThreadPoolExecutor ssoThreadPool;
	@Autowired
	private RedisShardClient redisShardClient;
	@Autowired
	private Configuration config;

	/**
	 * Hashes the plain password with MD5Util and compares it to the stored value ignoring case, so
	 * a stored hex hash matches in upper or lower case.
	 */
	private boolean equalPassword(String password, SysUser user) {
		String md5Password = MD5Util.getMD5(password);
		return user.getPassword().equalsIgnoreCase(md5Password);
	}

	public SysUser checkUser(String userName, String password, String appcode) {
		SysUser user = null;
		// Several rows can share one user name, and each row is tried in turn; the method returns
		// null when no row qualifies.
		List<SysUser> userList = loginDao.getUserInfos(userName);
		if (userList != null && !userList.isEmpty()) {
			for (SysUser u : userList) {
				if (equalPassword(password, u)) {
					// With an appcode, the break below only leaves the application loop, so later
					// rows are still checked and the last qualifying row wins; without an appcode,
					// the first password match ends the search.
					if (null != appcode && appcode.length() > 0) {
						List<SsoApplication> list = ssoApplicationDao
								.findByUserId(u.getId());
						for (SsoApplication app : list) {
							// 如果进行过用户名密码校验，
							// 并且用户密码正确，并且有权登录appcode这个应用，则返回该用户
							if (app.getAppcode().equals(appcode)) {
								user = u;
								break;
							}
						}
					} else {
						user = u;
						break;
					}
				}
			}
		}
		return user;
	}

	/**
	 * The optional ynctgc and yncst act as guards: when one is given and differs from the stored
	 * session, nothing is deleted and false is returned. Null or empty values skip that check, and
	 * true comes back only when a stored session was found and deleted.
	 */
	public boolean logout(String yncsid, String ynctgc, String yncst) {
		boolean result = false;
		String domainKey = "YNC365:SSO:CACHE:YNCSID:" + yncsid;
		// 取得domainJson
		String domainJson = redisShardClient.get(domainKey);
		// 如果domainJson不为空，则从cache中删除session对象并清除各应用的本地缓存
		if (null != domainJson && !"".equals(domainJson)) {
			SessionDTO sessionDto = JacksonMapperUtil.jsonToBean(domainJson,
					SessionDTO.class);
			if (null != sessionDto) {
				Boolean isDelete = true;
				if (null != ynctgc && !"".equals(ynctgc)
						&& !ynctgc.equals(sessionDto.getYnctgt().getYnctgc())) {
					isDelete = false;
				}
				if (null != yncst && !"".equals(yncst)
						&& !yncst.equals(sessionDto.getYncst())) {
					isDelete = false;
				}
				if (isDelete) {
					redisShardClient.del(domainKey);
					// Clearing is queued on the thread pool, so logout returns before the
					// applications have been notified.
					cleanLocalCache(yncsid);
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * Pushes the session's expiry out to the configured lifetime on every read, even when the key
	 * is absent, and returns null for a missing or empty entry.
	 */
	public SessionDTO getSessionDTO(String yncsid) {
		SessionDTO sessiondto = null;
		// 缓存key
		String sessionKey = "YNC365:SSO:CACHE:YNCSID:" + yncsid;
		String sessionDtoJson = redisShardClient.get(sessionKey);
		// 延期cache
		int cacheTime = config.getCacheYncsid();
		redisShardClient.expire(sessionKey, cacheTime);
		if (null != sessionDtoJson && !"".equals(sessionDtoJson)) {
			sessiondto = JacksonMapperUtil.jsonToBean(sessionDtoJson,
					SessionDTO.class);
		}
		return sessiondto;
	}

	/**
	 * A Redis set ignores duplicate addresses; cleanLocalCache later calls each member with the
	 * session id.
	 */
	public void setAppid(String appip) {
		redisShardClient.sadd("YNC365:SSO:PERSIST:APPIP", appip);
	}

	/**
	 * A new granting code and ticket are made on every call. The session id and yncst are reused
	 * only when both are given and the cached session's yncst equals yncst_cr; otherwise both are
	 * fresh UUIDs.
	 */
	public TicketDTO creatTicketDto(String yncuid_cr, String yncsid_cr,
			String yncst_cr) {

		TicketDTO ticketDto = new TicketDTO();
		try {
			boolean isCreatSid = true;
			// 同一个yncsid主重复申请sessionDTO
			// 判断yncsid_cr和yncst_cr是否有效，如果全部有效，检查有没有cache对象
			if (null != yncsid_cr && !"".equals(yncsid_cr)
					&& null != yncst_cr && !"".equals(yncst_cr)) {

				String sessionKey = "YNC365:SSO:CACHE:YNCSID:" + yncsid_cr;
				String sessionJson = redisShardClient.get(sessionKey);
				// 如果sessionDto存在，有关联的有效的ticket,则直接利用原数值，不重新生成
				if (null != sessionJson && !"".equals(sessionJson)) {
					SessionDTO sessionDto = JacksonMapperUtil.jsonToBean(
							sessionJson, SessionDTO.class);

					if (null != sessionDto) {
						if (yncst_cr.equals(sessionDto.getYncst())) {
							isCreatSid = false;
						}
					}
				}
			}

			String yncst = null;
			String yncsid = null;
			if (isCreatSid) {
				// 如果sessionDto不存在或无效，则生成新的yncsid和yncst
				yncst = UuidUtil.getUUID();
				yncsid = UuidUtil.getUUID();
			} else {
				yncst = yncst_cr;
				yncsid = yncsid_cr;
			}

			String ynctgc = UuidUtil.getUUID();
			String ticket = UuidUtil.getUUID();

			TgtDTO tgt = new TgtDTO();

			tgt.setTime(DateUtil.getTodayByFormat("yyyy-MM-dd HH:mm:ss"));
			tgt.setYnctgc(ynctgc);
			tgt.setYncuid(yncuid_cr);
			ticketDto.setYnctgt(tgt);
			ticketDto.setYncst(yncst);
			ticketDto.setYncsid(yncsid);
			ticketDto.setTicket(ticket);

			// 保存ticketDto
			String ticketJson = JacksonMapperUtil.beanToJson(ticketDto);
			String ticketKey = "YNC365:SSO:CACHE:TICKET:" + ticket;

			// Ticket过期时间
			int cacheTime = config.getCacheTicket();
			// The ticket lives for the configured ticket lifetime and is consumed by
			// getTicketByTt.
			redisShardClient.set(ticketKey, ticketJson);
			redisShardClient.expire(ticketKey, cacheTime);
		} catch (Exception e) {
			e.printStackTrace();
			// ticket 未能保存，不可返回给调用方
			throw new IllegalStateException(e);
		}

		return ticketDto;
	}

	public void cleanLocalCache(String yncsid) {
		// Submits one clearing task per registered address to the shared pool.
		Set<String> ips = redisShardClient.smembers("YNC365:SSO:PERSIST:APPIP");
		for (String ip : ips) {
			ssoThreadPool.execute(new CleanCache(ip, yncsid));
		}
	}

	/**
	 * local Cache 清除任务
	 */
	private class CleanCache implements Runnable {

		private String ip;
		private String yncsid;

		public CleanCache(String ip, String yncsid) {
			this.ip = ip;
			this.yncsid = yncsid;
		}

		@Override
		public void run() {
			// The counter is declared outside the loop so it survives it: i ends at 3 only when
			// all three calls threw, e.g. failures on attempts 0, 1 and 2, while a success on
			// attempt 1 breaks with i at 1.
			int i;
			for (i = 0; i < 3; i++) {
				Map<String, Object> urlVariables = new HashMap<String, Object>();
				urlVariables.put("yncsid", yncsid);
				try {
					// The stored address is used as the URL prefix, with yncsid filled into the
					// query string from the variables map.
					restTemplate.getForObject(ip + "?yncsid={yncsid}", String.class, urlVariables);
					break;
				} catch (RuntimeException e) {
					continue;
				}

			}
			// 尝试三次均失败，从Set中删除该IP
			if (i == 3) {
				redisShardClient.srem("YNC365:SSO:PERSIST:APPIP", this.ip);
			}
		}
	}

	/**
	 * 利用ticket获取sessionDto
	 * 
	 * @param ticket
	 * @return sessionDto
	 */
	public SessionDTO getTicketByTt(String ticket, String appcode, int seconds) {
		String ticketKey = "YNC365:SSO:CACHE:TICKET:" + ticket;
		// getSet swaps in an empty string and returns the old JSON before the key is deleted, so a
		// second call with the same ticket reads nothing and returns null.
		String ticketDtoJson = redisShardClient.getSet(ticketKey,"");
		// 获取完后立刻删除，保持ticket单次有效性
		redisShardClient.del(ticketKey);
		SessionDTO sessiondto = null;
		if (null != ticketDtoJson && !"".equals(ticketDtoJson)) {
			TicketDTO ticketDto = JacksonMapperUtil.jsonToBean(ticketDtoJson,
					TicketDTO.class);
			if (null != ticketDto) {
				// 获取ticketDto相关的信息
				String yncsid = ticketDto.getYncsid();
				String yncst = ticketDto.getYncst();
				String yncuid = ticketDto.getYnctgt().getYncuid();
				String ynctgc = ticketDto.getYnctgt().getYnctgc();
				// The session carries the ticket's session id, yncst, user id and granting code,
				// plus the calling appcode and fresh timestamps.
				sessiondto = new SessionDTO();
				// 保存sessionDto对象
				sessiondto.setYncsid(yncsid);
				sessiondto.setYncst(yncst);
				TgtDTO tgt = new TgtDTO();

				tgt.setTime(DateUtil.getTodayByFormat("yyyy-MM-dd HH:mm:ss"));
				tgt.setYnctgc(ynctgc);
				tgt.setYncuid(yncuid);
				sessiondto.setYnctgt(tgt);
				sessiondto.setAc(appcode);
				// 记录时间
				sessiondto.setTime(DateUtil.getTodayByFormat("yyyy-MM-dd HH:mm:ss"));

				// 对应key yncsid的缓存对象
				String sessionJson = JacksonMapperUtil
						.beanToJson(sessiondto);
				String sessionKey = "YNC365:SSO:CACHE:YNCSID:" + yncsid;
				
				redisShardClient.set(sessionKey, sessionJson);
				// The session lives for the larger of the configured lifetime and the caller's
				// seconds; e.g. config 1800 with seconds 3600 gives 3600, while seconds 0 keeps
				// 1800.
				int saveSeconds = config.getCacheYncsid();
				if (seconds > saveSeconds) {
					saveSeconds = seconds;
				}
				redisShardClient.expire(sessionKey, saveSeconds);
			}
		}
		return sessiondto;
	}

	/**
	 * Only the first row is used, and each column is read by its upper-case name and turned into a
	 * string, staying null when absent. With no rows, success is false and the other fields stay
	 * unset.
	 */
	public UserDTO getUserDTO(String userId, String appcode) {
		List<Map<String, Object>> list = loginDao.getUserinfo(userId, appcode);
		UserDTO user = new UserDTO();
		if (list != null && !list.isEmpty()) {
			user.success = true;
			Map<String, Object> map = list.get(0);
			String id = map.get("ID") != null ? map.get("ID").toString() : null;
			String username = map.get("USERNAME") != null ? map.get("USERNAME")
					.toString() : null;
			String mobilephone = map.get("MOBILEPHONE") != null ? map.get(
					"MOBILEPHONE").toString() : null;
			String email = map.get("EMAIL") != null ? map.get("EMAIL")
					.toString() : null;
			String appUsername = map.get("APPUSERNAME") != null ? map.get(
					"APPUSERNAME").toString() : null;
			String appUid = map.get("APPUID") != null ? map.get("APPUID")
					.toString() : null;
			user.setId(id);
			user.setUsername(username);
			user.setMobilephone(mobilephone);
			user.setEmail(email);
			user.setAppUsername(appUsername);
			user.setAppUid(appUid);
		} else {
			user.success = false;
		}

		return user;
	}

	/**
	 * The code field carries the lifetime "120" in every outcome. Only a non-empty 11-character
	 * phone number is accepted, and the code is stored under the bare phone number as key.
	 */
	public StringDTO setSmscode(String phoneNum) {
		StringDTO stringDTO = new StringDTO();
		Integer seconds = 120;
		stringDTO.setCode(seconds.toString());
		try {
			if (StringUtil.isNotEmpty(phoneNum) && phoneNum.length() == 11) {
				// 四位验证码 1000-9999
				Integer smscode = new SecureRandom().nextInt(9000) + 1000;
				redisShardClient.setex(phoneNum, seconds, smscode.toString());
				stringDTO.setValue("短信发送成功！");
				stringDTO.setSuccess(true);
			} else {
				stringDTO.setValue("用户名不合法！");
				stringDTO.setSuccess(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
			stringDTO.setValue("短信发送失败！");
			stringDTO.setSuccess(false);
		}
		return stringDTO;
	}

	/**
	 * Returns the stored code, or null once the 120-second key from setSmscode has expired.
	 */
	public String getSmscode(String phoneNum) {
		String value = redisShardClient.get(phoneNum);
		return value;
	}
}
