/*
 * Wraps a query's result rows and total count in a Page built from the page request.
 */
package com.garnotra.sso.business.pagination;

import java.util.List;

/**
 * @Description: 分页构造方法
 */
public class PageBuilder {

    public static <T> Page<T> buildPage(PageRequest pageRequest, List<T> result, int total) {
        Page<T> page = new Page<>(pageRequest);
        page.setRows(result);
        page.setTotal(total);
        return page;
    }

    /**
     * Overload for long totals; an int total selects the int version, so count results of either
     * type need no cast.
     */
    public static <T> Page<T> buildPage(PageRequest pageRequest, List<T> result, long total){
        Page<T> page = new Page<>(pageRequest);
        page.setRows(result);
        page.setTotal(total);
        return page;
    }
}
