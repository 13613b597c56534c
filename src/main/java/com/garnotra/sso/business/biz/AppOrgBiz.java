/*
 * Service for AppOrg records built on AppOrgDao. Inserts stamp defaults. Updates and deletions go
 * through selective primary-key updates. Reads use either a tk.mybatis Example or the DAO's
 * condition query. Deletion is soft: it sets the deleted flag rather than removing the row.
 */
package com.garnotra.sso.business.biz;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.garnotra.sso.business.entity.AppOrg;
import com.garnotra.sso.business.mapper.AppOrgDao;
import com.garnotra.sso.business.pagination.PageRequest;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

@Service
public class AppOrgBiz {

	private static final Logger logger = LoggerFactory.getLogger(AppOrgBiz.class);

	@Autowired
	private AppOrgDao appOrgDao;

	@Transactional
	public int insert(AppOrg entity) {
		// New rows always start undeleted, with the current time as create time, overriding
		// whatever the caller set.
		entity.setDeleted(false);
		entity.setCreateTime(new Date());
		int i = appOrgDao.insertSelective(entity);
		return i;
	}

	@Transactional
	public int update(AppOrg entity) {
		// A selective update writes only non-null fields, so null fields in entity leave stored
		// values unchanged.
		int i = appOrgDao.updateByPrimaryKeySelective(entity);
		return i;
	}

	@Transactional
	public int delete(String id) {
		// A fresh entity carrying only id and deleted makes the selective update change just the
		// deleted flag.
		AppOrg entity = new AppOrg();
		entity.setId(id);
		entity.setDeleted(true);
		int i = appOrgDao.updateByPrimaryKeySelective(entity);
		return i;
	}
	
	public AppOrg selectById(String id) {
		AppOrg entity = appOrgDao.findById(id);
		return entity;
	}
	
	public List<AppOrg> selectByAppUid(String appUid,String appcode) {
		Example example = new Example(AppOrg.class);
		Example.Criteria criteria = example.createCriteria();
		criteria.andEqualTo("appUid", appUid);
		criteria.andEqualTo("appcode", appcode);
		List<AppOrg> list = appOrgDao.selectByExample(example);
		return list;
	}

	public List<AppOrg> selectByCondition(String appcode, String name, String code, String budgetCode, Boolean enabled, String sysOrgId, String boundType) {
		List<AppOrg> list = appOrgDao.findByCondition(appcode, name, code, budgetCode, enabled, sysOrgId, boundType);
		return list;
	}

	public Page<AppOrg> selectPageByCondition(PageRequest pr, String appcode, String name, String code, String budgetCode, Boolean enabled, String sysOrgId, String boundType) {
		// startPage must directly precede the query. PageHelper applies paging and this
		// pinyin-based NLSSORT order by name to the next statement on this thread, which is why
		// the returned list can be cast to Page.
		PageHelper.startPage(pr.getPageNo(), pr.getPageSize(), "NLSSORT(ao.name,'NLS_SORT=SCHINESE_PINYIN_M') asc");
		Page<AppOrg> list = (Page<AppOrg>) this.selectByCondition(appcode, name, code, budgetCode, enabled, sysOrgId, boundType);
		return list;
	}

	@Transactional
	public int updateBound(AppOrg entity) {
		int i = appOrgDao.updateByPrimaryKeySelective(entity);
		return i;
	}

}
