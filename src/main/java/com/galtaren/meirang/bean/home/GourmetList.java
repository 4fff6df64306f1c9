package com.galtaren.meirang.bean.home;

import com.galtaren.meirang.bean.DataList;

/**
 * A page of posts (forum/list, forum/list/uid).
 */
public class GourmetList extends DataList<GourmentBean> {
}
