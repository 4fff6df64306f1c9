/*
 * Maps one row of the LiteOrm search_history table. AssignType.BY_MYSELF makes LiteOrm use the id
 * passed to the constructor instead of generating one, so the caller must always supply it.
 */
package com.galtaren.meirang.bean.database;

import com.litesuits.orm.db.annotation.AssignType;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;

/**
 * 搜索历史：id 为关键字的 hashCode，同一关键字只存一次
 */
@Table("search_history")
public class SearchHistoryModel {
    @PrimaryKey(AssignType.BY_MYSELF)
    private int id;
    private String keyword;

    public SearchHistoryModel(int id, String keyword) {
        this.id = id;
        this.keyword = keyword;
    }

    public int getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }
}
