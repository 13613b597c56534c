/*
 * Manages department records with soft deletion. Insert marks rows live, delete sets the deleted
 * flag through a selective update, and both list queries exclude flagged rows. The paged form
 * reuses the unpaged query under PageHelper.
 */
package com.garnotra.sso.business.biz;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.garnotra.sso.business.entity.SysDept;
import com.garnotra.sso.business.mapper.SysDeptDao;
import com.garnotra.sso.business.pagination.PageRequest;
import com.ync365.sso.util.StringUtil;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

@Service
public class SysDeptBiz {
	@Autowired
	private SysDeptDao sysDeptDao;
	
	/**
	 * 新增一个部门
	 * @param entity
	 * @return 新增成功记录数
	 */
	@Transactional
	public int insert(SysDept entity) {
		// These overwrite any deleted flag and createTime the caller supplied, before a selective
		// insert.
		entity.setDeleted(false);
		entity.setCreateTime(new Date());
        int rows = sysDeptDao.insertSelective(entity);		
		return rows;
	}
	
	/**
	 * 根据部门id更新一条记录
	 * @param entity
	 * @return 更新成功记录数
	 */
	@Transactional
	public int update(SysDept entity) {		
        int rows = sysDeptDao.updateByPrimaryKeySelective(entity);
		return rows;		
	}
	
	/**
	 * 根据部门id删除一条记录（逻辑删除）
	 * @param id
	 * @return 更新成功记录数
	 */
	@Transactional
	public int delete(String id) {
		// Only id and deleted are set, so the selective update changes the flag and leaves every
		// other column as it was.
		SysDept entity = new SysDept();
		entity.setId(id);
		entity.setDeleted(true);
		int rows = sysDeptDao.updateByPrimaryKeySelective(entity);
		return rows;
	}
	
	/**
	 * 根据部门id查询一条记录
	 * @param id
	 * @return 返回部门
	 */
	public SysDept selectById(String id) {
		SysDept entity = sysDeptDao.selectByPrimaryKey(id);
		return entity;
	}
	
	/**
	 * 不分页查询部门列表
	 * @param name 部门名称：模糊查询
	 */
	public List<SysDept> selectByCondition(String name) {
		Example example = new Example(SysDept.class);
		Example.Criteria crit = example.createCriteria();
		// Flagged rows are left out of both this list and the paged one.
		crit.andEqualTo("deleted", false);
		if(StringUtil.isNotBlank(name)) {
			// This is a substring match, e.g. name sales queries LIKE '%sales%'.
			crit.andLike("name", "%" + name + "%");
		}		
		List<SysDept> list = sysDeptDao.selectByExample(example);
		return list;
	}
	
	/**
	 * 分页查询部门列表
	 * @param pr 分页参数
	 * @param name 部门名称：模糊查询
	 */
	public Page<SysDept> selectPageByCondition(PageRequest pr, String name) {		
		// The ORDER BY sorts by the pinyin spelling of name through Oracle's NLSSORT, so Chinese
		// names come out in pinyin order. This clause needs an Oracle database.
		PageHelper.startPage(pr.getPageNo(), pr.getPageSize(), "NLSSORT(name,'NLS_SORT=SCHINESE_PINYIN_M') asc");		
		Page<SysDept> list = (Page<SysDept>)selectByCondition(name);			
		return list;
	}

}
