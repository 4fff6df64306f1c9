package com.galtaren.meirang.event;

/**
 * 加盟申请已提交：我的页面重新读取加盟信息。
 */
public class ShareEventBus {
}
