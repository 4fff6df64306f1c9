/*
 * Holds one store banner entry. The class offers getters only, so nothing here changes a banner
 * once its fields are filled.
 */
package com.galtaren.meirang.bean.store;

/**
 * 商城轮播图：img 为图片的相对路径；productId 不为 0 时点开该商品，否则 type 为 0 时打开网页 url
 */
public class BannerBean {
    private int id;
    private String img;
    private int productId;
    private int type;
    private String url;

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getProductId() {
        return productId;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
