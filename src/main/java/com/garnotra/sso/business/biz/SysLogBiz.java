/*
 * Records operation log entries and reads them back in three ways: a paged listing, a name search,
 * and a filtered listing limited to the modules the user's audit policy allows. The filtered
 * listing queries the database whenever the caller supplied a real filter. When only the module
 * restriction applies, it serves a JSON copy cached in Redis under a key derived from the module
 * set, and fills that cache on a miss.
 */
package com.garnotra.sso.business.biz;

import com.github.pagehelper.PageHelper;
import com.garnotra.sso.business.entity.SysLog;
import com.garnotra.sso.business.mapper.SysLogDao;
import com.garnotra.sso.business.pagination.Page;
import com.garnotra.sso.business.pagination.PageBuilder;
import com.garnotra.sso.business.pagination.PageRequest;
import com.garnotra.util.DataFormatUtils;
import com.ync365.sso.util.JacksonMapperUtil;
import com.ync365.sso.util.RedisShardUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class SysLogBiz {

    @Autowired
    private SysLogDao sysLogDao;

    @Autowired
    private SysLogAuditPolicyBiz auditPolicyBiz;

    public Page<SysLog> findSysLogList(PageRequest pageRequest) {
        //所有列及分页
        PageHelper.startPage(pageRequest.getPageNo(), pageRequest.getPageSize(), " CREAT_TIME DESC");
        Example example = new Example(SysLog.class);
        List<SysLog> list =this.sysLogDao.selectByExample(example);
        // The count runs unpaged in its own query, because startPage applied only to the select
        // before it.
        int total = sysLogDao.selectCountByExample(example);
        return PageBuilder.buildPage(pageRequest, list, total);
    }

    /**
     * 保存日志表
     */
    public int save(String logModule, String logContent) {
        // Account, name and IP are fixed values and the time is the current one; only module and
        // content come from the caller.
        SysLog sysLog= new SysLog();
        sysLog.setLogName("admin");
        sysLog.setLogModule(logModule);
        sysLog.setLogContent(logContent);
        sysLog.setCreatTime(new Date());
        sysLog.setLogIp("127.0.0.1");
        sysLog.setLogAccount("admin");
        return  sysLogDao.insertSelective(sysLog);
    }

    public int save(SysLog entity) {
        return sysLogDao.insertSelective(entity);
    }

    /**
     * 根据条件获取日志列表
     *
     * @param logName
     * @return
     */
    public List<SysLog> selectSysLogList(String logName) {
        Example example = new Example(SysLog.class);
        Example.Criteria criteria = example.createCriteria();
        // A null or empty logName leaves the criteria empty, so every log is listed.
        if (logName != null && !logName.equals("")) {
            criteria.andLike("logName", "%" + logName + "%");
        }
        List<SysLog> list = sysLogDao.selectByExample(example);
        return list;
    }

    public List<SysLog> selectSysLogListByParams(Map<String, Object> params, String userId) {

        List<SysLog> list = null;
        Example logExample = new Example(SysLog.class);

        Example.Criteria logCriteria = logExample.createCriteria();
        logExample.setOrderByClause("CREAT_TIME desc");
        //从数据库中获取审计管理角色模块信息
        Set<String> modules = auditPolicyBiz.getCurrentAuditPolicy(userId);
        // An empty module set adds no restriction and leaves all modules visible. The set must not
        // be null.
        if (!modules.isEmpty()) {
            logCriteria.andIn("logModule", new ArrayList<String>(modules));
        }
        // 仅含模块限制时的条件数, 超出即表示有查询条件
        int baseCriteriaSize = logCriteria.getCriteria().size();

        // params must be non-null; a missing, null or empty value adds no condition.
        if (!params.isEmpty()) {
            //根据条件查询
            if (params.containsKey("logName") && null != params.get("logName")&&!"".equals(params.get("logName"))) {
                logCriteria.andLike("logName", "%"+params.get("logName")+"%");
            }
            if (params.containsKey("logModule") && null != params.get("logModule")&&!"".equals(params.get("logModule"))) {
                logCriteria.andEqualTo("logModule", params.get("logModule"));
            }
            if (params.containsKey("beginTime") && null != params.get("beginTime")&&!"".equals(params.get("beginTime"))) {
                //获取下拉框小的时间
                logCriteria.andGreaterThanOrEqualTo("creatTime", DataFormatUtils.dateFormat("yyyy-MM-dd HH:mm:ss", params.get("beginTime").toString()));
            }
            if (params.containsKey("endTime") && null != params.get("endTime")&&!"".equals(params.get("endTime"))) {
                //获取下拉框大的时间
                logCriteria.andLessThanOrEqualTo("creatTime", DataFormatUtils.dateFormat("yyyy-MM-dd HH:mm:ss", params.get("endTime").toString()));
            }
        }
        // Comparing with the count taken before the filters shows whether any filter was added.
        // With modules {A, B} and no parameters, both counts are 1, so the Redis path is taken.
        if (logCriteria.getCriteria().size() > baseCriteriaSize) {
            //根据条件查询
            list = this.sysLogDao.selectByExample(logExample);
        } else {
            //查询redis中是否已存入数据
            String redisList = RedisShardUtil.getData("logList" + modules);
            // On a miss the same query runs, and its result is stored as JSON under "logList"
            // followed by the set's string form, such as "logList[A, B]".
            if (null == redisList || redisList.isEmpty()) {
                list = this.sysLogDao.selectByExample(logExample);
                RedisShardUtil.saveData("logList" + modules, JacksonMapperUtil.listToJson(list), 100);
            } else {
                list = JacksonMapperUtil.jsonToList(redisList, SysLog.class);
            }
        }
        return list;
    }

}
