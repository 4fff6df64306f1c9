/*
 * Reads a page of after-sale records, each with its order number, type, status, time text and
 * product lines.
 */
package com.galtaren.meirang.bean.store;

import java.util.List;

/**
 * A page of after-sale records (after/sale/list), read with Gson: field names are the JSON keys.
 */
public class SaleAfterBean {
    /**
     * Null if the response has no records key, so callers must check before iterating.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String orderNo;
        private int type;
        private int status;
        /** already formatted, shown as it is */
        private String createTime;
        private List<ProductListBean> productList;

        public String getOrderNo() {
            return orderNo;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        /**
         * A slimmer line than order.ProductListBean, with only the image, unit price and quantity.
         * The two classes share a simple name, so the imports decide which one is meant.
         */
        public static class ProductListBean {
            private String logImg;
            private double pPrice;
            private int num;

            public String getLogImg() {
                return logImg;
            }

            public double getPPrice() {
                return pPrice;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
