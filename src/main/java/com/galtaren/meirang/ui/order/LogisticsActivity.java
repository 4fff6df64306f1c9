/*
 * Shows shipment tracking for an order passed in the intent. It first displays the first product's
 * image and name, the waybill number and a provisional update date. It then chains two kuaidi100
 * HTTP lookups through xUtils. getComCode asks which carrier matches the waybill number and passes
 * the first match to logistics. logistics fetches the trace list, puts the newest trace time in
 * the date field and fills the RecyclerView through a TraceAdapter. Each request shows a toast on
 * error and does nothing on cancel.
 */
package com.galtaren.meirang.ui.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.order.CommCodeBean;
import com.galtaren.meirang.bean.order.LogisticsResponse;
import com.galtaren.meirang.bean.order.OrderListBean;
import com.galtaren.meirang.bean.order.ProductListBean;
import com.galtaren.meirang.bean.order.Traces;
import com.galtaren.meirang.ui.adapter.TraceAdapter;
import com.galtaren.meirang.utils.ImageTools;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LogisticsActivity extends BaseActivity
        {


    @BindView(R.id.main_pic_iv)
    ImageView mainPicIv;
    @BindView(R.id.express_status_tv)
    TextView expressStatusTv;
    @BindView(R.id.express_company_tv)
    TextView expressCompanyTv;
    @BindView(R.id.express_number_tv)
    TextView expressNumberTv;
    @BindView(R.id.traceRv)
    RecyclerView traceRv;
    /**
     * Replaced with a new adapter each time a trace response arrives.
     */
    private TraceAdapter mAdapter;
    /**
     * Order read in initData; getComCode and logistics take the waybill number from it.
     */
    OrderListBean bean;
    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("物流中心");
    }

    @Override
    public void initData() {
        bean = getIntent().getParcelableExtra("");
        // With no products, the screen keeps its layout defaults and no tracking lookup is made.
        if (bean.getProductList()==null||bean.getProductList().size()==0)
            return;
        ProductListBean productListBean = bean.getProductList().get(0);
        ImageTools.displayImage(productListBean.getLogImg(), mainPicIv);
        expressStatusTv.setText("商品名称:" + productListBean.getName());
        expressCompanyTv.setText("运单编号:" + bean.getLogisticsNo());
        // Shows the preproduction time as the update date until a trace response replaces it with
        // the latest trace time.
        expressNumberTv.setText("更新日期:" + bean.getPreProductionTime());
        getComCode();
    }
    private void getComCode() {
        RequestParams params = new RequestParams("http://www.kuaidi100.com/autonumber/auto");
//        请求参数
        params.addParameter("num", bean.getLogisticsNo());
        params.addParameter("key","YOUR_KUAIDI100_KEY");
//        接口回调
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Only the first candidate carrier in the returned array is used; none means the
                // waybill is unknown.
                List<CommCodeBean> commCodeBeans = JSONObject.parseArray(result,CommCodeBean.class);
                // A null or empty array means no carrier matched, so the trace request is skipped.
                if (commCodeBeans == null || commCodeBeans.isEmpty()) {
                    mToast("当前订单没有物流信息");
                    return;
                }
                // Only the first candidate is used, even when several carriers match.
                CommCodeBean commCodeBean = commCodeBeans.get(0);
                logistics(commCodeBean.getComCode(),bean.getLogisticsNo());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mToast("获取失败请稍后再试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    private void logistics(String comCode,String logisticsNo) {
        RequestParams params = new RequestParams("http://api.kuaidi100.com/api");
//        请求参数
        params.addParameter("id", "YOUR_KUAIDI100_ID");
        params.addParameter("com", comCode);
        params.addParameter("nu", logisticsNo);
        params.addParameter("valicode", "");
        params.addParameter("show", "0");
        params.addParameter("muti", 1);
        // Asks for descending order, which is why the success handler takes the first trace as the
        // latest update.
        params.addParameter("order", "desc");
//        接口回调
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The local bean hides the order field inside this callback.
                LogisticsResponse bean= JSONObject.parseObject(result, LogisticsResponse.class);
                List<Traces> traces = bean.getData();
                // The date is changed only when at least one trace exists; otherwise the
                // provisional date stays.
                if (traces!=null&&traces.size()!=0)
                    expressNumberTv.setText("更新日期:"+traces.get(0).getTime());
                LinearLayoutManager layoutManager = new LinearLayoutManager(LogisticsActivity.this, LinearLayoutManager.VERTICAL, false);
                // The adapter gets the list as returned, which may be null or empty.
                mAdapter = new TraceAdapter(LogisticsActivity.this,traces);
                traceRv.setLayoutManager(layoutManager);
                traceRv.setAdapter(mAdapter);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mToast("获取失败请稍后再试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


            /**
             * Layout inflated for this screen.
             */
            @Override
            protected int getLayout() {
                return R.layout.activity_logistics;
            }
        }
