/*
 * Reads and maintains system parameters, with one thin mapper call per operation. The two list
 * queries build their criteria only from filters that are non-empty.
 */
package com.garnotra.sso.business.biz;

import com.garnotra.sso.business.entity.SysParameter;
import com.garnotra.sso.business.mapper.SysParameterDao;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class SysParameterBiz {
	@Autowired
	private SysParameterDao sysParameterDao;
	/**
	 * 根据条件获取系统参数列表
	 *
	 * @param parameterName
	 * @return
	 */
	public List<SysParameter> selectSysParameter(String parameterName) {
		Example example = new Example(SysParameter.class);
		Example.Criteria criteria = example.createCriteria();
		// A null or empty name gives an unfiltered list of every parameter.
		if (parameterName != null && !parameterName.equals("")) {
			criteria.andLike("name", "%" + parameterName + "%");
		}
		List<SysParameter> list = sysParameterDao.selectByExample(example);
		return list;
	}
	/**
	 * 根据条件获取系统参数列表
	 *
	 * @param map
	 * @return
	 */
	public List<SysParameter> selectSysParameter(Map<String,Object> map) {
		Example example = new Example(SysParameter.class);
		Example.Criteria criteria = example.createCriteria();
		// The map must be non-null. Name is matched as a substring and code exactly, and an empty
		// map returns every parameter.
		if (map.get("name") != null&&!"".equals(map.get("name"))){
			criteria.andLike("name", "%" + map.get("name") + "%");
		}
		if (map.get("code") != null&&!"".equals(map.get("code"))){
			criteria.andEqualTo("code",map.get("code"));
		}
		List<SysParameter> list=sysParameterDao.selectByExample(example);
		return list;
	}
    /**
     * 根据id删除相关数据
     *
     * @param id
     * @return
     */
    public int deleteSysParam(String id) {
        int i = sysParameterDao.deleteByPrimaryKey(id);
        return i;
    }
	/**
	 * 根据id查询系统参数
	 *
	 * @param id
	 * @return
	 */
	public SysParameter selctSysParame(String id) {
		SysParameter sysParameter = sysParameterDao.selectByPrimaryKey(id);
		return sysParameter;
	}
	/**
	 * 更新系统参数
	 *
	 * @param sysParam
	 * @return
	 */
	public int updateSysParam(SysParameter sysParam) {
		// Only non-null fields of sysParam are written. The result is the number of rows updated,
		// which is 0 if the id is absent.
		int i = sysParameterDao.updateByPrimaryKeySelective(sysParam);
		return i;
	}
    /**
     * 新增系统参数
     *
     * @param sysParameter
     * @return
     */
    public int saveSysParameter(SysParameter sysParameter) {
        // insertSelective leaves null fields out of the insert, so those columns take their
        // defaults.
        int i = sysParameterDao.insertSelective(sysParameter);
        return i;
    }

}
