/*
 * Mapper for SsoDomain with inherited generic CRUD plus two queries on a string map, one returning
 * rows and one a count.
 */
package com.garnotra.sso.business.mapper;

import com.garnotra.sso.business.entity.SsoDomain;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import tk.mybatis.mapper.common.Mapper;

@Service("ssoDomainDao")
public interface SsoDomainDao  extends Mapper<SsoDomain>{
	
	public List<SsoDomain> getBySqls(Map<String, String> map);

	public Integer getCountBySqls(Map<String, String> map);
	
}
