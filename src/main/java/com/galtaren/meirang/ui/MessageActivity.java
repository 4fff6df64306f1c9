/*
 * Shows a paged message list with pull-to-refresh. initData and pull-down both request page 1, and
 * pull-up requests the next page only when MyUtils.pageHasNext allows it. Each response comes back
 * through dataBack under request code 1 as a JSON string. It is parsed into a MessageResponse and
 * handed with pageNo to MyUtils.findPage, whose returned DataList replaces pageData for the next
 * pull-up.
 */
package com.galtaren.meirang.ui;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.DataList;
import com.galtaren.meirang.bean.MessageResponse;
import com.galtaren.meirang.ui.adapter.MessageAdapter;
import com.galtaren.meirang.utils.MyUtils;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.pl_message)
    PullToRefreshListView plMessage;
    private MessageAdapter adapter;
    private int pageNo=1;
    private DataList pageData = new DataList();

    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("消息");
        adapter = new MessageAdapter(this);
        MyUtils.initListView(plMessage, adapter, this);
    }

    @Override
    public void initData() {
        findPage(1);
    }
    private void findPage(int pageNo) {
        // A page size of 10 must match the 10 passed to MyUtils.findPage and pageHasNext. Request
        // code 1 is what dataBack filters on.
        httpCent.getMessage(pageNo,10,this,1);
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        // Only code 1 is handled here; the superclass call above gets every response first.
        if (requestCode==1) {
            // The cast assumes the response arrives as a String.
            MessageResponse messageResponse = JSONObject.parseObject((String) data, MessageResponse.class);
            this.pageData=MyUtils.findPage(pageData,pageNo,10,plMessage,adapter,messageResponse);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        super.onPullDownToRefresh(refreshView);
        // pageNo is reset before the request because dataBack passes pageNo, not the page that was
        // requested, to MyUtils.findPage.
        pageNo=1;
        findPage(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        super.onPullUpToRefresh(refreshView);
        // The next page number comes from pageData.getPages(); if it reports 2, page 3 is
        // requested.
        pageNo=pageData.getPages()+1;
        if (MyUtils.pageHasNext(pageData,10,plMessage)){
            findPage(pageNo);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_message;
    }
}
