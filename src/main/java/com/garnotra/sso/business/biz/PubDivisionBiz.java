/*
 * Reads the administrative-division table for a cascading region picker: provinces at the top,
 * then cities and counties selected by their parent's code, plus a single lookup by primary key.
 * Every method is cached in sso_cache, so each distinct key reaches the mapper once and later
 * calls get the stored result.
 */
package com.garnotra.sso.business.biz;

import com.garnotra.sso.business.entity.PubDivision;
import com.garnotra.sso.business.mapper.PubDivisionDao;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class PubDivisionBiz {
	@Autowired
	private PubDivisionDao pubDivisionDao;
	
	/**
	 * 获取所有省份地区
	 */
	@Cacheable(value = "sso_cache", key="'sso_pubDivision_selectProvince'")
	public List<PubDivision> selectProvince() {
		// The cache key is fixed, so the first result of this query is reused for every later
		// call.
		Example example = new Example(PubDivision.class);
		
		example.setOrderByClause("code asc");
		
		Example.Criteria createCriteria = example.createCriteria();
		createCriteria.andEqualTo("rank", "02");  //Rank=02为省
		List<PubDivision> list = pubDivisionDao.selectByExample(example);
		return list;
	}
	
	/**
	 * 获取所有城市地区
	 */
	@Cacheable(value = "sso_cache", key="'sso_pubDivision_selectCity[code=' + #code + ']'")
	public List<PubDivision> selectCity(String code) {
		Example example = new Example(PubDivision.class);
		
		example.setOrderByClause("code asc");
		
		Example.Criteria createCriteria = example.createCriteria();
		// Pass a province code to get its cities. Results are cached per code, e.g. code X is
		// stored under 'sso_pubDivision_selectCity[code=X]'.
		createCriteria.andEqualTo("parentCode", code);
		createCriteria.andEqualTo("rank", "03");  //Rank=03为市
		List<PubDivision> list = pubDivisionDao.selectByExample(example);
		return list;
	}
	
	/**
	 * 获取所有城市下的地区
	 */
	@Cacheable(value = "sso_cache", key="'sso_pubDivision_selectDistrict[code=' + #code + ']'")
	public List<PubDivision> selectDistrict(String code) {
		Example example = new Example(PubDivision.class);
		
		example.setOrderByClause("code asc");
		
		Example.Criteria createCriteria = example.createCriteria();
		// Same shape as selectCity one level down: code is a city's code, and only its rank 04
		// children come back, ordered by code.
		createCriteria.andEqualTo("parentCode", code);
		createCriteria.andEqualTo("rank", "04");  //Rank=04为县
		List<PubDivision> list = pubDivisionDao.selectByExample(example);
		return list;
	}
	
	/**
	 * 根据地区代码获取地区信息
	 */
	@Cacheable(value = "sso_cache", key="'sso_pubDivision_selectByCode[code=' + #code + ']'")
	public PubDivision selectByCode(String code) {
		// Returns null when no row has this primary key.
		return pubDivisionDao.selectByPrimaryKey(code);
	}
	
}
