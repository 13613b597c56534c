package com.garnotra.sso.business.mapper;

import com.garnotra.sso.business.entity.SysDictGroup;

import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.Mapper;

/**
 * @Description: 字典分组主表数据访问接口
 */
@Repository
public interface SysDictGroupDao extends Mapper<SysDictGroup> {
}
