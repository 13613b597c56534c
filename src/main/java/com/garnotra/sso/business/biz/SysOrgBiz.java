/*
 * Manages organizations with soft deletion. insert marks a row as not deleted and stamps its
 * creation time. delete sets the deleted flag through a selective update instead of removing the
 * row, and searches return only non-deleted rows. Searches combine fuzzy name, code and
 * budget-code filters with exact type and enabled filters. Paged searches order by name using
 * Oracle's Chinese pinyin collation.
 */
package com.garnotra.sso.business.biz;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.garnotra.sso.business.entity.SysOrg;
import com.garnotra.sso.business.mapper.SysOrgDao;
import com.garnotra.sso.business.pagination.PageRequest;
import com.ync365.sso.util.StringUtil;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

/**
 * 组织机构
 */
@Service
public class SysOrgBiz {

    @Autowired
    private SysOrgDao sysOrganDao;

    /**
     * 保存
     *
     * @param entity
     */
    @Transactional
    public int insert(SysOrg entity) {
        // New organizations start as not deleted, so the deleted=false filter in selectByCondition
        // finds them.
        entity.setDeleted(false);
        entity.setCreateTime(new Date());

        int i = sysOrganDao.insertSelective(entity);
        return i;
    }

    /**
     * 更新保存
     *
     * @param entity
     */
    @Transactional
    public int update(SysOrg entity) {
        // The selective update leaves null fields unchanged, so callers only need to set the
        // fields they are changing.
        int i = sysOrganDao.updateByPrimaryKeySelective(entity);
        return i;
    }

    /**
     * 删除
     *
     * @param id
     * @return
     */
    @Transactional
    public int delete(String id) {
        // A fresh entity carrying only id and deleted makes the selective update touch just the
        // deleted column. It returns 1 when the id exists and 0 otherwise.
        SysOrg entity = new SysOrg();
        entity.setId(id);
        entity.setDeleted(true);
        int i = sysOrganDao.updateByPrimaryKeySelective(entity);
        return i;
    }

    /**
     * 根据id获取数据
     *
     * @param id
     * @return
     */
    public SysOrg selectById(String id) {
        // This lookup does not check the deleted flag, so soft-deleted organizations are still
        // returned here.
        SysOrg entity = sysOrganDao.selectByPrimaryKey(id);
        return entity;
    }

  /**
     * 根据名称获取组织机构
     *
     * @param name
     * @param code
     * @param budgetCode
     * @param typeId
     * @return
     */
    public List<SysOrg> selectByCondition(String name, String code, String budgetCode, String typeId, Boolean enabled) {
        Example example = new Example(SysOrg.class);
        Example.Criteria crit = example.createCriteria();
        //only available
        crit.andEqualTo("deleted", false);

        if (StringUtil.isNotBlank(name)) {
            crit.andLike("name", "%" + name + "%");
        }
        if (StringUtil.isNotBlank(code)) {
            crit.andLike("code", "%" + code + "%");
        }
        if (StringUtil.isNotBlank(budgetCode)) {
            crit.andLike("budgetCode", "%" + budgetCode + "%");
        }
        if (StringUtil.isNotBlank(typeId)) {
            // typeId is matched exactly, unlike the substring filters above.
            crit.andEqualTo("typeId", typeId);
        }

        // A null enabled applies no filter; true or false restricts the results to that state.
        if(null != enabled) {
            crit.andEqualTo("enabled", enabled);
        }

        List<SysOrg> list = sysOrganDao.selectByExample(example);
        return list;
    }

    /**
     * 分页列表
     *
     * @param pr
     * @param name
     * @param code
     * @param budgetCode
     * @param typeId
     * @return
     */
    public Page<SysOrg> selectPageByCondition(PageRequest pr, String name, String code, String budgetCode, String typeId, Boolean enabled) {
        //所有列及分页
        PageHelper.startPage(pr.getPageNo(), pr.getPageSize(), "NLSSORT(name,'NLS_SORT=SCHINESE_PINYIN_M') asc");
        // startPage binds to the next query on this thread, the selectByExample inside
        // selectByCondition, which is why the cast to Page holds.
        Page<SysOrg> list = (Page<SysOrg>) selectByCondition(name, code, budgetCode, typeId, enabled);
        return list;
    }
    /**
     * Name-only paged search that returns enabled organizations only.
     */
    public Page<SysOrg> selectPageByCondition(PageRequest pr, String name) {
        //所有列及分页
        return selectPageByCondition(pr, name, null, null, null, true);
    }

}
