package com.garnotra.sso.business.mapper;

import com.garnotra.sso.business.entity.SysDictData;

import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.Mapper;

/**
 * @Description: 字典数据主表数据访问接口
 */
@Repository
public interface SysDictDataDao extends Mapper<SysDictData> {
}
