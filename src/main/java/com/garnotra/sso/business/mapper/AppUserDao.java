package com.garnotra.sso.business.mapper;

import com.garnotra.sso.business.entity.AppUser;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

import tk.mybatis.mapper.common.Mapper;

public interface AppUserDao extends Mapper<AppUser> {

    /**
     * id查找
     * @param id
     * @return
     */
    AppUser selectById(@Param("id") String id);

    /**
     * 按条件查找用户
     * @param appcode 应用代码
     * @param username 用户名
     * @param realName 真实姓名
     * @param sysUserId 本地id
     * @param boundType 绑定关系
     * @return
     */
    List<AppUser> findByCondition(@Param("appcode") String appcode,
                                  @Param("username") String username,
                                  @Param("realName") String realName,
                                  @Param("sysUserId") String sysUserId,
                                  @Param("boundType") String boundType);

    /**
     * 保存用户与组织的关联关系 关系表 T_M_APPUSER_S_APPORG
     * @param maplist
     * @param userId
     * @return
     */
    int saveUserMOrg(@Param("maplist") List<Map<String, Object>> maplist, @Param("userId") String userId);

    /**
     * 删除用户与组织的关联关系 关系表 T_M_APPUSER_S_APPORG
     * @param userId
     * @return
     */
    int deleteUserMOrg(@Param("userId") String userId);

    /**
     * 按统一认证平台应用的用户ID查找
     * @param appUid
     * @return
     */
    AppUser selectByappUid(@Param("appUid") String appUid);

    /**
     * 绑定关系 绑定统一认证平台应用用户与系统用户
     * @param entity
     * @return
     */
    int bindRelation(@Param("entity") AppUser entity);
}
