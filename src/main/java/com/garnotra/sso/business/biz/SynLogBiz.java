/*
 * Reads and writes sync log records through a tk.mybatis mapper. It offers a paged listing with
 * the newest first, an insert of only the non-null fields, and an unpaged search by a substring of
 * the log content, plus an MD5 hex helper.
 */
package com.garnotra.sso.business.biz;

import com.github.pagehelper.PageHelper;
import com.garnotra.sso.business.entity.SynLog;
import com.garnotra.sso.business.mapper.SynLogDao;
import com.garnotra.sso.business.pagination.Page;
import com.garnotra.sso.business.pagination.PageBuilder;
import com.garnotra.sso.business.pagination.PageRequest;

import java.util.List;

import org.apache.commons.codec.digest.DigestUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class SynLogBiz {
	@Autowired
	private SynLogDao synLogDao;

	public Page<SynLog> findSynLogList(PageRequest pageRequest) {
		// startPage applies only to the next query on this thread, so the select is paged and
		// sorted by CREAT_TIME descending. The count query after it is not paged and gives the
		// total over all rows.
		PageHelper.startPage(pageRequest.getPageNo(), pageRequest.getPageSize(), " CREAT_TIME DESC");
		Example example = new Example(SynLog.class);
		List<SynLog> list = synLogDao.selectByExample(example);
		int total = synLogDao.selectCountByExample(example);
		return PageBuilder.buildPage(pageRequest, list, total);
	}

	/**
	 * 新增同步日志
	 *
	 * @param entity
	 */
	public int save(SynLog entity) {
		return synLogDao.insertSelective(entity);
	}

	public List<SynLog> selectSynLogList(String logContent){
		Example example = new Example(SynLog.class);
		Example.Criteria criteria = example.createCriteria();
		// A null or empty filter returns every row; otherwise rows whose logContent contains the
		// text anywhere match.
		if(logContent!=null&&!logContent.equals("")){
			criteria.andLike("logContent", "%" + logContent + "%");
		}
		List<SynLog> list = synLogDao.selectByExample(example);

		return list;
	}

	public String StringToMd5String(String text)
	{
		// Gives the 32-character lowercase hex MD5 of the text's UTF-8 bytes.
		String encodeStr= DigestUtils.md5Hex(text);
		return encodeStr;
	}

}
