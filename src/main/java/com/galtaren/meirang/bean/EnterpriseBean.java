/*
 * Describes one gift card with its price, freight and stock, plus a count that the UI keeps on the
 * same object. Because it is Serializable, the whole object can be put into an Intent or Bundle
 * extra.
 */
package com.galtaren.meirang.bean;

import java.io.Serializable;

/**
 * 礼品卡。sold 为还可购买的张数，count 为本地选中的张数（不来自服务端）。
 */
public class EnterpriseBean implements Serializable {
    private int id;
    private String name;
    private String image;
    private double pPrice;
    private double freight;
    private int sold;
    private int count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public double getPPrice() {
        return pPrice;
    }

    public void setPPrice(double pPrice) {
        this.pPrice = pPrice;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public int getSold() {
        return sold;
    }

    public void setSold(int sold) {
        this.sold = sold;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        // Accepts any int; nothing here keeps count between 0 and sold.
        this.count = count;
    }
}
