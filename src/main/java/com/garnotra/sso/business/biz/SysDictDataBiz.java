/*
 * Manages dictionary entries grouped by gcode. Saves, updates and deletes run in Spring
 * transactions and clear the whole sso_cache region, while single-entry and per-group lookups are
 * cached there under keys built from their arguments. Before any insert or update, checkBeforeSave
 * rejects a blank value or label, and a value that already exists in the same group, ignoring
 * case. The paged listing arms PageHelper and then calls the uncached three-argument
 * selectByCondition, so that query is the one paginated.
 */
package com.garnotra.sso.business.biz;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.garnotra.sso.business.entity.SysDictData;
import com.garnotra.sso.business.mapper.SysDictDataDao;
import com.garnotra.sso.business.pagination.PageRequest;
import com.ync365.sso.util.StringUtil;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

/**
 * 数据字典明细
 *
 */
@Service
public class SysDictDataBiz {

    @Autowired
    private SysDictDataDao sysDictDao;

    /**
     * 录入前检查, 如检查不通过会抛出 IllegalArgumentException
     *
     * @param entity
     * @return
     */
    private boolean checkBeforeSave(SysDictData entity) {
        boolean rst = true;
        if (StringUtil.isBlank(entity.getValue())) {
            rst = false;
            throw new IllegalArgumentException("数据值不能为空");
        }
        if (StringUtil.isBlank(entity.getLabel())) {
            rst = false;
            throw new IllegalArgumentException("数据名称不能为空");
        }
        //是否存在
        Example ex = new Example(SysDictData.class);
        // Counts rows in the same gcode whose upper-cased value matches. For example, saving "abc"
        // when "ABC" already exists in that group gives a count of 1, so the save is rejected.
        Example.Criteria crit = ex.or()
                .andCondition("upper(value)=", entity.getValue().toUpperCase())
                .andEqualTo("gcode", entity.getGcode());
        // On update the entity's own row is excluded, so re-saving an entry with an unchanged
        // value does not clash with itself. A blank id means a new row, and nothing is excluded.
        if (StringUtil.isNotBlank(entity.getId())) {
            crit.andNotEqualTo("id", entity.getId());
        }
        int cnt = sysDictDao.selectCountByExample(ex);
        if (cnt > 0) {
            rst = false;
            throw new IllegalArgumentException("同组数据中的数据值冲突");
        }
        return rst;
    }

    /**
     * 保存
     *
     * @param entity
     */
    @CacheEvict(value = "sso_cache", allEntries = true)
    @Transactional
    public int insert(SysDictData entity) {
        // A failed check throws IllegalArgumentException, a runtime exception, so the transaction
        // rolls back and the post-method cache eviction does not run.
        if (checkBeforeSave(entity)) {
            entity.setCreateTime(new Date());
            int i = sysDictDao.insertSelective(entity);
            return i;
        }
        return -1;
    }

    /**
     * 更新保存
     *
     * @param entity
     */
    @CacheEvict(value = "sso_cache", allEntries = true)
    @Transactional
    public int update(SysDictData entity) {
        if (checkBeforeSave(entity)) {
            // The selective update writes only non-null fields, leaving other columns, such as the
            // creation time, unchanged.
            int i = sysDictDao.updateByPrimaryKeySelective(entity);
            return i;
        }
        return -1;
    }

    /**
     * 删除
     *
     * @param id
     * @return
     */
    @CacheEvict(value = "sso_cache", allEntries = true)
    @Transactional
    public int delete(String id) {
        // Deletion skips checkBeforeSave; the count is 0 when no row has this id.
        int i = sysDictDao.deleteByPrimaryKey(id);
        return i;
    }

    /**
     * 根据id获取数据字典数据
     *
     * @param id
     * @return
     */
    @Cacheable(value = "sso_cache", key = "'sso_dictData_selectById[id=' + #id + ']'")
    public SysDictData selectById(String id) {
        SysDictData entity = sysDictDao.selectByPrimaryKey(id);
        return entity;
    }

    /**
     * 根据id获取数据字典标签
     *
     * @param id
     * @return
     */
    @Cacheable(value = "sso_cache", key = "'sso_dictData_selectLabelById[id=' + #id + ']'")
    public String selectLabelById(String id) {
        // A null id or a missing row yields an empty string, and that result is cached under the
        // id like a real label.
        String label = "";
        if (id != null) {
            SysDictData entity = sysDictDao.selectByPrimaryKey(id);
            if (entity != null) {
                label = entity.getLabel();
            }
        }
        return label;
    }

    /**
     * 根据分组号查询
     *
     * @param gcode
     * @return
     */
    @Cacheable(value = "sso_cache", key = "'sso_dictData_selectByGcode[gcode=' + #gcode + ']'")
    public List<SysDictData> selectByGcode(String gcode) {
        Example example = new Example(SysDictData.class);
        Example.Criteria crit = example.createCriteria();
        example.setOrderByClause("sort asc");
        // A blank gcode applies no filter, so every entry is returned, sorted ascending.
        if (StringUtil.isNotBlank(gcode)) {
            crit.andEqualTo("gcode", gcode);
        }
        List<SysDictData> list = sysDictDao.selectByExample(example);
        return list;
    }

    /**
     * Only the lowest-sorted match is returned, or null when none matches. The key combines both
     * arguments, so gcode A with value 1 gives 'sso_dictData_selectByCondition[gcode=A_value=1]'.
     */
    @Cacheable(value = "sso_cache", key = "'sso_dictData_selectByCondition[gcode=' + #gcode + '_value=' + #value + ']'")
    public SysDictData selectByCondition(String gcode, String value) {
        Example example = new Example(SysDictData.class);
        Example.Criteria crit = example.createCriteria();
        example.setOrderByClause("sort asc");

        crit.andEqualTo("gcode", gcode);
        crit.andEqualTo("value", value);
        List<SysDictData> list = sysDictDao.selectByExample(example);

        SysDictData entity = null;
        if(null != list && !list.isEmpty()) {
            entity = list.get(0);
        }

        return entity;
    }

    /**
     * This overload is not cached, so each call hits the database. Blank arguments add no
     * condition, and label is matched as a substring.
     */
    public List<SysDictData> selectByCondition(String gcode, String pid, String label) {
        Example example = new Example(SysDictData.class);
        Example.Criteria crit = example.createCriteria();
        example.setOrderByClause("sort asc");

        if (StringUtil.isNotBlank(gcode)) {
            crit.andEqualTo("gcode", gcode);
        }

        if (StringUtil.isNotBlank(pid)) {
            crit.andEqualTo("pid", pid);
        }
        if (StringUtil.isNotBlank(label)) {
            crit.andLike("label", "%" + label + "%");
        }
        List<SysDictData> list = sysDictDao.selectByExample(example);
        return list;
    }

    /**
     * 分页列表
     *
     * @param pr
     * @param gcode
     * @param label
     * @return
     */
    public Page<SysDictData> selectPageByCondition(PageRequest pr, String gcode, String pid, String label) {
        //所有列及分页
        PageHelper.startPage(pr.getPageNo(), pr.getPageSize(), "sort desc");
        // PageHelper applies to the next query on this thread, so the returned list is a Page that
        // carries the total. Any query run in between would take the paging instead.
        Page<SysDictData> list = (Page<SysDictData>) selectByCondition(gcode, pid, label);
        return list;
    }


}
