/*
 * Manages registered application records. Insert stamps the registration and creation times,
 * update and delete both go through selective updates, and the list queries hide rows flagged
 * deleted. The paged query wraps the unpaged one and relies on PageHelper to page the next query
 * run on the same thread.
 */
package com.garnotra.sso.business.biz;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.garnotra.sso.business.entity.SsoApplication;
import com.garnotra.sso.business.mapper.SsoApplicationDao;
import com.garnotra.sso.business.pagination.PageRequest;
import com.ync365.sso.util.DateUtil;
import com.ync365.sso.util.StringUtil;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

@Service
public class SsoApplicationBiz {
	@Autowired
	private SsoApplicationDao ssoApplicationDao;
	
	/**
	 * 新增一条应用系统表
	 * @param entity
	 * @return 新增成功记录数
	 */
	@Transactional
	public int insert(SsoApplication entity) {
		// These three values overwrite whatever the caller set, so every new row starts as not
		// deleted.
		entity.setRegdate(DateUtil.getNowDatetime());
		entity.setDeleted(false);
        entity.setCreateTime(new Date());
        // A selective insert writes only non-null properties, so fields left unset take their
        // column defaults.
        int rows = ssoApplicationDao.insertSelective(entity);		
		return rows;
	}
	
	/**
	 * 根据应用系统表id更新一条记录
	 * @param entity
	 * @return 更新成功记录数
	 */
	@Transactional
	public int update(SsoApplication entity) {		
        // Null properties are skipped, so this can change fields but never clear one to null. It
        // returns 0 if no row has the entity's id.
        int rows = ssoApplicationDao.updateByPrimaryKeySelective(entity);
		return rows;		
	}
	
	/**
	 * 根据应用系统表id删除一条记录（逻辑删除）
	 * @param id
	 * @return 删除成功记录数
	 */
	@Transactional
	public int delete(String id) {
		SsoApplication entity = new SsoApplication(id, true);
		// This is an update, not a delete, so the row stays in the table.
		int rows = ssoApplicationDao.updateByPrimaryKeySelective(entity);
		return rows;
	}
	
	/**
	 * 根据应用系统id查询一条应用系统
	 * @param id
	 * @return 返回应用系统
	 */
	public SsoApplication selectById(String id) {
		SsoApplication entity = ssoApplicationDao.selectByPrimaryKey(id);
		return entity;
	}
	
	/**
	 * 不分页查询应用系统列表
	 * @param appname 应用系统名称：模糊查询
	 * @param appcode 应用系统代码
	 */		
	public List<SsoApplication> selectByCondition(String appname, String appcode) {
		Example example = new Example(SsoApplication.class);
		Example.Criteria crit = example.createCriteria();
		crit.andEqualTo("deleted", false);
		if(StringUtil.isNotBlank(appname)) {
			// This is a substring match: appname pay becomes %pay%. With both filters blank, every
			// non-deleted app is returned.
			crit.andLike("appname", "%" + appname + "%");
		}
		if(StringUtil.isNotBlank(appcode)) {
			crit.andEqualTo("appcode", appcode);			
		}			
		List<SsoApplication> list = ssoApplicationDao.selectByExample(example);
		return list;
	}
	
	/**
	 * 分页查询应用系统列表
	 * @param pr 分页参数
	 * @param appname 应用系统名称：模糊查询
	 * @param appcode 应用系统代码
	 */
	public Page<SsoApplication> selectPageByCondition(PageRequest pr, String appname, String appcode) {
		// startPage must come right before the query. Its third argument is the ORDER BY, so pages
		// sort by appcode. The intercepted result is a Page, which makes the cast below valid.
		PageHelper.startPage(pr.getPageNo(), pr.getPageSize(), "appcode");		
		Page<SsoApplication> list = (Page<SsoApplication>)selectByCondition(appname, appcode);			
		return list;
	}

	/**
	 * 根据用户id查询应用系统列表
	 * @param userId
	 * @return 返回应用系统列表
	 */
	public List<SsoApplication> findByUserId(String userId) {
		return ssoApplicationDao.findByUserId(userId);
	}

}
