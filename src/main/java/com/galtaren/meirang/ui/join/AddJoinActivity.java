/*
 * Runs a join application form: it loads the province list, the lines of join methods and any
 * application already on file, and routes each reply through dataBack by the request code passed
 * with it. The province picker sets provinceId and cityName (which holds the province name). That
 * province then drives a direct GET for its cities, whose picker sets cityId and areaName (which
 * holds the city name). If a saved application comes back, the form is filled and locked, and the
 * submit button is hidden. Otherwise submit validates the fields and commits with code 3, and that
 * reply opens the share screen and closes this one.
 */
package com.galtaren.meirang.ui.join;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.galtaren.meirang.R;
import com.galtaren.meirang.api.BaseApi;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.CityBean;
import com.galtaren.meirang.bean.JoinBean;
import com.galtaren.meirang.bean.ProvinceBean;
import com.galtaren.meirang.event.ShareEventBus;
import com.galtaren.meirang.ui.adapter.AddJoinAdapter;
import com.galtaren.meirang.utils.DialogUtils;
import com.galtaren.meirang.utils.MyGsonUtils;
import com.galtaren.meirang.utils.MyUtils;
import com.galtaren.meirang.utils.RegExpUtils;
import com.galtaren.meirang.widget.CustomListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AddJoinActivity extends BaseActivity{
    @BindView(R.id.listView)
    CustomListView listView;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.tv_join)
    TextView tvJoin;

    /**
     * Rows for the adapter; each code-2 reply appends one string and nothing clears them, so
     * repeated replies stack up.
     */
    private  List<String> list = new ArrayList<>();
    /**
     * Province names, index-aligned with provinceBeanList so a picker index maps straight back to
     * its bean.
     */
    private  List<String> pList = new ArrayList<>();
    /**
     * City names, index-aligned with cityBeanList in the same way.
     */
    private  List<String> cList = new ArrayList<>();
    private AddJoinAdapter addJoinAdapter;
    private List<ProvinceBean> provinceBeanList = new ArrayList<>();
    private List<CityBean> cityBeanList  =new ArrayList<>();

    /**
     * Empty until a province is picked; the area row ignores taps while it is empty.
     */
    private String cityName = "";
    private String areaName = "";
    /**
     * 1 while a province-row tap waits for the province list to arrive; reset to 0 when the list
     * opens the picker.
     */
    private int type = 0;
    /**
     * 0 until a province is picked; sent both as the city query parameter and in the commit.
     */
    private int provinceId =0;

    private int cityId = 0;
    @Override
    public void initView() {
        onSimpleActionBar();
        setSimpleActionBar("申请加盟");
        // The adapter holds this same list instance, so adding to it and then notifying is enough
        // to show new rows.
        addJoinAdapter = new AddJoinAdapter(list,this);
        listView.setAdapter(addJoinAdapter);
    }


    @Override
    public void initData() {
        getData();
    }
    /**
     * Sends all three requests; a retry from the province row requests only the provinces.
     */
    private void getData(){
        httpCent.province(this,1);
        httpCent.joinMethod(this,2);
        httpCent.joinInfo(this,4);
    }

    @Override
    public void dataBack(Object o, int code) {
        // Codes match the second argument of each httpCent call: 1 provinces, 2 join method, 3
        // commit, 4 saved application.
        switch (code){
            case 2:
                list.add((String) o);
                addJoinAdapter.notifyDataSetChanged();
                break;
            case 1:
                // Both lists are cleared before refilling, so a retried request replaces the
                // provinces instead of duplicating them.
                provinceBeanList.clear();
                pList.clear();
                List<ProvinceBean> provinceBean = MyGsonUtils.getBeanListData((String) o,new TypeToken<List<ProvinceBean>>(){});
                provinceBeanList.addAll(provinceBean);
                for (int i=0;i<provinceBeanList.size();i++){
                    pList.add(provinceBeanList.get(i).getProvinceName());
                }
                if (type ==1){
                    // Only one reply opens the picker, as only one tap asked for it.
                    type = 0;
                    showProvince();
                }

                break;
            case 4:
                // A null, empty or literal "null" reply means no saved application, so the form
                // stays editable.
                if (o==null){
                    return;
                }
                String s = (String) o;
                if (TextUtils.isEmpty(s)||o.equals("null")){
                    return;
                }
                JoinBean joinBean = JSONObject.parseObject(s,JoinBean.class);
                tvName.setText(joinBean.getName());
                tvPhone.setText(joinBean.getPhone());
                tvName.setEnabled(false);
                tvPhone.setEnabled(false);
                // The first two parts of the saved address fill the province and city rows,
                // mirroring the comma-joined address sent on commit.
                List<String> areaList = MyUtils.getListStringSplitValue(joinBean.getAddress());
                tvCity.setText(areaList.get(0));
                tvArea.setText(areaList.get(1));
                // Disabling both picker rows and hiding submit makes a saved application
                // read-only.
                rlCity.setEnabled(false);
                rlArea.setEnabled(false);
                tvJoin.setVisibility(View.GONE);
                break;
            case 3:
                mToast("申请成功");
                openActivity(ShareFriendActivity.class);
                // Posted after opening the share screen so any subscriber can react to the
                // successful application; finish() removes the form from the back stack.
                EventBus.getDefault().post(new ShareEventBus());
                finish();
                break;
        }
        // The early returns in case 4 skip this call, so the base class never sees an empty
        // saved-application reply.
        super.dataBack(o, code);
    }

    @OnClick({R.id.rl_city, R.id.rl_area, R.id.tv_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_city: //选择省
                // With no provinces loaded, flag type and request them again; dataBack then opens the
                // picker.
                if (pList.size()>0){
                    showProvince();
                }else {
                    type = 1;
                    httpCent.province(this,1);
                }
                break;
            case R.id.rl_area://选择城市
                // Cities are fetched per province, so nothing happens until a province has been
                // picked.
                if (!cityName.equals("")) {
                    getCity();
                }

                break;
            case R.id.tv_join: //提交
                // Checks run in order (name, phone format, province, city), and the first failure
                // shows its toast and stops.
                if (TextUtils.isEmpty(getStr(tvName))){
                    mToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(getStr(tvPhone))||!RegExpUtils.isPhone(getStr(tvPhone))){
                    mToast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(cityName)){
                    mToast("请选择省份");
                    return;
                }
                if (TextUtils.isEmpty(areaName)){
                    mToast("请选择市区");
                    return;
                }
                // The address is province and city joined by a comma, e.g. "A" and "B" give "A,B";
                // the reply returns as code 3.
                httpCent.joinCommit(getStr(tvName),getStr(tvPhone),provinceId,cityId,cityName+","+areaName,this, 3);
                break;
        }
    }


    /**
     *获取城市列表
     */
    private void getCity(){
        //获得XUtils RequestParams
        DialogUtils.showWithStatus(this,true);
        // Bypasses httpCent and calls the "city" endpoint directly; e.g. provinceId 12 sends
        // provinceId=12 as a query parameter.
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("city"));
        params.addParameter("provinceId",String.valueOf(provinceId));
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The city array sits under the "data" key; a missing key throws
                    // JSONException, which is caught, so no picker opens.
                    org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                    cityBeanList.clear();
                    cList.clear();
                    List<CityBean> cityBean = MyGsonUtils.getBeanListData(jsonObject.getString("data"), new TypeToken<List<CityBean>>() {
                    });
                    cityBeanList.addAll(cityBean);
                    for (int i = 0; i < cityBeanList.size(); i++) {
                        cList.add(cityBeanList.get(i).getCityName());
                    }
                    // The picker opens only after both city lists are rebuilt, so its indexes line
                    // up with cityBeanList.
                    showCity();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only a toast is shown; onFinished still dismisses the progress dialog.
                mToast("获取失败请稍后再试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancellation alike, so the dialog shown at the
                // start of getCity is dismissed in every case.
                DialogUtils.disMissDialog();
            }
        });
    }

    /**
     * Builds a fresh wheel picker over pList on each call; the pick handler writes the province
     * state used by getCity and submit.
     */
    private void showProvince(){
        SinglePicker<String> picker = new SinglePicker<>(this, pList);
        picker.setCanLoop(false);
        picker.setLineVisible(true);//显示上下两条横线
        picker.setShadowVisible(true);
        picker.setTextSize(18);
        // Starts with the second entry selected.
        picker.setSelectedIndex(1);
        picker.setWheelModeEnable(true);
        picker.setLabel(null);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setSelectedTextColor(0xFF279BAA);//滚轮选中颜色
        picker.setUnSelectedTextColor(0xFF999999);//滚轮非选中颜色
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // The index is valid in provinceBeanList because pList was built from it in the
                // same order. Another province clears the city picked for the old one.
                if (provinceId != provinceBeanList.get(index).getId()) {
                    areaName = "";
                    cityId = 0;
                    tvArea.setText("");
                }
                cityName =provinceBeanList.get(index).getProvinceName();
                provinceId = provinceBeanList.get(index).getId();
                tvCity.setText(cityName);
            }
        });
        picker.show();
    }
    /**
     * Configured the same way as the province picker, but it lists cList and writes the city
     * state.
     */
    private void showCity(){
        SinglePicker<String> picker = new SinglePicker<>(this, cList);
        picker.setCanLoop(false);
        picker.setLineVisible(true);//显示上下两条横线
        picker.setShadowVisible(true);
        picker.setTextSize(18);
        picker.setSelectedIndex(1);
        picker.setWheelModeEnable(true);
        picker.setLabel(null);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setSelectedTextColor(0xFF279BAA);//滚轮选中颜色
        picker.setUnSelectedTextColor(0xFF999999);//滚轮非选中颜色
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // The index is valid in cityBeanList because cList was filled from it in the same
                // order.
                cityId = cityBeanList.get(index).getId();
                areaName = cityBeanList.get(index).getCityName();
                tvArea.setText(areaName);

            }
        });
        picker.show();
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_add_join;
    }
}
