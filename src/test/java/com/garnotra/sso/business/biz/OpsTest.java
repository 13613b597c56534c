/*
 * Integration tests for the operations services: dictionary groups and data, administrative
 * divisions, system parameters, operation logs with role-based audit policies, sync logs, access
 * and error logs, and enum-backed form lists. Each test makes uniquely coded rows and filters on
 * them. The audit test links three pieces: dictionary data values become a role's policy values, a
 * user holding that role gets them as the current policy, and operation-log queries for that user
 * return only logs whose module is among those values.
 */
package com.garnotra.sso.business.biz;

import static org.junit.Assert.*;

import com.garnotra.sso.business.entity.PubDivision;
import com.garnotra.sso.business.entity.SynLog;
import com.garnotra.sso.business.entity.SysAccessLog;
import com.garnotra.sso.business.entity.SysDictData;
import com.garnotra.sso.business.entity.SysDictGroup;
import com.garnotra.sso.business.entity.SysErrorLog;
import com.garnotra.sso.business.entity.SysLog;
import com.garnotra.sso.business.entity.SysLogAuditPolicy;
import com.garnotra.sso.business.entity.SysParameter;
import com.garnotra.sso.business.entity.SysUser;
import com.garnotra.sso.business.enums.HandleClassEnum;
import com.garnotra.sso.business.enums.UserStatusEnum;
import com.garnotra.sso.business.mapper.PubDivisionDao;
import com.garnotra.sso.business.pagination.Page;
import com.garnotra.sso.business.pagination.PageRequest;
import com.garnotra.sso.business.util.BizFactory;
import com.garnotra.sso.business.util.SysLogUtils;
import com.garnotra.util.DataFormatUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 字典、行政区域、系统参数、操作日志与审计策略、同步日志、访问与错误日志、表单列表
 */
public class OpsTest extends BizTestSupport {

	@Autowired
	private SysDictGroupBiz sysDictGroupBiz;
	@Autowired
	private SysDictDataBiz sysDictDataBiz;
	@Autowired
	private PubDivisionBiz pubDivisionBiz;
	/**
	 * The DAO is used here only to seed division rows.
	 */
	@Autowired
	private PubDivisionDao pubDivisionDao;
	@Autowired
	private SysParameterBiz sysParameterBiz;
	@Autowired
	private SysLogBiz sysLogBiz;
	@Autowired
	private SysLogAuditPolicyBiz auditPolicyBiz;
	@Autowired
	private SynLogBiz synLogBiz;
	@Autowired
	private SysAccessLogBiz sysAccessLogBiz;
	@Autowired
	private SysErrorLogBiz sysErrorLogBiz;

	/**
	 * The group name is fixed; the code is what tests vary, and it is what conflicts are checked
	 * on.
	 */
	private SysDictGroup newGroup(String code) {
		SysDictGroup group = new SysDictGroup();
		group.setCode(code);
		group.setName("分组");
		sysDictGroupBiz.insert(group);
		return group;
	}

	/**
	 * gcode ties the data to a group by code. The label is the prefix plus the value, and
	 * selectLabelById returns it.
	 */
	private SysDictData newData(String gcode, String value) {
		SysDictData data = new SysDictData();
		data.setGcode(gcode);
		data.setValue(value);
		data.setLabel("标签" + value);
		sysDictDataBiz.insert(data);
		return data;
	}

	/**
	 * time must match yyyy-MM-dd HH:mm:ss. It is stored as the log's creation time, which the
	 * audit test filters and sorts on.
	 */
	private SysLog newLog(String module, String name, String time) {
		SysLog log = new SysLog();
		log.setLogModule(module);
		log.setLogName(name);
		log.setCreatTime(DataFormatUtils.dateFormat("yyyy-MM-dd HH:mm:ss", time));
		sysLogBiz.save(log);
		return log;
	}

	/** 取各条日志的某一字段 */
	private static List<String> values(List<SysLog> logs, Function<SysLog, String> field) {
		List<String> values = new ArrayList<String>();
		for (SysLog log : logs) {
			values.add(field.apply(log));
		}
		return values;
	}

	private static List<String> names(List<SysLog> logs) {
		return values(logs, SysLog::getLogName);
	}

	@Test
	public void dictionary() {
		SysDictGroup group = newGroup("g" + uid());
		group.setName("改名");
		sysDictGroupBiz.update(group);
		assertEquals("改名", sysDictGroupBiz.selectById(group.getId()).getName());
		// The total is 1 because the group code is unique to this run.
		assertEquals(1, sysDictGroupBiz.selectPageByCondition(new PageRequest(1, 10), group.getCode(), null).getTotal());
		SysDictData data = newData(group.getCode(), "v1");
		data.setPid("p1");
		sysDictDataBiz.update(data);
		assertEquals("p1", sysDictDataBiz.selectById(data.getId()).getPid());
		// This two-argument overload returns a single entity; the three-argument one used in
		// dictionaryRules returns a list.
		assertEquals(data.getId(), sysDictDataBiz.selectByCondition(group.getCode(), "v1").getId());
		assertEquals(1, sysDictDataBiz.selectPageByCondition(new PageRequest(1, 10), group.getCode(), "p1", "标签").getTotal());
		// BizFactory gives static access to the dictionary-data service; here it resolves the
		// label by data id.
		assertEquals("标签v1", BizFactory.getSysDictDataBiz().selectLabelById(data.getId()));
		sysDictDataBiz.delete(data.getId());
		assertTrue(sysDictDataBiz.selectByGcode(group.getCode()).isEmpty());
	}

	@Test
	public void dictionaryRules() {
		String code = "g" + uid();
		SysDictGroup group = newGroup(code);
		// Group codes conflict regardless of case, so the upper-cased code is refused.
		assertEquals("分组编码冲突", message(() -> newGroup(code.toUpperCase())));
		newData(code, "v1");
		// Values must be unique within a group but may repeat across groups, as other's v1 shows.
		assertEquals("同组数据中的数据值冲突", message(() -> newData(code, "v1")));
		SysDictGroup other = newGroup("g" + uid());
		newData(other.getCode(), "v1");
		assertEquals(1, sysDictDataBiz.selectByGcode(code).size());
		newData(code, "v2");
		assertEquals(2, sysDictDataBiz.selectByGcode(code).size());
		// Deleting a group also removes its data and leaves other groups' data in place.
		sysDictGroupBiz.delete(group.getId());
		assertTrue(sysDictDataBiz.selectByCondition(code, null, null).isEmpty());
		assertTrue(sysDictDataBiz.selectByGcode(code).isEmpty());
		assertEquals(1, sysDictDataBiz.selectByCondition(other.getCode(), null, null).size());
	}

	@Test
	public void divisions() {
		// Builds a six-character code starting with 9: every non-digit in a uid becomes 0 and the
		// first five characters are kept. For example, uid "a1b2c3d4e5f6" becomes "010203040506",
		// giving "901020".
		String province = "9" + uid().replaceAll("\\D", "0").substring(0, 5);
		// Each row is code, parent code and rank. The cities are inserted 02 before 01, and one
		// child of the province carries rank 04. The city query must therefore order by code and
		// keep only rank 03.
		String[][] rows = {{province, null, "02"}, {province + "02", province, "03"}, {province + "01", province, "03"},
				{province + "0101", province + "01", "04"}, {province + "03", province, "04"}};
		for (String[] row : rows) {
			PubDivision division = new PubDivision();
			division.setCode(row[0]);
			division.setName("地区" + row[0]);
			division.setParentCode(row[1]);
			division.setRank(row[2]);
			pubDivisionDao.insert(division);
		}
		List<String> cities = new ArrayList<String>();
		for (PubDivision city : pubDivisionBiz.selectCity(province)) {
			cities.add(city.getCode());
		}
		assertEquals(Arrays.asList(province + "01", province + "02"), cities);
		assertEquals(province + "0101", pubDivisionBiz.selectDistrict(province + "01").get(0).getCode());
		PubDivision found = BizFactory.getPubDivisionBiz().selectByCode(province);
		assertEquals(Arrays.asList("02", "地区" + province), Arrays.asList(found.getRank(), found.getName()));
		assertTrue(pubDivisionBiz.selectProvince().stream().anyMatch(p -> p.getCode().equals(province)));
	}

	@Test
	public void parameters() {
		SysParameter parameter = new SysParameter();
		parameter.setName("参数" + uid());
		parameter.setCode("c" + uid());
		parameter.setValue("30");
		// saveSysParameter fills in the id that is read back below.
		sysParameterBiz.saveSysParameter(parameter);
		assertEquals(1, sysParameterBiz.selectSysParameter(parameter.getName()).size());
		assertEquals(parameter.getId(), sysParameterBiz.selectSysParameter(parameter.getName()).get(0).getId());
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("code", parameter.getCode());
		assertEquals(parameter.getId(), sysParameterBiz.selectSysParameter(map).get(0).getId());
		parameter.setName("改名" + uid());
		parameter.setValue("60");
		sysParameterBiz.updateSysParam(parameter);
		// selctSysParame looks up by id and returns null once the row is deleted.
		SysParameter found = sysParameterBiz.selctSysParame(parameter.getId());
		assertEquals(Arrays.asList(parameter.getName(), "60"), Arrays.asList(found.getName(), found.getValue()));
		sysParameterBiz.deleteSysParam(parameter.getId());
		assertNull(sysParameterBiz.selctSysParame(parameter.getId()));
	}

	@Test
	public void operationLog() {
		String content = "内容" + uid();
		// Saves the same content twice, so with page size 1 one row comes back while the total is
		// above one.
		sysLogBiz.save("模块", content);
		sysLogBiz.save("模块", content);
		assertTrue(values(sysLogBiz.selectSysLogList("admin"), SysLog::getLogContent).contains(content));
		Page<SysLog> page = sysLogBiz.findSysLogList(new PageRequest(1, 1));
		assertEquals(1, page.getRows().size());
		assertTrue(page.getTotal() > 1);
		SysUser user = new SysUser();
		user.setRealName("张三");
		user.setUserName("zs" + uid());
		MockHttpServletRequest request = new MockHttpServletRequest();
		// With a comma-separated X-Forwarded-For header, the first address is the one stored as
		// the log IP.
		request.addHeader("X-Forwarded-For", "10.1.1.1, 10.2.2.2");
		// saveSysLog reads the current request from RequestContextHolder, so the mock is bound
		// first and reset in finally so it does not leak into later tests.
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
		try {
			SysLogUtils.saveSysLog(user, "菜单", "保存", HandleClassEnum.ADD.getValue());
		} finally {
			RequestContextHolder.resetRequestAttributes();
		}
		// The query is by real name, while the stored account is the user name.
		SysLog saved = sysLogBiz.selectSysLogList("张三").get(0);
		assertEquals(Arrays.asList(user.getUserName(), "10.1.1.1"), Arrays.asList(saved.getLogAccount(), saved.getLogIp()));
	}

	@Test
	public void auditPolicyLimitsLogs() {
		String gcode = "g" + uid();
		// seen becomes a policy value through first; other never becomes one.
		String seen = "m" + uid();
		String other = "m" + uid();
		SysDictData first = newData(gcode, seen);
		SysDictData second = newData(gcode, "m" + uid());
		SysLogAuditPolicy policy = new SysLogAuditPolicy();
		policy.setRoleId(newRole("ac", null).getId());
		// Policy ids are dictionary data ids. After "x" and then two real ids, the second update
		// returns 2 and the role ends with exactly two rows, which hold the data values rather
		// than their ids.
		auditPolicyBiz.update(policy, "x");
		assertEquals(2, auditPolicyBiz.update(policy, first.getId() + "," + second.getId()));
		List<SysLogAuditPolicy> policies = auditPolicyBiz.selectListByRoleId(policy.getRoleId());
		assertEquals(new HashSet<String>(Arrays.asList(first.getValue(), second.getValue())),
				new HashSet<String>(Arrays.asList(policies.get(0).getPolicyValue(), policies.get(1).getPolicyValue())));
		Map<String, Object> byRole = new HashMap<String, Object>();
		// selectList takes a parameter map; roleId alone returns the role's two rows.
		byRole.put("roleId", policy.getRoleId());
		assertEquals(2, auditPolicyBiz.selectList(byRole).size());
		SysUser user = newUser(policy.getRoleId(), null);
		// A user holding the role gets the policy values as a set.
		assertEquals(new HashSet<String>(Arrays.asList(first.getValue(), second.getValue())), auditPolicyBiz.getCurrentAuditPolicy(user.getId()));

		newLog(seen, "old", "2020-01-01 00:00:00");
		newLog(seen, "new", "2021-01-01 00:00:00");
		newLog(other, "hidden", "2021-01-01 00:00:00");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("logModule", seen);
		// Only logs whose module is one of the user's policy values come back, newest first.
		assertEquals(Arrays.asList("new", "old"), names(sysLogBiz.selectSysLogListByParams(params, user.getId())));
		params.put("logModule", other);
		assertTrue(sysLogBiz.selectSysLogListByParams(params, user.getId()).isEmpty());
		params.clear();
		// logName matches by substring.
		params.put("logName", "ol");
		assertEquals(Arrays.asList("old"), names(sysLogBiz.selectSysLogListByParams(params, user.getId())));
		params.clear();
		// beginTime and endTime bound the creation time, one on each side.
		params.put("beginTime", "2020-06-01 00:00:00");
		assertEquals(Arrays.asList("new"), names(sysLogBiz.selectSysLogListByParams(params, user.getId())));
		params.clear();
		params.put("endTime", "2020-06-01 00:00:00");
		assertEquals(Arrays.asList("old"), names(sysLogBiz.selectSysLogListByParams(params, user.getId())));

		params.clear();
		assertEquals(Arrays.asList("new", "old"), names(sysLogBiz.selectSysLogListByParams(params, user.getId())));
		// A third log in the seen module, dated later, is left out of the unfiltered result, which
		// stays at the two earlier logs.
		newLog(seen, "later", "2022-01-01 00:00:00");
		assertEquals(Arrays.asList("new", "old"), names(sysLogBiz.selectSysLogListByParams(params, user.getId())));
	}

	@Test
	public void synLog() {
		// StringToMd5String returns 32 lowercase hex digits for its input.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", synLogBiz.StringToMd5String("abc"));
		SynLog log = new SynLog();
		log.setLogContent("同步" + uid());
		log.setCreatTime(new java.util.Date());
		synLogBiz.save(log);
		assertEquals(1, synLogBiz.selectSynLogList(log.getLogContent()).size());
		assertEquals(log.getLogContent(), synLogBiz.selectSynLogList(log.getLogContent()).get(0).getLogContent());
		Page<SynLog> page = synLogBiz.findSynLogList(new PageRequest(1, 1));
		assertEquals(1, page.getRows().size());
		// With null content, selectSynLogList returns as many rows as the page total counts.
		assertEquals(synLogBiz.selectSynLogList(null).size(), page.getTotal());
	}

	@Test
	public void accessAndErrorLogs() {
		SysAccessLog access = new SysAccessLog();
		access.setAccessUrl("/a/" + uid());
		sysAccessLogBiz.insertSysAccessLogSelective(access);
		// An entry with every field null is also accepted.
		sysAccessLogBiz.insertSysAccessLogSelective(new SysAccessLog());
		Page<SysAccessLog> accessPage = sysAccessLogBiz.findSysAccessLogListByPage(null, null, new PageRequest(1, 1000));
		assertEquals(accessPage.getRows().size(), accessPage.getTotal());
		assertTrue(accessPage.getRows().stream().anyMatch(l -> access.getAccessUrl().equals(l.getAccessUrl())));
		// Page size 1 caps the rows at one even when the filter and order clause are null.
		assertEquals(1, sysAccessLogBiz.findSysAccessLogListByPage(null, null, new PageRequest(1, 1)).getRows().size());
		SysErrorLog error = new SysErrorLog();
		error.setLogContent("错误" + uid());
		sysErrorLogBiz.insertSysErrorLogSelective(error);
		Page<SysErrorLog> errorPage = sysErrorLogBiz.findSysErrorLogListByPage(null, null, new PageRequest(1, 1000));
		assertEquals(errorPage.getRows().size(), errorPage.getTotal());
		assertTrue(errorPage.getRows().stream().anyMatch(l -> error.getLogContent().equals(l.getLogContent())));

		// 按条件实体过滤并按排序子句排序
		String account = uid();
		// Each year gets one access entry and one error entry that share a fresh account. The year
		// is also used as the URL or the content, so the order can be read back.
		for (String year : Arrays.asList("2020", "2021")) {
			SysAccessLog dated = new SysAccessLog();
			dated.setLogAccount(account);
			dated.setAccessUrl(year);
			dated.setCreatTime(DataFormatUtils.dateFormat("yyyy-MM-dd HH:mm:ss", year + "-01-01 00:00:00"));
			sysAccessLogBiz.insertSysAccessLogSelective(dated);
			SysErrorLog failed = new SysErrorLog();
			failed.setLogAccount(account);
			failed.setLogContent(year);
			failed.setCreatTime(dated.getCreatTime());
			sysErrorLogBiz.insertSysErrorLogSelective(failed);
		}
		SysAccessLog accessFilter = new SysAccessLog();
		accessFilter.setLogAccount(account);
		// The filter entity's non-null account selects this run's two rows, and the order clause
		// uses the column name, so newest first gives 2021 and then 2020.
		accessPage = sysAccessLogBiz.findSysAccessLogListByPage(accessFilter, "CREAT_TIME desc", new PageRequest(1, 1000));
		assertEquals(Arrays.asList("2021", "2020"), accessPage.getRows().stream().map(SysAccessLog::getAccessUrl).collect(java.util.stream.Collectors.toList()));
		assertEquals(2, accessPage.getTotal());
		SysErrorLog errorFilter = new SysErrorLog();
		errorFilter.setLogAccount(account);
		errorPage = sysErrorLogBiz.findSysErrorLogListByPage(errorFilter, "CREAT_TIME desc", new PageRequest(1, 1000));
		assertEquals(Arrays.asList("2021", "2020"), errorPage.getRows().stream().map(SysErrorLog::getLogContent).collect(java.util.stream.Collectors.toList()));
		assertEquals(2, errorPage.getTotal());
	}

	@Test
	public void formLists() {
		// Handle classes come back as maps keyed "code", in the order 0 to 3.
		assertEquals(Arrays.asList("0", "1", "2", "3"), HandleClassEnum.getHandleClasses().stream().map(m -> m.get("code")).collect(java.util.stream.Collectors.toList()));
		assertEquals(5, UserStatusEnum.getEnumList().size());
		assertEquals("冻结", UserStatusEnum.getEnumName("4"));
		// An unknown status code gives null rather than an error.
		assertNull(UserStatusEnum.getEnumName("9"));
	}
}
