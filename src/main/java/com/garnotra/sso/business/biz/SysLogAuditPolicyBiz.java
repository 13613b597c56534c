/*
 * Stores audit policy rows per role, each row linking a role to one dictionary entry, and resolves
 * which policies apply to a user. update replaces all of a role's rows in one transaction: it
 * deletes them, then inserts one row per comma-separated dict id. getCurrentAuditPolicy follows
 * the user's role links and collects the policy values of each role's rows into a set.
 */
package com.garnotra.sso.business.biz;

import com.garnotra.sso.business.entity.MSysUserSysRole;
import com.garnotra.sso.business.entity.SysLogAuditPolicy;
import com.garnotra.sso.business.mapper.MSysUserSysRoleDao;
import com.garnotra.sso.business.mapper.SysLogAuditPolicyDao;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

@Service
public class SysLogAuditPolicyBiz {

    @Autowired
    private SysLogAuditPolicyDao policyDao;

    @Autowired
    private MSysUserSysRoleDao userSysRoleDao;

    public List<SysLogAuditPolicy> selectList(Map<String, Object> params) {
        return policyDao.selectList(params);
    }

    public List<SysLogAuditPolicy> selectListByRoleId(String roleId) {
        return policyDao.selectListByRoleId(roleId);
    }

    public int insert(SysLogAuditPolicy entity) {
        return policyDao.insertSelective(entity);
    }

    @Transactional
    public int update(SysLogAuditPolicy entity, String dictIds) {
        // 删除角色关联所有字典信息
        delete(entity.getRoleId());
        // 重新将提交字典信息保存到
        List<String> list = Arrays.asList(dictIds.split(","));
        int count = 0;
        for(String dictId : list) {
            // The same entity object is reused for every insert, with only dictId and id changing,
            // so roleId and all other fields are shared by each new row.
            entity.setDictId(dictId);
            // 每条重新生成主键（已有主键时不会再生成）
            entity.setId(null);
            policyDao.insertSelective(entity);
            // count tallies insert attempts; it does not sum what insertSelective returns.
            count++;
        }
        return count;
    }

    /**
     * Removes every policy row for roleId and returns how many rows were deleted; update calls
     * this before re-inserting.
     */
    public int delete(String roleId) {
        Example example = new Example(SysLogAuditPolicy.class);
        Example.Criteria criteria = example.createCriteria();
        criteria.andEqualTo("roleId", roleId);
        return policyDao.deleteByExample(example);
    }

    public Set<String> getCurrentAuditPolicy(String userId) {
        //根据userId获取角色列表
        Example userRoleExample = new Example(MSysUserSysRole.class);
        Example.Criteria userRoleCriteria = userRoleExample.createCriteria();
        userRoleCriteria.andEqualTo("sysUserId", userId);
        List<MSysUserSysRole> mSysUserSysRoles = userSysRoleDao.selectByExample(userRoleExample);
        // The set keeps each policy value once, even when several roles grant the same value.
        Set<String> set = new HashSet<>();
        //遍历获取角色审计管理模块
        for (MSysUserSysRole ur : mSysUserSysRoles) {
            // Runs one policy query per role the user holds.
            List<SysLogAuditPolicy> sysLogAuditPolicies =  selectListByRoleId(ur.getSysRoleId());
            for(SysLogAuditPolicy ap : sysLogAuditPolicies) {
                if (!set.contains(ap.getPolicyValue())) {
                    set.add(ap.getPolicyValue());
                }
            }
        }
        return set;
    }
}
