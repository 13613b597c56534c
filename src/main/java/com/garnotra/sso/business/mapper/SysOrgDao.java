/*
 * Mapper for SysOrg with only inherited generic operations; @Repository marks it as a Spring
 * data-access component.
 */
package com.garnotra.sso.business.mapper;

import com.garnotra.sso.business.entity.SysOrg;

import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.Mapper;

@Repository
public interface SysOrgDao extends Mapper<SysOrg> {
}
