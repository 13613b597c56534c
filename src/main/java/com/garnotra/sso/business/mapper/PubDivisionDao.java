package com.garnotra.sso.business.mapper;

import com.garnotra.sso.business.entity.PubDivision;

import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.Mapper;

/**
 * @Description: 行政区域主表数据访问接口
 */
@Repository
public interface PubDivisionDao extends Mapper<PubDivision> {
}
