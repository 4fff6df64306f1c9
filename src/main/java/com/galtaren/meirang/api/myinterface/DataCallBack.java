package com.galtaren.meirang.api.myinterface;

/**
 * 网络请求的回调
 */
public interface DataCallBack {

    /**
     * 数据返回
     *
     * @param data        返回的数据
     * @param requestCode 请求码
     */
    void dataBack(Object data, int requestCode);

    /**
     * 错误信息返回
     */
    void errorBack(String msg, int requestCode);

    /**
     * 请求结束
     */
    void finishBack();

    /**
     * 状态处理
     */
    void solve(String msg);
}
