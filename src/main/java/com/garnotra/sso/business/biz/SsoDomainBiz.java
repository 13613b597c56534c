/*
 * Manages the domain names registered for applications. Insert stamps times, update is selective,
 * delete removes the row outright, and a paged search filters by domain text and app code.
 */
package com.garnotra.sso.business.biz;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.garnotra.sso.business.entity.SsoDomain;
import com.garnotra.sso.business.mapper.SsoDomainDao;
import com.garnotra.sso.business.pagination.PageRequest;
import com.ync365.sso.util.DateUtil;
import com.ync365.sso.util.StringUtil;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

@Service
public class SsoDomainBiz {
	@Autowired
	private SsoDomainDao ssoDomainDao;
	
	/**
	 * 新增一条应用系统域名
	 * @param entity
	 * @return 新增成功记录数
	 */
	@Transactional
	public int insert(SsoDomain entity) {
		entity.setRegdate(DateUtil.getNowDatetime());
        entity.setCreateTime(new Date());
        // Any regdate and createTime the caller set are replaced. Unset fields take column
        // defaults because only non-null properties are inserted.
        int rows = ssoDomainDao.insertSelective(entity);		
		return rows;
	}
	
	/**
	 * 根据应用系统域名id更新一条记录
	 * @param entity
	 * @return 更新成功记录数
	 */
	@Transactional
	public int update(SsoDomain entity) {		
        int rows = ssoDomainDao.updateByPrimaryKeySelective(entity);
		return rows;		
	}
	
	/**
	 * 根据应用系统域名id删除一条记录
	 * @param id
	 * @return 删除成功记录数
	 */
	@Transactional
	public int delete(String id) {
		// This is a physical delete, unlike the flag used for applications and departments. It
		// returns 0 when the id is absent.
		int rows = ssoDomainDao.deleteByPrimaryKey(id);
		return rows;
	}
	
	/**
	 * 根据应用系统域名id查询一条应用系统域名
	 * @param id
	 * @return 返回应用系统域名
	 */
	public SsoDomain selectById(String id) {
		SsoDomain entity = ssoDomainDao.selectByPrimaryKey(id);
		return entity;
	}
	
	/**
	 * 分页查询应用系统域名列表
	 * @param pr 分页参数
	 * @param domain 应用系统域名：模糊查询
	 * @param appcode 应用系统代码
	 */
	public Page<SsoDomain> selectPageByCondition(PageRequest pr, String domain, String appcode) {
		// There is no deleted filter here. A blank domain or appcode leaves that condition out, so
		// with both blank every domain is listed.
		Example example = new Example(SsoDomain.class);
		Example.Criteria crit = example.createCriteria();			
		if(StringUtil.isNotBlank(domain)) {
			crit.andLike("domain", "%" + domain + "%");
		}
		if(StringUtil.isNotBlank(appcode)) {
			crit.andEqualTo("appcode", appcode);			
		}		
		
		// This call sits after the Example is built and just before selectByExample, since
		// PageHelper pages only the next query on this thread. Results sort by appcode, then by
		// domain.
		PageHelper.startPage(pr.getPageNo(), pr.getPageSize(), "appcode asc, domain asc");		
		Page<SsoDomain> list = (Page<SsoDomain>)ssoDomainDao.selectByExample(example);			
		return list;
	}
	
}
