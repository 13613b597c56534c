package com.garnotra.sso.business.mapper;

import com.garnotra.sso.business.entity.MAppUserAppOrg;

import tk.mybatis.mapper.common.Mapper;

/**
 * @Description:应用用户与应用组织关系
 */
public interface MAppUserAppOrgDao extends Mapper<MAppUserAppOrg> {
}
