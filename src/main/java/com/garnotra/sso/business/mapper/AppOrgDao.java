package com.garnotra.sso.business.mapper;

import com.garnotra.sso.business.entity.AppOrg;

import java.util.List;

import org.apache.ibatis.annotations.Param;

import tk.mybatis.mapper.common.Mapper;

public interface AppOrgDao extends Mapper<AppOrg> {

    /**
     * 按条件查找组织
     * @param appcode 应用代码
     * @param name 名称
     * @param code 编码
     * @param budgetCode 预算编码
     * @param enabled
     * @param sysOrgId 本地id
     * @param boundType 绑定关系
     * @return
     */
    List<AppOrg> findByCondition(@Param("appcode") String appcode,
                                 @Param("name") String name,
                                 @Param("code") String code,
                                 @Param("budgetCode") String budgetCode,
                                 @Param("enabled") Boolean enabled,
                                 @Param("sysOrgId") String sysOrgId,
                                 @Param("boundType") String boundType);

    /**
     * id查找
     * @param id
     * @return
     */
    AppOrg findById(@Param("id") String id);

    /**
     * 按统一认证平台应用的组织ID查找
     * @param appUid
     * @return
     */
    AppOrg findByAppUid(@Param("appUid") String appUid);
}
