package com.garnotra.sso.business.mapper;

import com.garnotra.sso.business.entity.SysDept;

import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.common.Mapper;

/**
 * @Description:T_SYS_DEPT
 */
@Repository
public interface SysDeptDao extends Mapper<SysDept>{ }
