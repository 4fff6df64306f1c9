package com.galtaren.meirang.widget.tag;

/**
 * 标签被点选：position 为标签在 adapter 中的位置，isSelected 为点后是否选中
 */
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, int position, boolean isSelected);
}
