/*
 * Builds an operation-log record from the acting user, menu, handler class and content, stamps it
 * with the client IP and current time, and persists it through the SysLogBiz bean fetched from the
 * Spring context.
 */
package com.garnotra.sso.business.util;

import com.garnotra.sso.business.biz.SysLogBiz;
import com.garnotra.sso.business.entity.SysLog;
import com.garnotra.sso.business.entity.SysUser;
import com.garnotra.util.ClientIpUtils;

import java.util.Date;

import xorg.springframework.context.SpringContextHolder;

public class SysLogUtils {

    public static void saveSysLog(SysUser user, String handleMenu, String content, String handlerClass) {
        // 保存操作日志
        SysLogBiz sysLogBiz = SpringContextHolder.getBean(SysLogBiz.class);
        SysLog log = new SysLog();
        // The user must be non-null, since its real name and user name fill the log's name and
        // account fields.
        log.setLogName(user.getRealName());
        log.setLogAccount(user.getUserName());
        log.setLogMenu(handleMenu);
        log.setLogModule(handlerClass);
        log.setLogContent(content);
        log.setLogIp(ClientIpUtils.getIp());
        log.setCreatTime(new Date());
        sysLogBiz.save(log);
    }
}
