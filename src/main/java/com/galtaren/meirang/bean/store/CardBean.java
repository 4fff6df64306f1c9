/*
 * Holds one purchasable card offer with its id, type code, name, price and description text.
 */
package com.galtaren.meirang.bean.store;

/**
 * 鲜果卡：type 1 月卡、2 季卡、3 年卡；explain 为会员卡说明
 */
public class CardBean {
    private int id;
    private int type;
    private String name;
    /**
     * The price is a double as received. The type code is not checked against 1 to 3 here, so any
     * other value is kept as it is.
     */
    private double price;
    private String explain;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}
