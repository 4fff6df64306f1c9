/*
 * Holds one province's id and display name with plain getters and setters and no checks.
 */
package com.galtaren.meirang.bean;

/**
 * 省份
 */
public class ProvinceBean {
    private int id;
    private String provinceName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
