package com.galtaren.meirang.bean.home;

/**
 * The answer of forum/rank: a page of entries and the asking user's place (empty when unranked).
 */
public class RankResponse {

    private PageBean page;
    private String rank;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
