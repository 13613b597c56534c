/*
 * Manages system users: validated create and update with password hashing, replace-all role and
 * org/department links, soft delete, and filtered or paged searches. insert and update both call
 * checkBeforeSave first. It throws IllegalArgumentException on missing fields or on a clash with
 * another undeleted user, so nothing is written for rejected input. Passwords are stored as hex
 * MD5 digests from encryptPwd, and update compares against the stored digest to tell an unchanged
 * password from a new one.
 */
package com.garnotra.sso.business.biz;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.garnotra.sso.business.entity.SysUser;
import com.garnotra.sso.business.mapper.SysUserDao;
import com.garnotra.sso.business.pagination.PageRequest;
import com.ync365.sso.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.shiro.crypto.hash.SimpleHash;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

/**
 * 功能描述:  用户业务处理类
 *
 */
@Service
public class SysUserBiz {

	@Autowired
	private SysUserDao sysUserDao;

	/**
	 * 保存前校验用户信息：1）用户名、密码、姓名不能为空；2）证件类型+证件号、手机号、电子邮箱、微信、QQ至少输入一项；3）用户名及已输入的各项均不能与其他未删除用户重复
	 */
	private boolean checkBeforeSave(SysUser entity){
		// rst is set false only right before a throw, so this method either returns true or
		// throws.
		boolean rst = true;
		if(StringUtil.isBlank(entity.getUserName())){
			rst = false;
			throw new IllegalArgumentException("用户名不能为空");
		}
		if(StringUtil.isBlank(entity.getPassword())){
			rst = false;
			throw new IllegalArgumentException("密码不能为空");
		}
		if(StringUtil.isBlank(entity.getRealName())){
			rst = false;
			throw new IllegalArgumentException("姓名不能为空");
		}
		// A card counts only if both type and number are present; otherwise at least one of
		// mobile, email, WeChat or QQ must be non-blank.
		if((StringUtil.isBlank(entity.getCardTypeId()) || StringUtil.isBlank(entity.getCardNum()))
				&& StringUtil.isBlank(entity.getMobile())
				&& StringUtil.isBlank(entity.getEmail())
				&& StringUtil.isBlank(entity.getWeChat())
				&& StringUtil.isBlank(entity.getQq())){
			rst = false;
			throw new IllegalArgumentException("以下几项至少输入一种：1）证件类型+证件号；2）手机号；3）电子邮箱；4）微信；5）QQ");
		}
		Example ex = new Example(SysUser.class);
		// Builds one OR group per supplied identifier, each also requiring deleted=false. The
		// user-name group compares upper(user_name) with the upper-cased input, so "admin" and
		// "ADMIN" clash.
		Example.Criteria crit = ex.or().andCondition("upper(user_name)=",entity.getUserName().toUpperCase())
				.andEqualTo("deleted",false);
		// When an id is set, as on update, every group excludes that id so the user does not clash
		// with its own row.
		if(StringUtil.isNotBlank(entity.getId())){
			crit.andNotEqualTo("id",entity.getId());
		}
		Example.Criteria critTmp;
		if(StringUtil.isNotBlank(entity.getCardTypeId()) && StringUtil.isNotBlank(entity.getCardNum())){
			critTmp = ex.or().andEqualTo("cardTypeId", entity.getCardTypeId())
					.andEqualTo("cardNum", entity.getCardNum())
					.andEqualTo("deleted",false);
			if(StringUtil.isNotBlank(entity.getId())){
				critTmp.andNotEqualTo("id",entity.getId());
			}
		}
		if(StringUtil.isNotBlank(entity.getMobile())) {
			critTmp= ex.or().andEqualTo("mobile", entity.getMobile())
					.andEqualTo("deleted",false);
			if(StringUtil.isNotBlank(entity.getId())){
				critTmp.andNotEqualTo("id",entity.getId());
			}
		}
		if(StringUtil.isNotBlank(entity.getEmail())) {
			critTmp= ex.or().andEqualTo("email", entity.getEmail())
					.andEqualTo("deleted",false);
			if(StringUtil.isNotBlank(entity.getId())){
				critTmp.andNotEqualTo("id",entity.getId());
			}
		}
		if(StringUtil.isNotBlank(entity.getWeChat())) {
			critTmp= ex.or().andEqualTo("weChat", entity.getWeChat())
					.andEqualTo("deleted",false);
			if(StringUtil.isNotBlank(entity.getId())){
				critTmp.andNotEqualTo("id",entity.getId());
			}
		}
		if(StringUtil.isNotBlank(entity.getQq())) {
			critTmp= ex.or().andEqualTo("qq", entity.getQq())
					.andEqualTo("deleted",false);
			if(StringUtil.isNotBlank(entity.getId())){
				critTmp.andNotEqualTo("id",entity.getId());
			}
		}
		// One query returns every undeleted user matching any group; a non-empty result means at
		// least one clash.
		List<SysUser> list = sysUserDao.selectByExample(ex);
		if(null != list && !list.isEmpty()) {
			String msg = "";
			// Index 0 to 5 follows the order of the checks below, so each clash reason is appended
			// once even when several rows match it.
			boolean[] flag = {false, false, false,false,false,false};//用户名、证件类型+证件号、手机号、电子邮箱、微信、QQ是否相同标识
			for(SysUser temp: list){
				int i = 0;
				if(!flag[i] && entity.getUserName().equalsIgnoreCase(temp.getUserName())){
					flag[i] = true;
					msg +="、相同用户名";
				}
				i ++;
				if(StringUtil.isNotBlank(entity.getCardTypeId()) && StringUtil.isNotBlank(entity.getCardNum())
						&&!flag[i] && entity.getCardTypeId().equals(temp.getCardTypeId()) && entity.getCardNum().equals(temp.getCardNum()) ){
					flag[i] = true;
					msg +="、相同证件类型和证件号";
				}
				i ++;
				if(StringUtil.isNotBlank(entity.getMobile())){
					if(!flag[i] && entity.getMobile().equals(temp.getMobile())){
						flag[i] = true;
						msg +="、相同手机号";
					}
				}
				i ++;
				if(StringUtil.isNotBlank(entity.getEmail())){
					if(!flag[i] && entity.getEmail().equals(temp.getEmail())){
						flag[i] = true;
						msg +="、相同电子邮箱";
					}
				}
				i ++;
				if(StringUtil.isNotBlank(entity.getWeChat())){
					if(!flag[i] && entity.getWeChat().equals(temp.getWeChat())){
						flag[i] = true;
						msg +="、相同微信";
					}
				}
				i ++;
				if(StringUtil.isNotBlank(entity.getQq())){
					if(!flag[i] && entity.getQq().equals(temp.getQq())){
						flag[i] = true;
						msg +="、相同QQ";
					}
				}
			}
			// msg starts with "、", which substring(1) strips. Matches on user name and mobile give
			// "已存在相同用户名、相同手机号的记录".
			msg = "已存在" + msg.substring(1) + "的记录";
			rst = false;
			throw new IllegalArgumentException(msg);
		}
		return rst;
	}

	@Transactional
  	public int insert(SysUser entity, String roleIds,String orgAndDeptIds) {
		if(checkBeforeSave(entity)){
			// Before the insert, deleted is forced to false, the create time is set and the
			// plaintext password is replaced by its digest.
			entity.setDeleted(false);
			//设置创建时间
			entity.setCreateTime(new Date());
	        //加密
			entity.setPassword(encryptPwd(entity.getPassword()));
			int i = sysUserDao.insertSelective(entity);
			if(i > 0){
				//保存用户和角色对应关系
				if(StringUtil.isNotBlank(roleIds)){
					List<Map<String,Object>> maplist = new ArrayList<Map<String,Object>>();
					// Example: roleIds "r1,r2" becomes [{roleId=r1}, {roleId=r2}], saved against
					// the new user's id.
					for(String roleId: roleIds.split(",")){
						Map<String,Object> map = new HashMap<String,Object>();
						map.put("roleId",roleId);
						maplist.add(map);
					}
					sysUserDao.saveUserMRole(maplist,entity.getId());
				}
				//保存用户和机构部门对应关系
				if(StringUtil.isNotBlank(orgAndDeptIds)){
					List<Map<String,Object>> maplist = new ArrayList<Map<String,Object>>();
					for(String orgAndDeptId: orgAndDeptIds.split(",")){
						Map<String,Object> map = new HashMap<String,Object>();
						// The limit -1 keeps trailing empty strings: "o1|d1,o2|" gives {orgId=o1,
						// deptId=d1} and {orgId=o2, deptId=""}. An entry with no '|' has one
						// element, so [1] throws and the insert rolls back.
						String[] orgAndDept = orgAndDeptId.split("\\|",-1);
						map.put("orgId",orgAndDept[0]);
						map.put("deptId",orgAndDept[1]);
						maplist.add(map);
					}
					sysUserDao.saveUserMOrgDept(maplist,entity.getId());
				}
			}
			return i;
		}
		return -1;
  	}

  	@Transactional
	public int update(SysUser entity, String roleIds,String orgAndDeptIds) {
		if(checkBeforeSave(entity)){
			SysUser temp = sysUserDao.selectByPrimaryKey(entity.getId());
			// The incoming password is hashed only when it differs from the stored digest, so a
			// caller that sends the stored digest back keeps the password unchanged. The id must
			// name an existing user, since the stored row is read directly.
			if(!temp.getPassword().equals(entity.getPassword())){
				entity.setPassword(encryptPwd(entity.getPassword()));
			}
			int i = sysUserDao.updateByPrimaryKeySelective(entity);
			// When the row was updated, both link sets are replaced rather than merged: each is
			// deleted and rewritten, so a blank roleIds or orgAndDeptIds clears that set.
			if(i > 0){
				//先删除已有的用户和角色关系
				sysUserDao.deleteUserMRole(entity.getId());
				//然后再保存用户和角色对应关系
				if(StringUtil.isNotBlank(roleIds)){
					List<Map<String,Object>> maplist = new ArrayList<Map<String,Object>>();
					for(String roleId: roleIds.split(",")){
						Map<String,Object> map = new HashMap<String,Object>();
						map.put("roleId",roleId);
						maplist.add(map);
					}
					sysUserDao.saveUserMRole(maplist,entity.getId());
				}
				//先删除已有的用户和机构部门关系
				sysUserDao.deleteUserMOrgDept(entity.getId());
				//保存用户和机构部门对应关系
				if(StringUtil.isNotBlank(orgAndDeptIds)){
					List<Map<String,Object>> maplist = new ArrayList<Map<String,Object>>();
					for(String orgAndDeptId: orgAndDeptIds.split(",")){
						Map<String,Object> map = new HashMap<String,Object>();
						// Same "orgId|deptId" parsing as insert; an empty deptId is kept as "".
						String[] orgAndDept = orgAndDeptId.split("\\|",-1);
						map.put("orgId",orgAndDept[0]);
						map.put("deptId",orgAndDept[1]);
						maplist.add(map);
					}
					sysUserDao.saveUserMOrgDept(maplist,entity.getId());
				}
			}
			return i;
		}
		return -1;
	}

  	/**
  	 * 伪删除，把deleted设为true
  	 * @param id
  	 * @return
  	 */
  	@Transactional
  	public int delete(String id) {
		// Soft delete: only id and deleted are set, so the selective update changes just the
		// deleted column and role and org links stay.
		SysUser entity = new SysUser();
  		entity.setId(id);
		entity.setDeleted(true);
		int i = sysUserDao.updateByPrimaryKeySelective(entity);
  		return i;
  	}
  	
  	public SysUser selectById(String id) {
  		SysUser entity = sysUserDao.selectById(id);
  		return entity;
  	}

  	public List<SysUser> selectByCondition(String userName, String cardTypeId, String cardNum, String mobile, String email, String weChat, String qq, String realName, String status) {
  		Example example = new Example(SysUser.class);
  		Example.Criteria crit = example.createCriteria();
		// Only rows with deleted = "0" are returned. Each other filter is added only when
		// non-blank: user name through a raw like condition on user_name, card type and status as
		// exact matches, the rest as substring matches.
		crit.andEqualTo("deleted","0");
  		if(StringUtil.isNotBlank(userName)){
  			crit.andCondition("user_name like ","%"+userName+"%");
  		}
  		if(StringUtil.isNotBlank(cardTypeId)){
  			crit.andEqualTo("cardTypeId", cardTypeId);
  		}
  		if(StringUtil.isNotBlank(cardNum)){
  			crit.andLike("cardNum", "%"+cardNum+"%");
  		}
  		if(StringUtil.isNotBlank(mobile)){
  			crit.andLike("mobile","%"+mobile+"%");
  		}
		if(StringUtil.isNotBlank(email)){
			crit.andLike("email","%"+email+"%");
		}
		if(StringUtil.isNotBlank(weChat)){
			crit.andLike("weChat","%"+weChat+"%");
		}
		if(StringUtil.isNotBlank(qq)){
			crit.andLike("qq","%"+qq+"%");
		}
		if(StringUtil.isNotBlank(realName)){
			crit.andLike("realName","%"+realName+"%");
		}
		if(StringUtil.isNotBlank(status)){
			crit.andEqualTo("status", status);
		}
  		List<SysUser> list = sysUserDao.selectByExample(example);
  		return list;
  	}
  	
  	public Page<SysUser> selectPageByCondition(PageRequest pr,String userName, String cardTypeId, String cardNum, String mobile, String email, String weChat, String qq, String realName, String status){
  		// Same PageHelper pattern as for roles: paging and create_time desc order attach to the
  		// single query run by selectByCondition, so the cast to Page holds.
  		PageHelper.startPage(pr.getPageNo(), pr.getPageSize(), "create_time desc");  		
  		Page<SysUser> list = (Page<SysUser>) selectByCondition(userName, cardTypeId, cardNum, mobile, email, weChat, qq, realName, status);
  		return list;
  	}

	private String getStringRandom(int length) {
		String val = "";
		Random random = new Random();
		//参数length，表示生成几位随机数
		for(int i = 0; i < length; i++) {
			// Each of the length characters is a digit or a letter with equal chance. Letters
			// split evenly between upper case (from 65, 'A') and lower case (from 97, 'a'); length
			// 4 may give "a7Q2".
			String charOrNum = random.nextInt(2) % 2 == 0 ? "char" : "num";
			//输出字母还是数字
			if( "char".equalsIgnoreCase(charOrNum) ) {
				//输出是大写字母还是小写字母
				int temp = random.nextInt(2) % 2 == 0 ? 65 : 97;
				val += (char)(random.nextInt(26) + temp);
			} else if( "num".equalsIgnoreCase(charOrNum) ) {
				val += String.valueOf(random.nextInt(10));
			}
		}
		return val;
	}

    private String encryptPwd(String pwd){
    	// Single unsalted MD5 pass, hex-encoded to 32 characters. Equal inputs always give equal
    	// digests, which update's password comparison depends on.
    	return new SimpleHash("MD5", pwd).toHex();
	}



	@Transactional
    public int updateUserPwd(String id, String pwd){
		// Only id and the hashed password are set, so the selective update leaves every other
		// column alone.
		SysUser user = new SysUser();
		user.setId(id);
		user.setPassword(encryptPwd(pwd));
		return sysUserDao.updateByPrimaryKeySelective(user);
	}

	@Transactional
	public int updateSysUser(SysUser user){
		// Writes the non-null fields as given, without checkBeforeSave or password hashing.
		return sysUserDao.updateByPrimaryKeySelective(user);
	}

	public List<SysUser> selectSynByCondition(String userName, String cardTypeId, String cardNum, String mobile, String email, String weChat, String qq, String realName) {
		Example example = new Example(SysUser.class);
		Example.Criteria crit = example.createCriteria();
		// Same filters as selectByCondition minus status, with deleted compared to false.
		crit.andEqualTo("deleted",false);
		if(StringUtil.isNotBlank(userName)){
			crit.andCondition("user_name like ","%"+userName+"%");
		}
		if(StringUtil.isNotBlank(cardTypeId)){
			crit.andEqualTo("cardTypeId", cardTypeId);
		}
		if(StringUtil.isNotBlank(cardNum)){
			crit.andLike("cardNum", "%"+cardNum+"%");
		}
		if(StringUtil.isNotBlank(mobile)){
			crit.andLike("mobile","%"+mobile+"%");
		}
		if(StringUtil.isNotBlank(email)){
			crit.andLike("email","%"+email+"%");
		}
		if(StringUtil.isNotBlank(weChat)){
			crit.andLike("weChat","%"+weChat+"%");
		}
		if(StringUtil.isNotBlank(qq)){
			crit.andLike("qq","%"+qq+"%");
		}
		if(StringUtil.isNotBlank(realName)){
			crit.andLike("realName","%"+realName+"%");
		}
		List<SysUser> list = sysUserDao.selectByExample(example);
		return list;
	}

	/**
	 * 通过证件类型+证件号、手机号、电子邮箱、微信、QQ等信息精确查询未删除用户，未输入任何一项时返回空列表
	 */
	public List<SysUser> selectUserByCondition(String cardTypeId, String cardNum, String mobile, String email, String weChat, String qq){
		Example example = new Example(SysUser.class);
		Example.Criteria crit = example.createCriteria();
		// All supplied identifiers are ANDed as exact matches, and a card needs both type and
		// number. The deleted condition is always first, so only mobile gives 2 conditions and the
		// query runs; nothing given leaves 1, and an empty list is returned without querying.
		crit.andEqualTo("deleted","0");
		if(StringUtil.isNotBlank(cardTypeId) && StringUtil.isNotBlank(cardNum)){
			crit.andEqualTo("cardTypeId",cardTypeId);
			crit.andEqualTo("cardNum",cardNum);
		}
		if(StringUtil.isNotBlank(mobile)){
			crit.andEqualTo("mobile",mobile);
		}
		if(StringUtil.isNotBlank(email)){
			crit.andEqualTo("email",email);
		}
		if(StringUtil.isNotBlank(weChat)){
			crit.andEqualTo("weChat",weChat);
		}
		if(StringUtil.isNotBlank(qq)){
			crit.andEqualTo("qq",qq);
		}
		List<SysUser> list = new ArrayList<SysUser>();
		if(crit.getCriteria().size() > 1){//大于1表示除deleted条件外至少还有一项查询条件
			list = sysUserDao.selectByExample(example);
		}
		return list;
	}
}
