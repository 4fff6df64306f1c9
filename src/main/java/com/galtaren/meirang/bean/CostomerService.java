/*
 * Immutable pair of title and answer text, set only in the constructor and with no setters.
 */
package com.galtaren.meirang.bean;

/**
 * 客服页的一条常见问题：分组标题和它的解答。
 */
public class CostomerService {
    private String title;
    private String content;

    public CostomerService(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
