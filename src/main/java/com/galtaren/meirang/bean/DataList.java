/*
 * Shared shape of a paged answer. Subclasses fix the element type, and the three fields are plain
 * data that nothing here checks against each other.
 */
package com.galtaren.meirang.bean;

import java.util.List;

/**
 * 分页数据：records 为本页记录，total 为总条数。
 * MyUtils.findPage 返回的分页状态里 pages 为已加载的页数。
 */
public class DataList<T> {
    /**
     * records stays null until it is set, so check it before iterating.
     */
    private List<T> records;
    private int total;
    private int pages;

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
