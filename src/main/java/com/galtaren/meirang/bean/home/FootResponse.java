package com.galtaren.meirang.bean.home;

import com.galtaren.meirang.bean.DataList;
import com.galtaren.meirang.bean.order.ProductBean;

/**
 * A page of the footprint (foot/print): the products the user has viewed.
 */
public class FootResponse extends DataList<ProductBean> {
}
