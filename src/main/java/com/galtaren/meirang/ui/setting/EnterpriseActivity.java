/*
 * Lists gift cards page by page in a pull-to-refresh list and keeps a running order total. The
 * adapter calls add and reduce to change a card's count, and Calculation sums counts and prices
 * over every loaded card, then refreshes the footer and the list. The confirm button hands the
 * cards with a nonzero count to the order screen. Pulling down resets page to 1 and pulling up
 * advances it, and each reply either replaces or extends list depending on that page value.
 */
package com.galtaren.meirang.ui.setting;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.EnterpriseBean;
import com.galtaren.meirang.ui.adapter.EnterpriseAdapter;
import com.galtaren.meirang.ui.order.EnterpriseOrderActivity;
import com.galtaren.meirang.utils.MyGsonUtils;
import com.galtaren.meirang.utils.MyUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EnterpriseActivity extends BaseActivity implements EnterpriseAdapter.myClickListener {
    @BindView(R.id.pl_order)
    PullToRefreshListView plOrder;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_postage)
    TextView tvPostage;
    @BindView(R.id.confirm)
    TextView confirm;
    private EnterpriseAdapter enterpriseAdapter;
    private int page = 1;
    private List<EnterpriseBean> list = new ArrayList<>();
    private JSONObject jsonObject;
    private List<EnterpriseBean> carList = new ArrayList<>();
    /**
     * Total count across all cards, set by Calculation and read by onViewClicked to block an empty
     * order.
     */
    private int num;   //总件数

    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("爱心礼品卡");
        enterpriseAdapter = new EnterpriseAdapter(list, this);
        enterpriseAdapter.setMyClickListener(this);
        MyUtils.initListView(plOrder, enterpriseAdapter, this);
    }

    @Override
    public void initData() {
        getData();
    }

    /**
     * 获取企业礼品卡列表
     */
    public void getData() {
        httpCent.getShoppingCard(page, this, 1);
    }

    @Override
    public void dataBack(Object o, int num) {
        if (num == 1) {                             //获取企业礼品卡列表
            // The refresh spinner stops on every reply to this request, even one that fails to
            // parse.
            plOrder.onRefreshComplete();
            try {
                jsonObject = new JSONObject((String) o);
                List<EnterpriseBean> linkedList = MyGsonUtils.getBeanListData(jsonObject.getString("records"), new TypeToken<List<EnterpriseBean>>() {
                });
                // Page 1 replaces the list. Later pages append to it. A reply that does not parse
                // leaves the list as it was.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(linkedList);
                // The totals follow the cards now listed, so a reload drops the earlier choice.
                Calculation();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        super.dataBack(o, num);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        super.onPullDownToRefresh(refreshView);
        page = 1;
        getData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        super.onPullUpToRefresh(refreshView);
        // page is raised before the reply arrives, so a reply that fails to parse still leaves it
        // advanced.
        page = page + 1;
        getData();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_enterprise;
    }

    @Override
    public void reduce(int position) {
        // At zero the count stays as it is and nothing is recalculated.
        if (list.get(position).getCount() == 0) {
            return;
        } else {
            list.get(position).setCount(list.get(position).getCount() - 1);
            Calculation();
        }
    }

    @Override
    public void add(int position) {
        // The count cannot rise past getSold(); at that limit the tap still recalculates but
        // changes nothing.
        if (list.get(position).getCount() < list.get(position).getSold()) {
            list.get(position).setCount(list.get(position).getCount() + 1);
        }
        Calculation();
    }

    /**
     * 计算合计金额
     */
    public void Calculation() {
        // The pattern always gives two decimals and at least one integer digit, so zero shows as
        // 0.00.
        DecimalFormat fnum = new DecimalFormat("######0.00");
        double cardPrice = 0.00; //总价格
        double postage = 0;
        num = 0;
        for (int i = 0; i < list.size(); i++) {
            num += list.get(i).getCount();
            // Example: counts 2 and 1 at prices 10.5 and 20 give num 3 and cardPrice 41.0, shown
            // as 合计：￥41.00.
            cardPrice += (list.get(i).getCount() * list.get(i).getPPrice());
        }
        if (num != 0) {
            // Postage is the first loaded card's freight, whichever cards were chosen, and stays 0
            // when nothing is chosen.
            postage = list.get(0).getFreight();
        }
        tvTotalPrice.setText("合计：￥" + fnum.format(cardPrice));
        tvPostage.setText("邮费：￥" + fnum.format(postage));
        confirm.setText("去结算(" + num + ")");
        enterpriseAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.confirm)
    public void onViewClicked() {
        if (num == 0) {
            mToast("请选择购物卡");
            return;
        }
        // The list is rebuilt on each press, so cards that dropped to zero since the last press do
        // not carry over.
        carList.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCount() != 0) {
                carList.add(list.get(i));
            }
        }
        // carList is declared as a List, so the cast is needed to reach putExtra's Serializable
        // overload.
        startActivity(new Intent(this, EnterpriseOrderActivity.class).putExtra("list", (Serializable) carList));
    }
}
