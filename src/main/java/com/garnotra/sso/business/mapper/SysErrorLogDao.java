package com.garnotra.sso.business.mapper;

import com.garnotra.sso.business.entity.SysErrorLog;

import tk.mybatis.mapper.common.Mapper;

/**
 * @Description:错误日志
 */
public interface SysErrorLogDao extends Mapper<SysErrorLog> {
}
