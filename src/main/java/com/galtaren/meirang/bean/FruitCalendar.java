/*
 * Read-only month of a fruit calendar. With no setters, month and fruits keep their defaults of 0
 * and null unless the fields are filled directly, and the nested FruitsBean works the same way.
 */
package com.galtaren.meirang.bean;

import java.util.List;

/**
 * 水果日历的一个月：month 为 1 到 12，fruits 为当月的水果
 */
public class FruitCalendar {
    private int month;
    private List<FruitsBean> fruits;

    public int getMonth() {
        return month;
    }

    public List<FruitsBean> getFruits() {
        return fruits;
    }

    /**
     * 一种水果：name 为名称，img 为图片的相对路径
     */
    public static class FruitsBean {
        private String name;
        private String img;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }
}
