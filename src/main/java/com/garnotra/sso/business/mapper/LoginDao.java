package com.garnotra.sso.business.mapper;

import com.garnotra.sso.business.entity.SysUser;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Service;

@Service("loginDao")
public interface LoginDao {

    /**
     * 用户名查找
     * @param userName
     * @return
     */
    List<SysUser> getUserInfos(@Param("userName") String userName);

    /**
     * 按应用id和用户id查找
     * @param userId 用户id
     * @param appcode 应用id
     * @return
     */
    List<Map<String, Object>> getUserinfo(@Param("userId") String userId, @Param("appcode") String appcode);
}
