/*
 * Holds one city's id and display name with plain getters and setters and no checks.
 */
package com.galtaren.meirang.bean;

/**
 * 城市
 */
public class CityBean {
    private int id;
    private String cityName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
