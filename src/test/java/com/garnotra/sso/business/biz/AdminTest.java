/*
 * Integration tests for the admin-side business services: sign-in lookups, system users, roles
 * with their resources, cleanup of audit policies, and orgs and depts. Each test builds its own
 * uniquely named rows through the BizTestSupport helpers and the local newResource, then asserts
 * on what the services return, so no test depends on another's data. Role resources are passed as
 * comma-joined "id|type" pairs, and a user's org links as "org|dept" pairs.
 */
package com.garnotra.sso.business.biz;

import static org.junit.Assert.*;

import com.garnotra.sso.business.entity.SysDept;
import com.garnotra.sso.business.entity.SysLogAuditPolicy;
import com.garnotra.sso.business.entity.SysOrg;
import com.garnotra.sso.business.entity.SysResource;
import com.garnotra.sso.business.entity.SysRole;
import com.garnotra.sso.business.entity.SysUser;
import com.garnotra.sso.business.pagination.PageRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 管理端：登录数据、系统用户、角色与资源、组织与部门
 */
public class AdminTest extends BizTestSupport {

	@Autowired
	private AdminShiroBiz adminShiroBiz;
	@Autowired
	private SysResourceBiz sysResourceBiz;
	@Autowired
	private SysLogAuditPolicyBiz auditPolicyBiz;
	@Autowired
	private AppUserBiz appUserBiz;
	@Autowired
	private SysOrgBiz sysOrgBiz;
	@Autowired
	private SysDeptBiz sysDeptBiz;

	/**
	 * Inserts a resource with a unique name and code under the given appcode. Callers read its id
	 * after insert and use it to link the resource to roles.
	 */
	private SysResource newResource(String appcode) {
		SysResource resource = new SysResource();
		resource.setName("资源" + uid());
		resource.setCode(uid());
		resource.setAppcode(appcode);
		sysResourceBiz.insert(resource);
		return resource;
	}

	/**
	 * Maps resources to their ids so assertEquals can compare lists, order included.
	 */
	private static List<String> resourceIds(List<SysResource> resources) {
		return resources.stream().map(SysResource::getId).collect(Collectors.toList());
	}

	@Test
	public void signInData() {
		// The two resources sit under different appcodes and are both linked to one role whose
		// appcode is mine's. findAllResource sees both, but the per-user lookup filtered by mine's
		// appcode must return mine alone.
		SysResource mine = newResource("admin" + uid());
		SysResource other = newResource("other" + uid());
		SysRole role = newRole(mine.getAppcode(), mine.getId() + "|0," + other.getId() + "|0");
		SysUser user = newUser(role.getId(), null);
		assertEquals(user.getId(), adminShiroBiz.findByUsername(user.getUserName()).getId());
		assertTrue(resourceIds(adminShiroBiz.findAllResource()).containsAll(Arrays.asList(mine.getId(), other.getId())));
		assertEquals(Arrays.asList(mine.getId()), resourceIds(adminShiroBiz.findResourceByUserId(user.getId(), mine.getAppcode())));
	}

	@Test
	public void sysUsers() {
		SysRole role = newRole("ac", null);
		SysUser user = newUser(role.getId(), "org1|dept1");
		assertEquals(user.getUserName(), sysUserBiz.selectById(user.getId()).getUserName());
		// The "org1|dept1" argument produced exactly one org link for the user.
		assertEquals(1, appUserBiz.selectBySysUserIdAndOrganId(user.getId()).size());
		assertEquals(1, sysUserBiz.selectByCondition(user.getUserName(), null, null, null, null, null, null, null, null).size());
		assertEquals(1, sysUserBiz.selectPageByCondition(new PageRequest(1, 10), user.getUserName(), null, null, null, user.getEmail(), null, null, null, null).getTotal());
		assertEquals(1, sysUserBiz.selectSynByCondition(null, null, null, null, user.getEmail(), null, null, null).size());
		assertEquals(1, sysUserBiz.selectUserByCondition(null, null, null, user.getEmail(), null, null).size());
		// After the change, checkUser must return a user for the new password.
		sysUserBiz.updateUserPwd(user.getId(), "new");
		assertNotNull(loginBiz.checkUser(user.getUserName(), "new", null));
		SysUser change = new SysUser();
		change.setId(user.getId());
		// Only id and status are set here; status code "4" is the one UserStatusEnum labels 冻结.
		change.setStatus("4");
		sysUserBiz.updateSysUser(change);
		assertEquals("4", sysUserBiz.selectById(user.getId()).getStatus());
		sysUserBiz.delete(user.getId());
		assertTrue(sysUserBiz.selectByCondition(user.getUserName(), null, null, null, null, null, null, null, null).isEmpty());
		assertTrue(sysUserBiz.selectUserByCondition(null, null, null, user.getEmail(), null, null).isEmpty());
		// With every filter null, selectUserByCondition returns an empty list rather than all
		// users.
		assertTrue(sysUserBiz.selectUserByCondition(null, null, null, null, null, null).isEmpty());
	}

	@Test
	public void sysUserValidation() {
		SysUser user = new SysUser();
		// Validation runs in a fixed order. An empty user fails on the user name first; once name,
		// password and real name are set, it fails on the missing contact method.
		assertEquals("用户名不能为空", message(() -> sysUserBiz.insert(user, null, null)));
		user.setUserName("u" + uid());
		user.setPassword("pwd");
		user.setRealName("测试");
		assertEquals("以下几项至少输入一种：1）证件类型+证件号；2）手机号；3）电子邮箱；4）微信；5）QQ", message(() -> sysUserBiz.insert(user, null, null)));
		// A mobile number alone satisfies the contact rule.
		user.setMobile("13800138000");
		sysUserBiz.insert(user, null, null);
		SysUser twin = new SysUser();
		twin.setUserName("u" + uid());
		twin.setPassword("pwd");
		twin.setRealName("测试");
		twin.setMobile(user.getMobile());
		// A second user with the same mobile is refused. Once the first user is deleted, the same
		// insert succeeds and returns 1, so the duplicate check skips deleted users.
		assertEquals("已存在相同手机号的记录", message(() -> sysUserBiz.insert(twin, null, null)));
		sysUserBiz.delete(user.getId());
		assertEquals(1, sysUserBiz.insert(twin, null, null));
	}

	@Test
	public void sysUserPasswordAndLinks() {
		SysRole first = newRole("ac", null);
		SysRole second = newRole("ac", null);
		// Links the user to two orgs; the second pair has an empty dept part.
		SysUser user = newUser(first.getId(), "org1|dept1,org2|");
		SysUser stored = sysUserBiz.selectById(user.getId());
		// The stored password is a fixed 32-hex-digit digest rather than the plain text, yet
		// checkUser with the plain text still succeeds.
		assertEquals("90f815c88707a478f92369bc179cbd07", stored.getPassword());
		assertNotNull(loginBiz.checkUser(user.getUserName(), "pwd", null));
		// Saving with the stored digest unchanged keeps it as is, so update does not hash an
		// already stored value again. Once a plain new password is set, update stores a different
		// digest.
		sysUserBiz.update(stored, second.getId(), "org3|dept3");
		assertEquals("90f815c88707a478f92369bc179cbd07", sysUserBiz.selectById(user.getId()).getPassword());
		stored.setPassword("new");
		sysUserBiz.update(stored, second.getId(), "org3|dept3");
		assertEquals("2217fff2b346444bdfea9ad7ef9d687d", sysUserBiz.selectById(user.getId()).getPassword());
		// update replaces rather than adds: afterwards the user has only the second role and only
		// the org3 link.
		assertEquals(second.getId(), sysRoleBiz.selectUserIdRole(user.getId()).get(0).getId());
		assertEquals(1, sysRoleBiz.selectUserIdRole(user.getId()).size());
		assertEquals("org3", appUserBiz.selectBySysUserIdAndOrganId(user.getId()).get(0).getOrgId());
		assertEquals(1, appUserBiz.selectBySysUserIdAndOrganId(user.getId()).size());
	}

	@Test
	public void rolesAndResources() {
		SysResource resource = newResource("ac" + uid());
		// The "1" after the bar is read back as the link's resource type.
		SysRole role = newRole(resource.getAppcode(), resource.getId() + "|1");
		SysUser user = newUser(null, null);
		// The user is created with no role and is linked here directly.
		sysRoleBiz.insertSysUserAndRole(user.getId(), role.getId());
		assertEquals(1, sysRoleBiz.getSysUserAndRole(user.getId(), role.getId()).size());
		assertEquals(role.getId(), sysRoleBiz.selectUserIdRole(user.getId()).get(0).getId());
		assertEquals("1", sysRoleBiz.selectByRoleIdAndResourceId(role.getId(), resource.getId()).get(0).getResourceType());
		assertEquals(1, sysResourceBiz.findAllResource(resource.getAppcode()).size());
		assertEquals(1, sysResourceBiz.findResourceByRoleId(role.getId(), resource.getAppcode()).size());
		SysResource added = newResource(resource.getAppcode());
		// insertRoleAndResource adds to the existing link, giving two. The update that follows
		// replaces the whole set with just the added resource.
		sysRoleBiz.insertRoleAndResource(role.getId(), added.getId());
		assertEquals(2, sysResourceBiz.selectRoleIdRessource(role.getId()).size());
		role.setName("改名" + uid());
		sysRoleBiz.update(role, added.getId() + "|0");
		assertEquals(Arrays.asList(added.getId()), resourceIds(sysResourceBiz.selectRoleIdRessource(role.getId())));
		assertEquals(role.getName(), sysRoleBiz.selectById(role.getId()).getName());
		assertEquals(1, sysRoleBiz.selectPageByCondition(new PageRequest(1, 10), role.getName()).getTotal());
		// Both resources are still found by appcode, so unlinking a resource from a role does not
		// delete it.
		assertEquals(2, sysResourceBiz.selectByCondition(resource.getAppcode(), null, null).size());
	}

	@Test
	public void deletesDropLinks() {
		SysResource kept = newResource("ac");
		SysResource dropped = newResource("ac");
		SysRole role = newRole("ac", kept.getId() + "|0," + dropped.getId() + "|0");
		// Deleting a resource removes its role links. Deleting the role below removes its
		// remaining resource links and its audit-policy rows.
		sysResourceBiz.delete(dropped.getId());
		assertTrue(sysRoleBiz.selectByRoleIdAndResourceId(role.getId(), dropped.getId()).isEmpty());
		SysLogAuditPolicy policy = new SysLogAuditPolicy();
		policy.setRoleId(role.getId());
		// Attaches an audit policy to the role before the role is deleted.
		auditPolicyBiz.update(policy, "d1");
		sysRoleBiz.delete(role.getId());
		assertTrue(sysRoleBiz.selectByRoleIdAndResourceId(role.getId(), kept.getId()).isEmpty());
		assertTrue(auditPolicyBiz.selectListByRoleId(role.getId()).isEmpty());
	}

	@Test
	public void orgsAndDepts() {
		// mark is appended to every name, so the page queries below match only this test's rows.
		String mark = uid();
		List<String> names = new ArrayList<String>();
		for (String name : new String[] {"张三", "阿明", "李四", "王五"}) {
			SysOrg org = new SysOrg();
			org.setName(name + mark);
			org.setEnabled(true);
			sysOrgBiz.insert(org);
			SysDept dept = new SysDept();
			dept.setName(name + mark);
			sysDeptBiz.insert(dept);
			// The last pair is deleted right after insert, so both pages must leave it out.
			if (name.equals("王五")) {
				sysOrgBiz.delete(org.getId());
				sysDeptBiz.delete(dept.getId());
			}
		}
		// The expected order is not the insertion order, so both page queries apply their own
		// ordering, and it is the same for orgs as for depts.
		List<String> expected = Arrays.asList("阿明" + mark, "李四" + mark, "张三" + mark);
		for (SysOrg org : sysOrgBiz.selectPageByCondition(new PageRequest(1, 10), mark)) {
			names.add(org.getName());
		}
		assertEquals(expected, names);
		names.clear();
		for (SysDept dept : sysDeptBiz.selectPageByCondition(new PageRequest(1, 10), mark)) {
			names.add(dept.getName());
		}
		assertEquals(expected, names);
		// Finds the org by exact name among enabled orgs; update then persists the new code.
		SysOrg org = sysOrgBiz.selectByCondition("阿明" + mark, null, null, null, true).get(0);
		org.setCode("c" + mark);
		sysOrgBiz.update(org);
		assertEquals("c" + mark, sysOrgBiz.selectById(org.getId()).getCode());
	}
}
