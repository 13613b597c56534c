/*
 * Mapper for SsoApplication rows: it inherits generic CRUD from the tk.mybatis Mapper and adds
 * three queries that carry no SQL annotations.
 */
package com.garnotra.sso.business.mapper;

import com.garnotra.sso.business.entity.SsoApplication;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.common.Mapper;

@Service("ssoApplicationDao")
public interface SsoApplicationDao  extends Mapper<SsoApplication>{
	
	/**
	 * The string map is the whole statement parameter; getCountBySqls takes the same kind of map
	 * and returns an Integer count instead of rows.
	 */
	public List<SsoApplication> getBySqls(Map<String, String> map);

	public Integer getCountBySqls(Map<String, String> map);

    /**
     * 根据用户ID 查找应用
     * @param userId
     * @return
     */
	public List<SsoApplication> findByUserId(@Param("userId") String userId);
	
}
