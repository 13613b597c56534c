/*
 * Base class for the business-layer integration tests. It runs each subclass under Spring's JUnit
 * 4 runner with the security-context.xml context and injects the shared application, role, user
 * and login services. Helpers create a uniquely named application, role or user through those
 * services and return the saved entity, and message() turns a validation failure into its text.
 */
package com.garnotra.sso.business.biz;

import com.garnotra.sso.business.entity.SsoApplication;
import com.garnotra.sso.business.entity.SysRole;
import com.garnotra.sso.business.entity.SysUser;
import com.ync365.sso.util.UuidUtil;

import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * 测试共用：加载业务层容器（各测试类共享一个），造应用、角色、用户
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:security-context.xml")
public abstract class BizTestSupport {

	@Autowired
	protected SsoApplicationBiz ssoApplicationBiz;
	@Autowired
	protected SysRoleBiz sysRoleBiz;
	@Autowired
	protected SysUserBiz sysUserBiz;
	@Autowired
	protected LoginBiz loginBiz;

	/** 执行保存，返回校验不通过时的提示 */
	protected static String message(Runnable save) {
		// Returns null when the save succeeds, so callers can use assertNull to check success.
		// Only IllegalArgumentException is caught; any other exception fails the test.
		try {
			save.run();
			return null;
		} catch (IllegalArgumentException e) {
			return e.getMessage();
		}
	}

	/**
	 * Takes the first 12 characters of a UUID string, so repeated calls give distinct names and
	 * codes that tests can filter on.
	 */
	protected static String uid() {
		return UuidUtil.getUUID().substring(0, 12);
	}

	protected SsoApplication newApp() {
		SsoApplication app = new SsoApplication();
		app.setAppname("应用" + uid());
		app.setAppcode("app" + uid());
		ssoApplicationBiz.insert(app);
		return app;
	}

	/**
	 * resourceIds goes to insert unchanged, for example "r1|0,r2|0", or null for none.
	 */
	protected SysRole newRole(String appcode, String resourceIds) {
		SysRole role = new SysRole();
		role.setName("角色" + uid());
		role.setAppcode(appcode);
		sysRoleBiz.insert(role, resourceIds);
		return role;
	}

	/** 用户名为 u+随机串，密码 pwd，以电子邮箱作联系方式 */
	protected SysUser newUser(String roleIds, String orgAndDeptIds) {
		// Both id strings go to insert unchanged. Tests pass a single role id and org pairs such
		// as "org1|dept1,org2|", where the dept part may be empty.
		SysUser user = new SysUser();
		user.setUserName("u" + uid());
		user.setPassword("pwd");
		user.setRealName("测试");
		user.setEmail(uid() + "@test");
		sysUserBiz.insert(user, roleIds, orgAndDeptIds);
		return user;
	}
}
