package com.garnotra.sso.business.mapper;

import com.garnotra.sso.business.entity.SysParameter;

import tk.mybatis.mapper.common.Mapper;

/**
 * @Description:sso参数表
 */
public interface SysParameterDao extends Mapper<SysParameter> { }
