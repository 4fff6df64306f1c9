/*
 * Builds three lists of fruit cards from replies that httpCent delivers to dataBack. Each reply is
 * parsed from a JSON string into CardBean objects, and showCards turns each card into a row in the
 * matching LinearLayout. A row's explain and calendar links open VipDescriptActivity and
 * FruitCalendarActivity. Its buy button sends cardSign, and that reply, parsed as a CommitResult,
 * opens PayActivity. All four outcomes arrive through the one dataBack, told apart only by the
 * request code.
 */
package com.galtaren.meirang.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseFragment;
import com.galtaren.meirang.bean.order.CommitResult;
import com.galtaren.meirang.bean.store.CardBean;
import com.galtaren.meirang.ui.order.PayActivity;
import com.galtaren.meirang.ui.store.FruitCalendarActivity;
import com.galtaren.meirang.ui.store.VipDescriptActivity;
import com.galtaren.meirang.utils.MyUtils;

import java.util.List;

/**
 * 鲜果卡：月卡、季卡、年卡。每张卡可看说明和水果日历，购买后去支付。
 * 请求 1、2、3 为三种卡的列表，4 为购买。
 */
public class PreOrderFragment extends BaseFragment {
    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.ll_quarter)
    LinearLayout llQuarter;
    @BindView(R.id.ll_year)
    LinearLayout llYear;

    @Override
    public int getLayout() {
        return R.layout.fragment_pre_order;
    }

    @Override
    public void initView(View view) {
        // Each reply fills only its own layout, so the order in which the three replies arrive
        // makes no difference.
        httpCent.cardMonth(this, 1);
        httpCent.carduarter(this, 2);
        httpCent.cardYear(this, 3);
    }

    @Override
    public void dataBack(Object data, int type) {
        // The base handling runs before the switch; a code other than 1 to 4 does nothing more
        // here.
        super.dataBack(data, type);
        switch (type) {
            case 1:
                // data must be the JSON array text of the reply; the cast throws if any other type
                // arrives.
                showCards(llMonth, JSONObject.parseArray((String) data, CardBean.class));
                break;
            case 2:
                showCards(llQuarter, JSONObject.parseArray((String) data, CardBean.class));
                break;
            case 3:
                showCards(llYear, JSONObject.parseArray((String) data, CardBean.class));
                break;
            case 4:
                // The parsed order result is passed to PayActivity through openActivity.
                openActivity(PayActivity.class, JSONObject.parseObject((String) data, CommitResult.class));
                break;
        }
    }

    private void showCards(LinearLayout layout, List<CardBean> cards) {
        // Clears earlier rows first, so a repeated reply replaces the cards instead of adding them
        // a second time.
        layout.removeAllViews();
        for (final CardBean card : cards) {
            // Inflated with layout as parent but not attached, so the row keeps LinearLayout
            // params; addView attaches it at the end.
            View item = getLayoutInflater().inflate(R.layout.item_card, layout, false);
            ((TextView) item.findViewById(R.id.tv_card_name)).setText(card.getName());
            ((TextView) item.findViewById(R.id.tv_card_price)).setText(MyUtils.getMoney(getActivity(), card.getPrice()));
            item.findViewById(R.id.tv_card_explain).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("", card.getExplain());
                    openActivity(VipDescriptActivity.class, bundle);
                }
            });
            item.findViewById(R.id.tv_card_calendar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The card id is sent as a string under the key "data".
                    bundle.putString("data", String.valueOf(card.getId()));
                    openActivity(FruitCalendarActivity.class, bundle);
                }
            });
            item.findViewById(R.id.btn_card_buy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // card is final per loop pass, so each button buys its own card; the reply
                    // comes back with code 4.
                    httpCent.cardSign(card.getId(), card.getType(), PreOrderFragment.this, 4);
                }
            });
            layout.addView(item);
        }
    }
}
