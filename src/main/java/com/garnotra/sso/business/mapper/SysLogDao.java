package com.garnotra.sso.business.mapper;

import com.garnotra.sso.business.entity.SysLog;

import tk.mybatis.mapper.common.Mapper;

/**
 * @Description:sso log表
 */
public interface SysLogDao extends Mapper<SysLog>{ }
