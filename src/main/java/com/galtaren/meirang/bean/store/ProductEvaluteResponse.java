/*
 * Models one page of product reviews by reusing the generic DataList page type, with RecordsBean
 * as its element. RecordsBean is a plain bean, not Parcelable, so it cannot be put into an Intent
 * as it is.
 */
package com.galtaren.meirang.bean.store;

import com.galtaren.meirang.bean.DataList;

/**
 * 商品评价分页：total 为评价总数
 */
public class ProductEvaluteResponse extends DataList<ProductEvaluteResponse.RecordsBean> {

    /**
     * 一条评价：nickname、headImg 为评价人，starNum 为星级，explain 为内容，imgs 为逗号分隔的图片，
     * fabulous 为点赞数，createTime 为显示用的时间文字
     */
    public static class RecordsBean {
        private int id;
        private int productId;
        /**
         * Star rating as an int; this class does not clamp it to any range.
         */
        private int starNum;
        private String explain;
        /**
         * A single string, not a list; callers split it themselves.
         */
        private String imgs;
        /**
         * Like count. This class only stores it, so a like is applied by setting the new value,
         * for example 4 becomes 5 through setFabulous(5).
         */
        private int fabulous;
        /**
         * A plain String here, unlike the CreateTimeBean used by orders and messages.
         */
        private String createTime;
        private String nickname;
        private String headImg;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getStarNum() {
            return starNum;
        }

        public void setStarNum(int starNum) {
            this.starNum = starNum;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public int getFabulous() {
            return fabulous;
        }

        public void setFabulous(int fabulous) {
            this.fabulous = fabulous;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }
    }
}
