/*
 * Integration tests for the application, domain, application-user and application-org services.
 * Each test creates its own uniquely coded data, so filtering by appcode or by a random mark
 * isolates its rows. Validation failures are read through message() from the base class, where
 * null means the insert passed.
 */
package com.garnotra.sso.business.biz;

import static org.junit.Assert.*;

import com.garnotra.sso.business.entity.AppOrg;
import com.garnotra.sso.business.entity.AppUser;
import com.garnotra.sso.business.entity.SsoApplication;
import com.garnotra.sso.business.entity.SsoDomain;
import com.garnotra.sso.business.entity.SysUser;
import com.garnotra.sso.business.pagination.PageRequest;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 应用系统、域名、应用用户与应用组织
 */
public class AppTest extends BizTestSupport {

	@Autowired
	private SsoDomainBiz ssoDomainBiz;
	@Autowired
	private AppUserBiz appUserBiz;
	@Autowired
	private AppOrgBiz appOrgBiz;

	/**
	 * Builds an unsaved app user with the three fields that insert checks: appcode, user name and
	 * real name. Callers null one of them to trigger its rule.
	 */
	private AppUser appUser(String appcode, String userName) {
		AppUser user = new AppUser();
		user.setAppcode(appcode);
		user.setUserName(userName);
		user.setRealName("测试");
		return user;
	}

	/**
	 * Inserts with no org ids and returns the validation message, or null on success.
	 */
	private String insertMessage(AppUser user) {
		return message(() -> appUserBiz.insert(user, null));
	}

	private SsoDomain newDomain(String appcode, String domain) {
		SsoDomain entity = new SsoDomain();
		entity.setAppcode(appcode);
		entity.setDomain(domain);
		ssoDomainBiz.insert(entity);
		return entity;
	}

	@Test
	public void applicationsAndDomains() {
		SsoApplication app = newApp();
		// insert fills in the registration date itself; newApp never sets it.
		assertNotNull(ssoApplicationBiz.selectById(app.getId()).getRegdate());
		assertEquals(1, ssoApplicationBiz.selectByCondition(null, app.getAppcode()).size());
		assertEquals(1, ssoApplicationBiz.selectPageByCondition(new PageRequest(1, 10), app.getAppname(), null).getTotal());
		app.setAppname("改名" + uid());
		ssoApplicationBiz.update(app);
		assertEquals(app.getAppname(), ssoApplicationBiz.selectById(app.getId()).getAppname());
		// A domain is tied to its application only by appcode.
		SsoDomain domain = newDomain(app.getAppcode(), uid() + ".example.com");
		assertEquals(domain.getDomain(), ssoDomainBiz.selectById(domain.getId()).getDomain());
		domain.setDomain(uid() + ".example.org");
		ssoDomainBiz.update(domain);
		assertEquals(domain.getDomain(), ssoDomainBiz.selectById(domain.getId()).getDomain());
		ssoDomainBiz.delete(domain.getId());
		// After delete, selectById returns null rather than throwing.
		assertNull(ssoDomainBiz.selectById(domain.getId()));
	}

	@Test
	public void applicationRules() {
		SsoApplication held = newApp();
		SsoApplication other = newApp();
		// The user holds a role for held's appcode only, so findByUserId lists held and not other.
		SysUser user = newUser(newRole(held.getAppcode(), null).getId(), null);
		assertEquals(held.getId(), ssoApplicationBiz.findByUserId(user.getId()).get(0).getId());
		assertEquals(1, ssoApplicationBiz.findByUserId(user.getId()).size());
		ssoApplicationBiz.delete(other.getId());
		assertTrue(ssoApplicationBiz.selectByCondition(null, other.getAppcode()).isEmpty());
		// Once held is deleted, findByUserId returns nothing, even though the user's role still
		// names that appcode.
		ssoApplicationBiz.delete(held.getId());
		assertTrue(ssoApplicationBiz.findByUserId(user.getId()).isEmpty());
	}

	@Test
	public void domainPageFilters() {
		String appcode = "app" + uid();
		String mark = uid();
		// Two domains share the appcode and two contain mark; only the first matches both. Each
		// filter alone therefore totals 2, and the two together pick out that one domain.
		newDomain(appcode, "a" + mark + ".com");
		newDomain(appcode, "b.com");
		newDomain("app" + uid(), "c" + mark + ".com");
		assertEquals(2, ssoDomainBiz.selectPageByCondition(new PageRequest(1, 10), null, appcode).getTotal());
		assertEquals(2, ssoDomainBiz.selectPageByCondition(new PageRequest(1, 10), mark, null).getTotal());
		assertEquals("a" + mark + ".com", ssoDomainBiz.selectPageByCondition(new PageRequest(1, 10), mark, appcode).get(0).getDomain());
	}

	@Test
	public void appUsersAndOrgs() {
		String appcode = "app" + uid();
		AppOrg org = new AppOrg();
		org.setAppcode(appcode);
		org.setName("组织" + uid());
		// The fixed app uids can repeat across runs. Lookups by uid also filter by the fresh
		// appcode, so each lookup finds one row.
		org.setAppUid("org-uid");
		org.setEnabled(true);
		appOrgBiz.insert(org);
		AppUser user = appUser(appcode, "u" + uid());
		user.setAppUid("user-uid");
		// The org id is passed as the org-link string.
		appUserBiz.insert(user, org.getId());
		assertEquals(user.getUserName(), appUserBiz.selectById(user.getId()).getUserName());
		assertEquals(1, appUserBiz.selectByAppUid("user-uid", appcode).size());
		// An empty string in the last filter applies no bound filter; boundType shows that ""
		// returns bound and unbound users alike.
		assertEquals(1, appUserBiz.selectPageByCondition(new PageRequest(1, 10), appcode, user.getUserName(), null, null, "").getTotal());
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userName", user.getUserName());
		params.put("appcode", appcode);
		assertEquals(1, appUserBiz.selectByParams(params).size());
		assertEquals(org.getName(), appOrgBiz.selectById(org.getId()).getName());
		assertEquals(1, appOrgBiz.selectByAppUid("org-uid", appcode).size());
		assertEquals(1, appOrgBiz.selectPageByCondition(new PageRequest(1, 10), appcode, org.getName(), null, null, true, null, null).getTotal());
		org.setCode("c1");
		appOrgBiz.update(org);
		assertEquals("c1", appOrgBiz.selectById(org.getId()).getCode());
		// After both deletes, queries by appcode return empty lists.
		appOrgBiz.delete(org.getId());
		appUserBiz.delete(user.getId());
		assertTrue(appOrgBiz.selectByCondition(appcode, null, null, null, null, null, null).isEmpty());
		assertTrue(appUserBiz.selectByCondition(appcode, null, null, null, null).isEmpty());
	}

	@Test
	public void appUserValidation() {
		String appcode = "app" + uid();
		// The rules run in order: user name, then appcode, then real name.
		assertEquals("用户名不能为空", insertMessage(appUser(appcode, null)));
		assertEquals("归属业务系统不能为空", insertMessage(appUser(null, "u")));
		AppUser noName = appUser(appcode, "u");
		noName.setRealName(null);
		assertEquals("姓名不能为空", insertMessage(noName));
		String userName = "Name" + uid();
		assertNull(insertMessage(appUser(appcode, userName)));
		// The duplicate check ignores case, so an upper-cased copy of the name is refused. It is
		// scoped to one application, so the same name under a new appcode inserts.
		assertEquals("已存在相同用户名的记录", insertMessage(appUser(appcode, userName.toUpperCase())));
		assertNull(insertMessage(appUser("app" + uid(), userName)));
	}

	@Test
	public void appUserOrgLinksAndSyn() {
		String appcode = "app" + uid();
		AppUser user = appUser(appcode, "u" + uid());
		// Comma-separated org ids create one link each.
		appUserBiz.insert(user, "o1,o2");
		assertEquals(2, appUserBiz.selectByUserIdAndOrganId(user.getId(), null).size());
		// update replaces the links with the given set, leaving only o3. insertUserAndOrgan then
		// adds a single link, which is found by filtering on its org id.
		appUserBiz.update(user, "o3");
		assertEquals("o3", appUserBiz.selectByUserIdAndOrganId(user.getId(), null).get(0).getAppOrgId());
		assertEquals(1, appUserBiz.selectByUserIdAndOrganId(user.getId(), null).size());
		appUserBiz.insertUserAndOrgan(user.getId(), "o4");
		assertEquals(1, appUserBiz.selectByUserIdAndOrganId(user.getId(), "o4").size());
		AppUser syn = appUser(appcode, "s" + uid());
		// synInsert takes no org links. synUpdate both saves the changed fields and adds the given
		// link.
		appUserBiz.synInsert(syn);
		syn.setRealName("同步");
		appUserBiz.synUpdate(syn, "o5");
		assertEquals("同步", appUserBiz.selectById(syn.getId()).getRealName());
		assertEquals(1, appUserBiz.selectByUserIdAndOrganId(syn.getId(), "o5").size());
		syn.setDeleted(true);
		// synDelete keeps the row and stores the deleted flag set on the entity, so selectById
		// still finds it.
		appUserBiz.synDelete(syn);
		assertTrue(appUserBiz.selectById(syn.getId()).getDeleted());
	}

	@Test
	public void boundType() {
		String appcode = "app" + uid();
		AppUser bound = appUser(appcode, "b" + uid());
		AppUser free = appUser(appcode, "f" + uid());
		appUserBiz.insert(bound, null);
		appUserBiz.insert(free, null);
		bound.setSysUserId(newUser(null, null).getId());
		// bindRelation stores the sys-user id. The last filter of selectByCondition then splits
		// the rows: "1" gives bound users, "0" unbound ones, and "" both.
		appUserBiz.bindRelation(bound);
		assertEquals(bound.getId(), appUserBiz.selectByCondition(appcode, null, null, null, "1").get(0).getId());
		assertEquals(free.getId(), appUserBiz.selectByCondition(appcode, null, null, null, "0").get(0).getId());
		assertEquals(2, appUserBiz.selectByCondition(appcode, null, null, null, "").size());
		assertEquals(1, appUserBiz.selectByCondition(appcode, null, null, bound.getSysUserId(), null).size());
		AppOrg org = new AppOrg();
		org.setAppcode(appcode);
		org.setName("组织");
		appOrgBiz.insert(org);
		// Orgs follow the same rule: the org is listed under "0" until updateBound stores a sys
		// org id, and after that only under "1".
		assertEquals(1, appOrgBiz.selectByCondition(appcode, null, null, null, null, null, "0").size());
		org.setSysOrgId("sys-org");
		appOrgBiz.updateBound(org);
		assertTrue(appOrgBiz.selectByCondition(appcode, null, null, null, null, null, "0").isEmpty());
		assertEquals(1, appOrgBiz.selectByCondition(appcode, null, null, null, null, null, "1").size());
	}
}
