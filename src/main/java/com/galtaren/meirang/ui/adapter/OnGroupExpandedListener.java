package com.galtaren.meirang.ui.adapter;

/**
 * This is a class with an empty method body, so a subclass overrides onGroupExpanded only if it
 * needs it.
 */
public class OnGroupExpandedListener {

    /**
     * 展开的组的组号
     * @param groupPosition 组号
     */
    void onGroupExpanded(int groupPosition){
    };
}
