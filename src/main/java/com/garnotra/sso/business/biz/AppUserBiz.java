/*
 * Spring service for application user accounts, saving records through AppUserDao and linking each
 * user to organisations. Before a user is saved by insert or update, checkBeforeSave requires a
 * few fields and rejects a user whose name, identity card, mobile, email, WeChat or QQ is already
 * held by another live user of the same appcode. The organisation links are replaced as a whole:
 * the old links are deleted and the comma-separated orgIds are saved again. The syn* methods write
 * the same tables without that validation, and deletion only sets the deleted flag.
 */
package com.garnotra.sso.business.biz;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.garnotra.sso.business.entity.AppUser;
import com.garnotra.sso.business.entity.MAppUserAppOrg;
import com.garnotra.sso.business.entity.MSysUserSysOrgDept;
import com.garnotra.sso.business.mapper.AppUserDao;
import com.garnotra.sso.business.mapper.MAppUserAppOrgDao;
import com.garnotra.sso.business.mapper.MSysUserSysOrgDeptDao;
import com.garnotra.sso.business.pagination.PageRequest;
import com.ync365.sso.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

@Service
public class AppUserBiz {

	@Autowired
	private AppUserDao appUserDao;
	@Autowired
	private MAppUserAppOrgDao mAppUserAppOrgDao;
	@Autowired
	private MSysUserSysOrgDeptDao mSysUserSysOrgDeptDao;

	/**
	 * Every OR branch of the duplicate query gets these limits, so a clash counts only within the
	 * same appcode among records not marked deleted. When the entity already has an id, as on
	 * update, the record itself is excluded so that it does not clash with its own stored values.
	 */
	private void setDefCheckCondition(Example.Criteria crit, AppUser entity) {
		crit.andEqualTo("appcode", entity.getAppcode());
		crit.andEqualTo("deleted", false);
		if (StringUtil.isNotBlank(entity.getId())) {
			crit.andNotEqualTo("id", entity.getId());
		}
	}

	/**
	 * Returns true or throws IllegalArgumentException, so callers never see false from it. One
	 * query ORs a branch for each identity field that is filled in, then the message lists each
	 * kind of clash once. Example: if one existing row shares the mobile and another shares the
	 * email, the message names both, with the leading separator removed at the end.
	 */
	private boolean checkBeforeSave(AppUser entity) {
		boolean rst = true;
		if (StringUtil.isBlank(entity.getUserName())) {
			rst = false;
			throw new IllegalArgumentException("用户名不能为空");
		}
		if (StringUtil.isBlank(entity.getAppcode())) {
			rst = false;
			throw new IllegalArgumentException("归属业务系统不能为空");
		}
		if (StringUtil.isBlank(entity.getRealName())) {
			rst = false;
			throw new IllegalArgumentException("姓名不能为空");
		}
		Example ex = new Example(AppUser.class);
		// The user name is compared in upper case on both sides, so "Tom" and "TOM" count as the
		// same name.
		Example.Criteria crit = ex.or().andCondition("upper(user_name)=", entity.getUserName().toUpperCase());
		setDefCheckCondition(crit, entity);
		// Card type and card number form a single branch and are checked only when both are
		// present.
		if (StringUtil.isNotBlank(entity.getCardTypeId()) && StringUtil.isNotBlank(entity.getCardNum())) {
			Example.Criteria critTmp = ex.or().andEqualTo("cardTypeId", entity.getCardTypeId()).andEqualTo("cardNum", entity.getCardNum());
			setDefCheckCondition(critTmp, entity);
		}
		if (StringUtil.isNotBlank(entity.getMobile())) {
			Example.Criteria critTmp = ex.or().andEqualTo("mobile", entity.getMobile());
			setDefCheckCondition(critTmp, entity);
		}
		if (StringUtil.isNotBlank(entity.getEmail())) {
			Example.Criteria critTmp = ex.or().andEqualTo("email", entity.getEmail());
			setDefCheckCondition(critTmp, entity);
		}
		if (StringUtil.isNotBlank(entity.getWeChat())) {
			Example.Criteria critTmp = ex.or().andEqualTo("weChat", entity.getWeChat());
			setDefCheckCondition(critTmp, entity);
		}
		if (StringUtil.isNotBlank(entity.getQq())) {
			Example.Criteria critTmp = ex.or().andEqualTo("qq", entity.getQq());
			setDefCheckCondition(critTmp, entity);
		}
		List<AppUser> list = appUserDao.selectByExample(ex);
		if (null != list && !list.isEmpty()) {
			String msg = "";
			// One slot per clash kind, in the order name, card, mobile, email, WeChat, QQ; a set
			// slot keeps that kind from being added again when several rows match it.
			boolean[] flag = {false, false, false, false, false, false};
			for (AppUser temp : list) {
				int i = 0;
				if (!flag[i] && entity.getUserName().equalsIgnoreCase(temp.getUserName())) {
					flag[i] = true;
					msg += "、相同用户名";
				}
				// i advances even when the field is blank, so each kind always keeps its own slot.
				i++;
				if (StringUtil.isNotBlank(entity.getCardTypeId()) && StringUtil.isNotBlank(entity.getCardNum())) {
					if (!flag[i] && entity.getCardTypeId().equals(temp.getCardTypeId()) && entity.getCardNum().equals(temp.getCardNum())) {
						flag[i] = true;
						msg += "、相同证件类型和证件号";
					}
				}
				i++;
				if (StringUtil.isNotBlank(entity.getMobile())) {
					if (!flag[i] && entity.getMobile().equals(temp.getMobile())) {
						flag[i] = true;
						msg += "、相同手机号";
					}
				}
				i++;
				if (StringUtil.isNotBlank(entity.getEmail())) {
					if (!flag[i] && entity.getEmail().equals(temp.getEmail())) {
						flag[i] = true;
						msg += "、相同电子邮箱";
					}
				}
				i++;
				if (StringUtil.isNotBlank(entity.getWeChat())) {
					if (!flag[i] && entity.getWeChat().equals(temp.getWeChat())) {
						flag[i] = true;
						msg += "、相同微信";
					}
				}
				i++;
				if (StringUtil.isNotBlank(entity.getQq())) {
					if (!flag[i] && entity.getQq().equals(temp.getQq())) {
						flag[i] = true;
						msg += "、相同QQ";
					}
				}
			}
			// Each part starts with the one-character separator, so substring(1) drops only the
			// first one.
			msg = "已存在" + msg.substring(1) + "的记录";
			rst = false;
			throw new IllegalArgumentException(msg);
		}
		return rst;
	}

	@Transactional
	public int insert(AppUser entity, String orgIds) {
		if (this.checkBeforeSave(entity)) {
			entity.setDeleted(false);
			entity.setCreateTime(new Date());
			int i = appUserDao.insertSelective(entity);
			if (i > 0 && StringUtil.isNotBlank(orgIds)) {
				List<Map<String, Object>> maplist = new ArrayList<Map<String, Object>>();
				for (String orgId : orgIds.split(",")) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("orgId", orgId);
					maplist.add(map);
				}
				appUserDao.saveUserMOrg(maplist, entity.getId());
			}
			return i;
		}
		return -1;
	}

	@Transactional
	public int update(AppUser entity, String orgIds) {
		if (this.checkBeforeSave(entity)) {
			int i = appUserDao.updateByPrimaryKeySelective(entity);
			if (i > 0) {
				appUserDao.deleteUserMOrg(entity.getId());
				if (StringUtil.isNotBlank(orgIds)) {
					List<Map<String, Object>> maplist = new ArrayList<Map<String, Object>>();
					for (String orgId : orgIds.split(",")) {
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("orgId", orgId);
						maplist.add(map);
					}
					appUserDao.saveUserMOrg(maplist, entity.getId());
				}
			}
			return i;
		}
		return -1;
	}

	@Transactional
	public int delete(String id) {
		AppUser entity = new AppUser();
		entity.setId(id);
		entity.setDeleted(true);
		int i = appUserDao.updateByPrimaryKeySelective(entity);
		return i;
	}

	public int bindRelation(AppUser entity) {
		return appUserDao.bindRelation(entity);
	}
	
	public AppUser selectById(String id) {
		AppUser entity = appUserDao.selectById(id);
		return entity;
	}
	
	public List<AppUser> selectByAppUid(String appUid,String appcode) {
		Example example = new Example(AppUser.class);
		Example.Criteria criteria = example.createCriteria();
		criteria.andEqualTo("appUid", appUid);
		criteria.andEqualTo("appcode", appcode);
		List<AppUser> list = appUserDao.selectByExample(example);
		return list;
	}

	public List<AppUser> selectByCondition(String appcode, String userName, String realName, String sysUserId, String boundType) {
		List<AppUser> list = appUserDao.findByCondition(appcode, userName, realName, sysUserId, boundType);
		return list;
	}

	/**
	 * startPage applies to the next query run on this thread, so nothing may run between it and
	 * selectByCondition. The cast relies on PageHelper returning its Page list for that query.
	 * Rows are ordered newest first by create_time.
	 */
	public Page<AppUser> selectPageByCondition(PageRequest pr, String appcode, String userName, String realName, String sysUserId, String boundType) {
		PageHelper.startPage(pr.getPageNo(), pr.getPageSize(), "au.create_time desc");
		Page<AppUser> list = (Page<AppUser>) this.selectByCondition(appcode, userName, realName, sysUserId, boundType);
		return list;
	}

	@Transactional
	public int updateBound(AppUser entity) {
		int i = appUserDao.updateByPrimaryKeySelective(entity);
		return i;
	}

	/**
	 * Unlike insert, this skips the duplicate checks and saves no organisation links.
	 */
	public int synInsert(AppUser entity) {
		entity.setDeleted(false);
		entity.setCreateTime(new Date());
		int i = appUserDao.insertSelective(entity);
		return i;
	}

	@Transactional
	public int synUpdate(AppUser entity, String orgIds) {
		int i = appUserDao.updateByPrimaryKeySelective(entity);
		if (i > 0) {
			appUserDao.deleteUserMOrg(entity.getId());
			if (StringUtil.isNotBlank(orgIds)) {
				List<Map<String, Object>> maplist = new ArrayList<Map<String, Object>>();
				for (String orgId : orgIds.split(",")) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("orgId", orgId);
					maplist.add(map);
				}
				appUserDao.saveUserMOrg(maplist, entity.getId());
			}
		}
		return i;
	}

	/**
	 * A blank organId means every organisation link of the user is returned.
	 */
	public List<MAppUserAppOrg> selectByUserIdAndOrganId(String userId, String organId) {
		Example example = new Example(MAppUserAppOrg.class);
		Example.Criteria criteria = example.createCriteria();
		criteria.andEqualTo("appUserId", userId);
		if (StringUtil.isNotBlank(organId)) {
			criteria.andEqualTo("appOrgId", organId);
		}
		List<MAppUserAppOrg> list = mAppUserAppOrgDao.selectByExample(example);
		return list;
	}

	public List<MSysUserSysOrgDept> selectBySysUserIdAndOrganId(String userId) {
		Example example = new Example(MSysUserSysOrgDept.class);
		Example.Criteria criteria = example.createCriteria();
		criteria.andEqualTo("sysUserId", userId);
		List<MSysUserSysOrgDept> list = mSysUserSysOrgDeptDao.selectByExample(example);
		return list;
	}

	/**
	 * Adds a single link without removing any existing ones, and returns 0 whatever the save does.
	 */
	public int insertUserAndOrgan(String userId, String organId) {
		List<Map<String, Object>> maplist = new ArrayList<Map<String, Object>>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("orgId", organId);
		maplist.add(map);
		appUserDao.saveUserMOrg(maplist, userId);
		return 0;
	}

	/**
	 * Writes only the fields set on the given entity, so the caller decides what marks it as
	 * deleted.
	 */
	public int synDelete(AppUser entity) {
		return appUserDao.updateByPrimaryKeySelective(entity);
	}

	/**
	 * Both values are read straight from the map under the keys "userName" and "appcode", and the
	 * query matches them exactly.
	 */
	public List<AppUser> selectByParams(Map<String, Object> params) {
		Example example = new Example(AppUser.class);
		Example.Criteria criteria = example.createCriteria();
		criteria.andEqualTo("userName", params.get("userName"));
		criteria.andEqualTo("appcode", params.get("appcode"));
		List<AppUser> list = appUserDao.selectByExample(example);
		return list;
	}

}
