/*
 * Integration tests for the single sign-on business layer, run against the injected beans and a
 * live Redis. The tests cover password and application checks, one-time ticket exchange for a
 * session, logout and its callbacks to registered client URLs, user info joined with an
 * application account, SMS codes, and the domain/appcode whitelist with its Redis cache. Tests
 * keep their data apart by using separate user ids (uid1 to uid5) or names and domains built from
 * uid(). The logout test runs a local HTTP server to receive the cleanup call and unregisters its
 * URL afterwards.
 */
package com.garnotra.sso.business.biz;

import static org.junit.Assert.*;

import com.garnotra.sso.business.entity.AppUser;
import com.garnotra.sso.business.entity.SsoApplication;
import com.garnotra.sso.business.entity.SsoDomain;
import com.garnotra.sso.business.entity.SysUser;
import com.sun.net.httpserver.HttpServer;
import com.ync365.sso.service.dto.SessionDTO;
import com.ync365.sso.service.dto.TicketDTO;
import com.ync365.sso.service.dto.UserDTO;
import com.ync365.sso.service.dto.WhiteListDTO;
import com.ync365.sso.util.Configuration;
import com.ync365.util.redis.RedisShardClient;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import redis.clients.jedis.Jedis;

/**
 * 单点登录服务端：登录校验、ticket 与 session、登出、用户信息、短信验证码、白名单
 */
public class SsoServerTest extends BizTestSupport {

	/**
	 * Used to read and change the Redis keys that the business objects write, so tests can check
	 * them directly.
	 */
	@Autowired
	private RedisShardClient redis;
	@Autowired
	private Configuration config;
	@Autowired
	private WhiteListBiz whiteListBiz;
	@Autowired
	private AppUserBiz appUserBiz;
	@Autowired
	private SsoDomainBiz ssoDomainBiz;

	@Test
	public void checkUserOfApplication() {
		SsoApplication app = newApp();
		SysUser user = newUser(newRole(app.getAppcode(), null).getId(), null);
		// The user holds a role in this application, so checking with its app code returns that
		// user.
		assertEquals(user.getId(), loginBiz.checkUser(user.getUserName(), "pwd", app.getAppcode()).getId());
	}

	@Test
	public void checkUserRules() {
		SysUser user = newUser(newRole(newApp().getAppcode(), null).getId(), null);
		// A wrong password gives null, even though no app code is passed.
		assertNull(loginBiz.checkUser(user.getUserName(), "wrong", null));
		// A second newApp() gives another app code where the user has no role, so the right
		// password still gives null.
		assertNull(loginBiz.checkUser(user.getUserName(), "pwd", newApp().getAppcode()));
		// A null app code leaves out the application check, and the login succeeds.
		assertEquals(user.getId(), loginBiz.checkUser(user.getUserName(), "pwd", null).getId());
	}

	@Test
	public void ticketGivesSession() {
		TicketDTO ticket = loginBiz.creatTicketDto("uid1", null, null);
		// The ticket is stored under this prefix, and its cached value holds the session id.
		String ticketKey = "YNC365:SSO:CACHE:TICKET:" + ticket.getTicket();
		assertTrue(redis.get(ticketKey).contains(ticket.getYncsid()));
		// A direct Jedis connection reads the TTL, because the injected client has no ttl call.
		try (Jedis jedis = new Jedis("127.0.0.1", 6379)) {
			assertTrue(jedis.ttl(ticketKey) <= config.getCacheTicket());
		}
		// Exchanging the ticket with app code "ac1" records that code on the session, which is
		// read back by yncsid below.
		SessionDTO session = loginBiz.getTicketByTt(ticket.getTicket(), "ac1", 0);
		assertEquals("uid1", session.getYnctgt().getYncuid());
		assertEquals("ac1", loginBiz.getSessionDTO(ticket.getYncsid()).getAc());
		assertEquals(ticket.getYncst(), loginBiz.getSessionDTO(ticket.getYncsid()).getYncst());
	}

	@Test
	public void ticketRules() {
		TicketDTO ticket = loginBiz.creatTicketDto("uid2", null, null);
		assertNotNull(loginBiz.getTicketByTt(ticket.getTicket(), "ac", 0));
		// A ticket works only once, so the second exchange returns null.
		assertNull(loginBiz.getTicketByTt(ticket.getTicket(), "ac", 0));
		// Passing the existing yncsid and yncst reuses the session, but a new ticket string is
		// still issued.
		TicketDTO again = loginBiz.creatTicketDto("uid2", ticket.getYncsid(), ticket.getYncst());
		assertEquals(ticket.getYncsid(), again.getYncsid());
		assertEquals(ticket.getYncst(), again.getYncst());
		assertNotEquals(ticket.getTicket(), again.getTicket());
	}

	@Test
	public void logoutCleansClientCaches() throws Exception {
		BlockingQueue<String> queries = new LinkedBlockingQueue<String>();
		// Port 0 lets the system pick a free port, which is read back when the URL is built.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/clean", exchange -> {
			queries.add(exchange.getRequestURI().getQuery());
			// A length of -1 sends the 200 response with no body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		String good = "http://127.0.0.1:" + server.getAddress().getPort() + "/clean";
		// Nothing listens on port 1, so calls to it are refused. The uid() suffix makes this URL
		// unique to the run.
		String refused = "http://127.0.0.1:1/clean" + uid();
		// Both URLs are registered, and the assertions below find them in the set
		// YNC365:SSO:PERSIST:APPIP.
		loginBiz.setAppid(good);
		loginBiz.setAppid(refused);
		try {
			TicketDTO ticket = loginBiz.creatTicketDto("uid3", null, null);
			SessionDTO session = loginBiz.getTicketByTt(ticket.getTicket(), "ac", 0);
			assertTrue(loginBiz.logout(session.getYncsid(), session.getYnctgt().getYnctgc(), session.getYncst()));
			assertNull(loginBiz.getSessionDTO(session.getYncsid()));
			// Logout calls each registered URL with query yncsid=<session id>. The poll waits up
			// to 10 seconds, so the request need not arrive before logout returns.
			assertEquals("yncsid=" + session.getYncsid(), queries.poll(10, TimeUnit.SECONDS));
			// This waits up to 100 × 100 ms = 10 s for the refused URL to be dropped from the set.
			// The reachable URL must stay in the set.
			for (int i = 0; i < 100 && redis.smembers("YNC365:SSO:PERSIST:APPIP").contains(refused); i++) {
				Thread.sleep(100);
			}
			assertFalse(redis.smembers("YNC365:SSO:PERSIST:APPIP").contains(refused));
			assertTrue(redis.smembers("YNC365:SSO:PERSIST:APPIP").contains(good));
		} finally {
			// The good URL is unregistered so that later logouts don't call the port of a stopped
			// server.
			redis.srem("YNC365:SSO:PERSIST:APPIP", good);
			server.stop(0);
		}
	}

	@Test
	public void logoutRefusesOtherSt() {
		TicketDTO ticket = loginBiz.creatTicketDto("uid4", null, null);
		SessionDTO session = loginBiz.getTicketByTt(ticket.getTicket(), "ac", 0);
		// An st that does not match the session makes logout fail, and the session stays readable.
		assertFalse(loginBiz.logout(session.getYncsid(), null, "other"));
		assertNotNull(loginBiz.getSessionDTO(session.getYncsid()));
	}

	@Test
	public void userInfoForApplication() {
		SysUser user = newUser(null, null);
		AppUser appUser = new AppUser();
		appUser.setAppcode("ac5");
		appUser.setUserName("app" + uid());
		appUser.setRealName("测试");
		appUser.setAppUid("uid5");
		appUserBiz.insert(appUser, null);
		appUser.setSysUserId(user.getId());
		// The application account is bound to the system user, so getUserDTO for "ac5" returns the
		// user's fields and the account's fields together.
		appUserBiz.bindRelation(appUser);
		UserDTO dto = loginBiz.getUserDTO(user.getId(), "ac5");
		assertTrue(dto.success);
		assertEquals(Arrays.asList(user.getId(), user.getUserName(), user.getEmail(), appUser.getUserName(), "uid5"),
				Arrays.asList(dto.getId(), dto.getUsername(), dto.getEmail(), dto.getAppUsername(), dto.getAppUid()));
		// An unknown user id gives a result with success false, not null.
		assertFalse(loginBiz.getUserDTO("none", "ac5").success);
	}

	@Test
	public void smsCode() {
		assertTrue(loginBiz.setSmscode("13900000001").isSuccess());
		assertTrue(loginBiz.getSmscode("13900000001").matches("\\d{4}"));
		// A ten-digit number is refused.
		assertFalse(loginBiz.setSmscode("1390000000").isSuccess());
	}

	@Test
	public void whiteList() {
		SsoApplication app = newApp();
		SsoDomain domain = new SsoDomain();
		domain.setAppcode(app.getAppcode());
		domain.setDomain(uid() + ".example.com");
		ssoDomainBiz.insert(domain);
		assertTrue(whiteListBiz.checkWhiteList(app.getAppcode(), domain.getDomain()));
		assertFalse(whiteListBiz.checkWhiteList(app.getAppcode(), "other.example.com"));
		// Deleting both cache keys makes getWhiteList rebuild the lists from the stored domains
		// and applications.
		redis.del("YNC365:SSO:PERSIST:DOMAIN");
		redis.del("YNC365:SSO:PERSIST:APPCODE");
		WhiteListDTO filled = whiteListBiz.getWhiteList();
		assertTrue(filled.getDomainList().contains(domain.getDomain()));
		assertTrue(filled.getAcList().contains(app.getAppcode()));
		// A cached JSON list is returned as it is, which shows the cache is read before anything
		// is rebuilt.
		redis.set("YNC365:SSO:PERSIST:APPCODE", "[\"cached\"]");
		assertEquals(Arrays.asList("cached"), whiteListBiz.getWhiteList().getAcList());
		// The fake cache value is removed so later tests rebuild the list.
		redis.del("YNC365:SSO:PERSIST:APPCODE");
	}
}
