/*
 * Holds what the app sends to commit an order: the delivery address id, the invoice value, the
 * user id, the requested send time and the list of ordered lines. Each field keeps its default,
 * null or 0, until its setter runs, so a value that is never set goes out as that default or stays
 * null.
 */
package com.galtaren.meirang.bean.order;

import java.util.List;

/**
 * The JSON body of order/commit, written with fastjson through the getters.
 */
public class CommitParams {

    private String sendTime;
    private int addressId;
    private int invoice;
    private String uid;
    /**
     * Each entry is one product line. The list is stored as passed, not copied, so later changes
     * to it show up in what is serialized.
     */
    private List<ProductBean> product;

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public int getInvoice() {
        return invoice;
    }

    public void setInvoice(int invoice) {
        this.invoice = invoice;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public List<ProductBean> getProduct() {
        return product;
    }

    public void setProduct(List<ProductBean> product) {
        this.product = product;
    }

    /**
     * One ordered line: the product id and its quantity, both as strings.
     */
    public static class ProductBean {
        private String num;
        private String productId;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
    }
}
