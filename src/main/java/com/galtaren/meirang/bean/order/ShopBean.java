package com.galtaren.meirang.bean.order;

import com.galtaren.meirang.bean.DataList;

/**
 * 预购商品列表
 */
public class ShopBean extends DataList<ProductBean> {
}
