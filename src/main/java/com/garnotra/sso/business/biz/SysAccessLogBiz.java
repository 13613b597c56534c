/*
 * Inserts access log rows and pages through them with a tk.mybatis mapper, filtering by a sample
 * record and a caller-given ordering.
 */
package com.garnotra.sso.business.biz;

import com.github.pagehelper.PageHelper;
import com.garnotra.sso.business.entity.SysAccessLog;
import com.garnotra.sso.business.mapper.SysAccessLogDao;
import com.garnotra.sso.business.pagination.Page;
import com.garnotra.sso.business.pagination.PageBuilder;
import com.garnotra.sso.business.pagination.PageRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service("sysAccessLogBiz")
public class SysAccessLogBiz {
	private static final Logger logger = LoggerFactory.getLogger(SysAccessLogBiz.class);

	@Autowired
	private SysAccessLogDao sysAccessLogDao;

    /**
	 * 新增一条访问日志
	*/
	public Integer insertSysAccessLogSelective(SysAccessLog sysAccessLog) {
		return this.sysAccessLogDao.insertSelective(sysAccessLog);
	}

	public Page<SysAccessLog> findSysAccessLogListByPage(SysAccessLog sysAccessLog, String orderByClause, PageRequest pageRequest) {
		PageHelper.startPage(pageRequest.getPageNo(), pageRequest.getPageSize());
		Example ex = new Example(SysAccessLog.class);
		// Adds an equality test for each non-null property of the sample, so an all-null sample
		// matches every row; the order clause goes into the SQL as given.
		ex.createCriteria().andEqualTo(sysAccessLog);
		ex.setOrderByClause(orderByClause);
		// The cast holds because PageHelper returns its own Page for the query started above, and
		// that Page carries both the rows and the total count.
		com.github.pagehelper.Page<SysAccessLog> result = (com.github.pagehelper.Page<SysAccessLog>)sysAccessLogDao.selectByExample(ex);
		return PageBuilder.buildPage(pageRequest, result.getResult(), result.getTotal());
	}
}
