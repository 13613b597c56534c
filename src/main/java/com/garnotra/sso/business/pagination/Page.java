/*
 * Holds one page of query results: it copies pageNo and pageSize from a PageRequest at
 * construction, and the caller later fills rows and total through setters.
 */
package com.garnotra.sso.business.pagination;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 分页结果
 */
public class Page<T> implements Serializable {

    private static final long serialVersionUID = -4725019284071533470L;

    private int pageNo;

    private int pageSize;

    private List<T> rows;

    private long total;

    /**
     * Until the setters run, rows is null and total is 0; PageRequest(2, 10) gives pageNo 2 and
     * pageSize 10.
     */
    public Page(PageRequest pageRequest) {
        this.pageNo = pageRequest.getPageNo();
        this.pageSize = pageRequest.getPageSize();
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
