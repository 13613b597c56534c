/*
 * Service layer that hands Shiro-related lookups (all resources, a user's resources for an app
 * code, a user by name) straight to ShiroDao.
 */
package com.garnotra.sso.business.biz;

import com.garnotra.sso.business.entity.SysResource;
import com.garnotra.sso.business.entity.SysUser;
import com.garnotra.sso.business.mapper.ShiroDao;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AdminShiroBiz{
  

	@Autowired
    private ShiroDao shiroDao;
	
	public List<SysResource> findAllResource() {
		return shiroDao.findAllResource();
	}
	
	public List<SysResource> findResourceByUserId(String userId, String appcode) {
		List<SysResource> list = shiroDao.findResourceByUserId(userId, appcode);
		return list;
	}
	
	public SysUser findByUsername(String userName) {
		// Null or blank names return null without querying the DAO.
		if(StringUtils.isBlank(userName)) {
			return null;
		}
		SysUser sysUser = shiroDao.findByUserName(userName);
		return sysUser;
	}
	
}
