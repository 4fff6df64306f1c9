package com.galtaren.meirang.bean.home;

import com.galtaren.meirang.bean.DataList;

/**
 * A page of ranking entries.
 */
public class PageBean extends DataList<RankBean> {
}
