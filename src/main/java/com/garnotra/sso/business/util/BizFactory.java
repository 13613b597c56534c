/*
 * Static accessors that look up the SysDictDataBiz and PubDivisionBiz beans by type from the
 * Spring context through SpringContextHolder on every call, with nothing cached here.
 */
package com.garnotra.sso.business.util;

import com.garnotra.sso.business.biz.PubDivisionBiz;
import com.garnotra.sso.business.biz.SysDictDataBiz;

import xorg.springframework.context.SpringContextHolder;

public class BizFactory {

    public static SysDictDataBiz getSysDictDataBiz() {
        return SpringContextHolder.getBean(SysDictDataBiz.class);
    }

    public static PubDivisionBiz getPubDivisionBiz() {
        return SpringContextHolder.getBean(PubDivisionBiz.class);
    }

}
