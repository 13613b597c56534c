/*
 * Mapper for SynLog offering only the generic operations inherited from the tk.mybatis Mapper.
 */
package com.garnotra.sso.business.mapper;

import com.garnotra.sso.business.entity.SynLog;

import tk.mybatis.mapper.common.Mapper;

public interface SynLogDao  extends Mapper<SynLog>{ }
