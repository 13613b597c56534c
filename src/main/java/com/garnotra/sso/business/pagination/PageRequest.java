/*
 * Carries a page number and page size with no setters, so both stay fixed after construction.
 */
package com.garnotra.sso.business.pagination;

import java.io.Serializable;

/**
 * @Description: 分页请求参数
 */
public class PageRequest implements Serializable {

    private static final long serialVersionUID = 3259419235791425620L;

    private int pageNo;

    private int pageSize;

    /**
     * Values are not checked; zero or negative sizes pass through.
     */
    public PageRequest(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }
}
