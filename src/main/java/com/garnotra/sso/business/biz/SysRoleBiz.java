/*
 * Manages roles and their links to resources, users and log-audit policies. insert and update take
 * the role's resource set as one comma-separated string of "resourceId|resourceType" pairs and
 * expand it into maps for the mapper's batch save; update replaces the whole set. delete cascades
 * to resource links and audit-policy rows. Paging relies on PageHelper's thread-bound start call
 * being followed by exactly one query, which selectPageByCondition gets by running
 * selectByCondition.
 */
package com.garnotra.sso.business.biz;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.garnotra.sso.business.entity.MSysRoleSysResource;
import com.garnotra.sso.business.entity.MSysUserSysRole;
import com.garnotra.sso.business.entity.SysLogAuditPolicy;
import com.garnotra.sso.business.entity.SysRole;
import com.garnotra.sso.business.mapper.MSysRoleSysResourceDao;
import com.garnotra.sso.business.mapper.MSysUserSysRoleDao;
import com.garnotra.sso.business.mapper.SysLogAuditPolicyDao;
import com.garnotra.sso.business.mapper.SysRoleDao;
import com.garnotra.sso.business.pagination.PageRequest;
import com.ync365.sso.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

/**
 * 功能描述:角色业务处理类
 *
 */
@Service
public class SysRoleBiz {

    @Autowired
    private SysRoleDao sysRoleDao;
    @Autowired
    private MSysRoleSysResourceDao mSysRoleSysResourceDao;
    @Autowired
    private MSysUserSysRoleDao mSysUserSysRoleDao;
    @Autowired
    private SysLogAuditPolicyDao auditPolicyDao;

    @Transactional
    public int insert(SysRole entity, String resourceIds) {
        //设置创建时间
        entity.setCreateTime(new Date());
        int i = sysRoleDao.insertSelective(entity);
        // Links are saved only if the role row was inserted and resourceIds is non-blank. They are
        // keyed by entity.getId() after the insert, so the id must be on the entity by then.
        if (i > 0 && StringUtil.isNotBlank(resourceIds)) {
            List<String> resList = Arrays.asList(resourceIds.split(","));
            List<Map<String, Object>> maplist = new ArrayList<Map<String, Object>>();
            for (String res : resList
                    ) {
                Map<String, Object> map = new HashMap<String, Object>();
                // Example: "12|0,15|1" gives {resourceId=12, resourceType=0} and {resourceId=15,
                // resourceType=1}. Each entry needs a non-empty type after the '|': split drops
                // trailing empty strings, so "12|" or "12" yields one element and [1] throws
                // ArrayIndexOutOfBoundsException. That rolls back the transaction, including the
                // role insert.
                map.put("resourceId", res.split("\\|")[0]);
                map.put("resourceType", res.split("\\|")[1]);
                maplist.add(map);
            }
            sysRoleDao.saveRoleMRessource(maplist, entity.getId());
        }
        return i;
    }

    @Transactional
    public int update(SysRole entity, String resourceIds) {

        int i = sysRoleDao.updateByPrimaryKeySelective(entity);
        if (i > 0) {
            // Replace-all: existing links are removed before the new set is written, so a blank
            // resourceIds leaves the role with no resources. The transaction keeps the delete and
            // the re-insert together.
            sysRoleDao.deleteRoleMRessource(entity.getId());
            if (StringUtil.isNotBlank(resourceIds)) {
                List<String> resList = Arrays.asList(resourceIds.split(","));
                List<Map<String, Object>> maplist = new ArrayList<Map<String, Object>>();
                for (String res : resList
                        ) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    // Same "resourceId|resourceType" format and the same failure on an entry
                    // without a type as in insert.
                    map.put("resourceId", res.split("\\|")[0]);
                    map.put("resourceType", res.split("\\|")[1]);
                    maplist.add(map);
                }
                sysRoleDao.saveRoleMRessource(maplist, entity.getId());
            }
        }
        return i;
    }

    @Transactional
    public int delete(String id) {
        int i = sysRoleDao.deleteByPrimaryKey(id);
        // Resource links and audit-policy rows with this roleId are removed only when the role row
        // itself was deleted; user-role links are not touched here.
        if (i > 0) {
            sysRoleDao.deleteRoleMRessource(id);
            //删除日志审计授权里的关联数据
            Example example = new Example(SysLogAuditPolicy.class);
            Example.Criteria criteria = example.createCriteria();
            criteria.andEqualTo("roleId", id);
            auditPolicyDao.deleteByExample(example);
        }
        return i;
    }

    public SysRole selectById(String id) {
        SysRole entity = sysRoleDao.selectByPrimaryKey(id);
        return entity;
    }

    public List<SysRole> selectByAppUid(String appUid, String appcode) {
        Example example = new Example(SysRole.class);
        Example.Criteria criteria = example.createCriteria();
        criteria.andEqualTo("appUid", appUid);
        criteria.andEqualTo("appcode", appcode);
        List<SysRole> list = sysRoleDao.selectByExample(example);
        return list;
    }

    public List<SysRole> selectByCondition(String name) {
        Example example = new Example(SysRole.class);
        Example.Criteria c = example.createCriteria();
        example.setOrderByClause("create_time desc");
        if (null != name && name.trim().length() > 0) {
            c.andLike("name", "%" + name + "%");
        }
        return sysRoleDao.selectByExample(example);
    }

    public Page<SysRole> selectPageByCondition(PageRequest pr, String name) {
        // startPage binds paging and the create_time desc order to the next query on this thread.
        // That query is the single selectByExample inside selectByCondition, so the result is a
        // PageHelper Page and the cast holds.
        PageHelper.startPage(pr.getPageNo(), pr.getPageSize(), "create_time desc");
        Page<SysRole> list = (Page<SysRole>) selectByCondition(name);
        return list;
    }

    public List<SysRole> selectUserIdRole(String userId) {
        return sysRoleDao.selectUserIdRole(userId);
    }

    public List<MSysRoleSysResource> selectByRoleIdAndResourceId(String roleId, String resourceId) {
        Example example = new Example(MSysRoleSysResource.class);
        Example.Criteria criteria = example.createCriteria();
        criteria.andEqualTo("roleId", roleId);
        criteria.andEqualTo("resourceId", resourceId);
        List<MSysRoleSysResource> list = mSysRoleSysResourceDao.selectByExample(example);
        return list;
    }

    public int insertRoleAndResource(String roleId, String resourceId) {
        List<Map<String, Object>> maplist = new ArrayList<Map<String, Object>>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("resourceId", resourceId);
        // The resource type is fixed to "0" and no existence check is made;
        // selectByRoleIdAndResourceId provides that lookup.
        map.put("resourceType", "0");
        maplist.add(map);
        return sysRoleDao.saveRoleMRessource(maplist, roleId);
    }

    public List<MSysUserSysRole> getSysUserAndRole(String userId, String roleId) {
        Example example = new Example(MSysUserSysRole.class);
        Example.Criteria criteria = example.createCriteria();
        criteria.andEqualTo("sysUserId", userId);
        criteria.andEqualTo("sysRoleId", roleId);
        List<MSysUserSysRole> list = mSysUserSysRoleDao.selectByExample(example);
        return list;
    }

    /**
     * Inserts one user-role link with no duplicate check; getSysUserAndRole is the matching lookup
     * by both ids.
     */
    public int insertSysUserAndRole(String userId, String roleId) {
        MSysUserSysRole mSysUserSysRole = new MSysUserSysRole();
        mSysUserSysRole.setSysUserId(userId);
        mSysUserSysRole.setSysRoleId(roleId);
        return mSysUserSysRoleDao.insertSelective(mSysUserSysRole);
    }
}
