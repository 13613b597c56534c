/*
 * Mapper for SysAccessLog offering only the generic operations inherited from the tk.mybatis
 * Mapper.
 */
package com.garnotra.sso.business.mapper;

import com.garnotra.sso.business.entity.SysAccessLog;

import tk.mybatis.mapper.common.Mapper;

public interface SysAccessLogDao extends Mapper<SysAccessLog>{ }
