package com.galtaren.meirang.bean;

/**
 * An applied invoice: id is sent with the order, type 1 is personal and anything else company.
 */
public class InvoiceBean {

    private int id;
    private int type;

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
}
