/*
 * Wraps the resource mapper with create, update, delete and lookup operations for resources.
 * Writes run in Spring transactions, and deleting a resource also clears the role-resource links
 * that point at it. Queries either build tk.mybatis Example criteria or forward to custom mapper
 * queries keyed by role id or appcode.
 */
package com.garnotra.sso.business.biz;

import com.garnotra.sso.business.entity.SysResource;
import com.garnotra.sso.business.mapper.SysResourceDao;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

/**
 * 功能描述:资源业务处理类
 *
 */
@Service
public class SysResourceBiz{

	@Autowired
	private SysResourceDao sysResourceDao;
	
	@Transactional
  	public int insert(SysResource entity) {
  		//设置创建时间
  		entity.setCreateTime(new Date());
		// insertSelective writes only the non-null fields, so columns left null are omitted from
		// the INSERT and get the column defaults.
		int i = sysResourceDao.insertSelective(entity);
		
		return i;
  	}
  	
	@Transactional
	public int update(SysResource entity) {

		int i = sysResourceDao.updateByPrimaryKeySelective(entity);
		
		return i;
	}

  	@Transactional
  	public int delete(String id) {
  		int i = sysResourceDao.deleteByPrimaryKey(id);
  		// Links are cleared only when a resource row was actually deleted, so an unknown id
  		// returns 0 and leaves the role-resource table untouched; both deletes share one
  		// transaction.
  		if(i>0){
  			sysResourceDao.deleteRoleMRessource(id);
  		}
  		return i;
  	}
  	
  	public SysResource selectById(String id) {
  		SysResource entity = sysResourceDao.selectByPrimaryKey(id);
  		return entity;
  	}

	public List<SysResource> selectByAppUid(String appUid, String appcode) {
		Example example = new Example(SysResource.class);
		Example.Criteria criteria = example.createCriteria();
		criteria.andEqualTo("appUid", appUid);
		criteria.andEqualTo("appcode", appcode);
		List<SysResource> list = sysResourceDao.selectByExample(example);
		return list;
	}
  	
  	public List<SysResource> selectByCondition(String appcode,String name,String code) {
  		Example example = new Example(SysResource.class);
  		Example.Criteria c = example.createCriteria();
  		// Each filter is added only when non-blank: name as a substring match, code and appcode as
  		// exact matches. With all three blank, every resource is returned, ordered by the sort
  		// column ascending.
  		example.setOrderByClause("sort asc");
  		if(null != name && name.trim().length()>0){
  			c.andLike("name", "%"+name+"%");
  		}
  		if(null != code && code.trim().length()>0){
  			c.andEqualTo("code", code);
  		}
		if (null != appcode && appcode.trim().length()>0) {
			c.andEqualTo("appcode", appcode);
		}
  		return sysResourceDao.selectByExample(example);
  	}

	public List<SysResource> findAllResource(String appcode) {
		return sysResourceDao.findAllResource(appcode);
	}

	public List<SysResource> findResourceByRoleId(String roleId,String appcode){
		return sysResourceDao.findResourceByRoleId(roleId,appcode);
	}

	public List<SysResource> selectRoleIdRessource(String roleId) {
		return sysResourceDao.selectRoleIdRessource(roleId);
	}
}
