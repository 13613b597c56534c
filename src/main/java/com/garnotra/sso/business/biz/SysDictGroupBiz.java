/*
 * Manages dictionary groups through two mappers. Saves first run a code check, then insert or
 * update the group row. Deletes remove the group and then the dictionary data rows whose gcode
 * matches the group's code. Queries filter by fuzzy code and name, and can be paged. update and
 * delete clear every entry of the sso_cache cache; insert does not. A failed check is reported by
 * throwing IllegalArgumentException.
 */
package com.garnotra.sso.business.biz;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.garnotra.sso.business.entity.SysDictData;
import com.garnotra.sso.business.entity.SysDictGroup;
import com.garnotra.sso.business.mapper.SysDictDataDao;
import com.garnotra.sso.business.mapper.SysDictGroupDao;
import com.garnotra.sso.business.pagination.PageRequest;
import com.ync365.sso.util.StringUtil;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

/**
 * 数据字典分组
 */
@Service
public class SysDictGroupBiz {

    @Autowired
    private SysDictGroupDao sysDictGroupDao;

    @Autowired
    private SysDictDataDao sysDictDataDao;

    /**
     * 录入前检查, 如检查不通过会抛出 IllegalArgumentException
     *
     * @param entity
     * @return
     */
    private boolean checkBeforeSave(SysDictGroup entity) {
        boolean rst = true;
        // A blank code is rejected before the uniqueness query runs.
        if (StringUtil.isBlank(entity.getCode())) {
            rst = false;
            throw new IllegalArgumentException("分组编码不能为空");
        }

        // 检查分组编码是否存在
        Example ex = new Example(SysDictGroup.class);
        // The comparison ignores case: upper(code) in SQL is matched against the upper-cased
        // input, so saving "ab" conflicts with an existing "AB".
        Example.Criteria crit = ex.or()
                .andCondition("upper(code)=", entity.getCode().toUpperCase());
        // When the entity has an id, as on update, its own row is excluded so that re-saving a
        // group with its own code is not a conflict; without an id every row counts.
        if (StringUtil.isNotBlank(entity.getId())) {
            crit.andNotEqualTo("id", entity.getId());
        }
        // Any count above zero means another group already holds this code.
        int cnt = sysDictGroupDao.selectCountByExample(ex);
        if (cnt > 0) {
            rst = false;
            throw new IllegalArgumentException("分组编码冲突");
        }
        return rst;
    }

    /**
     * 保存
     *
     * @param entity
     */
    @Transactional
    public int insert(SysDictGroup entity) {
        if (checkBeforeSave(entity)) {
            // The creation time is stamped only on insert.
            entity.setCreateTime(new Date());
            int i = sysDictGroupDao.insertSelective(entity);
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
    public int update(SysDictGroup entity) {
        if (checkBeforeSave(entity)) {
            // The selective update writes only the entity's non-null fields and leaves the other
            // columns as stored.
            int i = sysDictGroupDao.updateByPrimaryKeySelective(entity);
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
        // The group is read before it is deleted because its code is needed afterwards to find its
        // data rows.
        SysDictGroup sysDictGroup=sysDictGroupDao.selectByPrimaryKey(id);
        int i = sysDictGroupDao.deleteByPrimaryKey(id);
        // Data rows are removed only when a group row was actually deleted; both deletes run in
        // the same transaction.
        if(i>0) {
            SysDictData record=new SysDictData();
            record.setGcode(sysDictGroup.getCode());
            // Deleting by a record with only gcode set removes every data row carrying that group
            // code.
            sysDictDataDao.delete(record);
        }
        return i;
    }

    /**
     * 根据id获取数据
     *
     * @param id
     * @return
     */
    public SysDictGroup selectById(String id) {
        SysDictGroup entity = sysDictGroupDao.selectByPrimaryKey(id);
        return entity;
    }

    /**
     * 按编码和名称模糊查询分组
     *
     * @param code
     * @param name
     * @return
     */
    public List<SysDictGroup> selectByCondition(String code, String name) {
        Example example = new Example(SysDictGroup.class);
        Example.Criteria crit = example.createCriteria();
        // Results are ordered by code, ascending.
        example.setOrderByClause("code asc");

        if (StringUtil.isNotBlank(code)) {
            // The filter is wrapped in % on both sides, so it matches a substring: "ab" matches
            // "xaby".
            crit.andLike("code", "%" + code + "%");
        }
        if (StringUtil.isNotBlank(name)) {
            crit.andLike("name", "%" + name + "%");
        }
        List<SysDictGroup> list = sysDictGroupDao.selectByExample(example);
        return list;
    }

    /**
     * 分页列表
     *
     * @param pr
     * @param code
     * @param label
     * @return
     */
    public Page<SysDictGroup> selectPageByCondition(PageRequest pr, String code, String label) {
        //所有列及分页
        PageHelper.startPage(pr.getPageNo(), pr.getPageSize(), "code asc");
        // PageHelper.startPage applies to the next query on this thread, which is the
        // selectByExample inside selectByCondition, so the list comes back as a Page and the cast
        // holds. The label argument is used as the name filter.
        Page<SysDictGroup> list = (Page<SysDictGroup>) selectByCondition(code, label);
        return list;
    }


}
