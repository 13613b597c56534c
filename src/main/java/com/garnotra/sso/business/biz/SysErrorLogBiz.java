/*
 * Stores error log entries and lists them page by page. The listing uses a sample entry whose set
 * fields act as equality filters, plus an ordering the caller supplies.
 */
package com.garnotra.sso.business.biz;

import com.github.pagehelper.PageHelper;
import com.garnotra.sso.business.entity.SysErrorLog;
import com.garnotra.sso.business.mapper.SysErrorLogDao;
import com.garnotra.sso.business.pagination.Page;
import com.garnotra.sso.business.pagination.PageBuilder;
import com.garnotra.sso.business.pagination.PageRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service("sysErrorLogBiz")
public class SysErrorLogBiz {

	private static final Logger logger = LoggerFactory.getLogger(SysErrorLogBiz.class);

	@Autowired
	private SysErrorLogDao sysErrorLogDao;

	public Integer insertSysErrorLogSelective(SysErrorLog sysErrorLog) {
		return sysErrorLogDao.insertSelective(sysErrorLog);
	}
	
	public Page<SysErrorLog> findSysErrorLogListByPage(SysErrorLog sysErrorLog, String orderByClause, PageRequest pageRequest) {
		 // Paging must be set before the query, because PageHelper applies it to the next select
		 // on this thread.
		 PageHelper.startPage(pageRequest.getPageNo(), pageRequest.getPageSize());
		 Example ex = new Example(SysErrorLog.class);
		 // Passing an object turns each of its non-null properties into an equality condition, so
		 // an empty sample matches every row.
		 ex.createCriteria().andEqualTo(sysErrorLog);
		 ex.setOrderByClause(orderByClause);
		com.github.pagehelper.Page<SysErrorLog> result = (com.github.pagehelper.Page<SysErrorLog>) this.sysErrorLogDao.selectByExample(ex);
		// PageHelper's page content and total are copied into the project's own Page type.
		return PageBuilder.buildPage(pageRequest, result.getResult(), result.getTotal());
	}
}
