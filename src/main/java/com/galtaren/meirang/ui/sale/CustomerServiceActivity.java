/*
 * A help screen that shows a fixed list of question topics in an expandable list and asks the
 * server for contact details. The request is sent with code 1; when dataBack sees that code it
 * parses the JSON into bean, shows the hotline, and from then on the call row dials that number.
 * Until the response arrives, bean is null and tapping the call row does nothing.
 */
package com.galtaren.meirang.ui.sale;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.CostomerService;
import com.galtaren.meirang.bean.UsBean;
import com.galtaren.meirang.ui.adapter.ExpandableListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomerServiceActivity extends BaseActivity {

    @BindView(R.id.expandable_list)
    ExpandableListView listView;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    private List<CostomerService> list = new ArrayList<>();
    private ExpandableListAdapter expandableListAdapter;

    /**
     * Stays null until a code 1 response parses, and guards both the hotline text and dialing.
     */
    private UsBean bean;

    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("在线客服");
        list.add(new CostomerService("常见问题",
                "Q：在线支付取消订单后关闭订单？\nA：订单取消后，款项会在一个工作日内，直接返还到用户账户。"));
        list.add(new CostomerService("积分问题",
                "Q：如何查看、选购预购商品？\nA：你可以在商城-预购中选购，提交订单后可在订单列表中查看"));
        list.add(new CostomerService("登录问题",
                "Q:如何联系客服解决问题？\nA:您可以拨打客服电话 或 企业服务电话。"));
        list.add(new CostomerService("账号问题",
                "Q.如何联系客服解决问题？。\nA:您可以拨打客服电话 或 企业服务电话。"));
        list.add(new CostomerService("支付问题",
                "Q:如何联系客服解决问题？\nA:您可以拨打客服电话 或 企业服务电话。"));
        expandableListAdapter = new ExpandableListAdapter(list);
        listView.setAdapter(expandableListAdapter);
        // Removes the list's own group arrow, leaving the adapter's indicator as the only one
        // shown.
        listView.setGroupIndicator(null);

        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                //是否展开
                boolean expanded = parent.isGroupExpanded(groupPosition);
                //更换箭头方向
                expandableListAdapter.setIndicatorState(groupPosition, expanded);
                // Returning false lets the list expand or collapse as usual; the state passed
                // above is read before that happens, so it is the state before the tap.
                return false;
            }
        });

        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Returning true marks child taps as handled, so tapping an answer does nothing
                // further.
                return true;
            }
        });
    }


    @Override
    public void initData() {
        httpCent.getAboutUs(this, 1);
    }

    @Override
    public void dataBack(Object object, int code) {
        super.dataBack(object, code);
        switch (code) {
            case 1:
                // The response arrives as a JSON string and is parsed with fastjson into the
                // contact bean.
                bean = JSONObject.parseObject((String) object, UsBean.class);
                if (bean != null){
                    tvComment.setText("客服热线 " + bean.getSERVER_PHONE());
                }
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_customer_service;
    }

    @OnClick(R.id.lin_call)
    public void onViewClicked() {
        if (bean != null){
            callDial(bean.getSERVER_PHONE());
        }
    }
}
