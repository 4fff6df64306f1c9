package com.galtaren.meirang.bean.order;

import com.galtaren.meirang.bean.DataList;

/**
 * 商品分页列表
 */
public class ProductResponse extends DataList<ProductBean> {
}
