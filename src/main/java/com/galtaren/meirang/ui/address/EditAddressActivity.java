/*
 * Form for creating or changing one address. initView reads the "type" and "address" extras,
 * builds the bar title from type and, for "编辑", fills the fields from the stored address. Saving
 * runs getData, which checks the five inputs in order and stops with a toast at the first empty
 * one. It then joins region, street and detail with single spaces and sends addressAdd (code 1) or
 * addressEdit (code 2). Either success posts the 10000 EventBus event that AddressActivity reloads
 * on, then closes. The region can only be set by tapping it to run AddressPickTask.
 */
package com.galtaren.meirang.ui.address;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.address.AddressBean;
import com.galtaren.meirang.utils.AddressPickTask;
import com.galtaren.meirang.utils.EventBusUtils;

import org.greenrobot.eventbus.EventBus;

public class EditAddressActivity extends BaseActivity {

    /**
     * Holds the last picked region as the area names joined with no separator.
     */
    String addressLocal;

    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_local)
    TextView tvLocal;
    @BindView(R.id.tv_street)
    EditText tvStreet;
    @BindView(R.id.edit_opinion)
    EditText editOpinion;
    @BindView(R.id.switch_button)
    Switch switchButton;
    /**
     * Worked out again on every save: 1 when the switch is on, 0 when it is off.
     */
    private int status;
    private String type;
    private AddressBean addressBean;

    @Override
    public void initView() {
        Intent intent = getIntent();
        // On the add path this is an empty bean; only the edit path reads its id.
        addressBean = (AddressBean) intent.getSerializableExtra("address");
        type = intent.getStringExtra("type");
        //actionbar
        onSimpleActionBar();
        setSimpleActionBar(type + "地址", "保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });

        // The type extra is required: if it is missing, type is null and this call throws.
        if (type.equals("编辑")) {
            tvName.setText(addressBean.getName());
            tvPhone.setText(addressBean.getPhone());
            // The stored address is region, street and detail joined by single spaces (see
            // getData), so parts 0, 1 and 2 map back to the three fields; the detail keeps any
            // spaces after the second one. An address with no space leaves all three fields empty.
            if (addressBean.getAddress() != null && !"".equals(addressBean.getAddress())) {
                if (addressBean.getAddress().contains(" ")) {
                    String[] parts = addressBean.getAddress().split(" ", 3);
                    tvLocal.setText(parts[0]);
                    tvStreet.setText(parts[1]);
                    editOpinion.setText(parts.length > 2 ? parts[2] : "");
                }
            }
            // Only the exact string "1" turns the switch on; any other value leaves it off, and a
            // null status throws.
            if (addressBean.getStatus().equals("1")) {
                switchButton.setChecked(true);
            } else {
                switchButton.setChecked(false);
            }
        }

    }

    @Override
    public void initData() {

    }

    private void getData() {
        if (TextUtils.isEmpty(getStr(tvName))) {
            mToast("请输收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(getStr(tvPhone))) {
            mToast("请输入收货人电话");
            return;
        }
        // tvLocal is filled only by the picker, so this check passes only after a region has been
        // picked.
        if (TextUtils.isEmpty(tvLocal.getText().toString())) {
            mToast("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(getStr(tvStreet))) {
            mToast("请输入街道");
            return;
        }
        if (TextUtils.isEmpty(getStr(editOpinion))) {
            mToast("请输入详细地址");
            return;
        }
        // Example: region "AB", street "S" and detail "D E" give "AB S D E", which initView splits
        // back into "AB", "S" and "D E".
        String address = tvLocal.getText().toString() + " "+ getStr(tvStreet) + " " + getStr(editOpinion);

        if (switchButton.isChecked()) {
            status = 1;
        } else {
            status = 0;
        }
        // Any type other than "添加" takes the edit path, which relies on addressBean carrying the
        // id of the row being changed.
        if (type.equals("添加")) {
            httpCent.addressAdd(getStr(tvName), getStr(tvPhone), address, status, this, 1);
        } else {
            httpCent.addressEdit(addressBean.getId(), getStr(tvName), getStr(tvPhone), address, status, this, 2);
        }
    }


    @Override
    public void dataBack(Object response, int requestCode) {
        super.dataBack(response, requestCode);
        switch (requestCode) {
            case 1:
                mToast("添加成功");
                // The payload is empty; AddressActivity checks only the 10000 code, and the event
                // is posted before finish so the list reloads while this screen closes.
                EventBus.getDefault().post(new EventBusUtils<>("", 10000));
                finish();
                break;
            case 2:
                mToast("修改成功");
                EventBus.getDefault().post(new EventBusUtils<>("", 10000));
                finish();
                break;
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_add_edit_address;
    }

    /**
     * Only tv_local is bound to this handler, so the switch has one case.
     */
    @OnClick(R.id.tv_local)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_local://获取所在地区
                onAddressPicker(view);
                break;
        }
    }

    public void onAddressPicker(View view) {
        AddressPickTask task = new AddressPickTask(this);
        // Passing false to both keeps the province and county levels in the picker.
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                mToast("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // With no county the region is province plus city, so "A" and "B" give "AB"; with
                // a county "C" it becomes "ABC".
                if (county == null) {
                    addressLocal = province.getAreaName() + city.getAreaName();
                } else {
                    addressLocal = province.getAreaName() + city.getAreaName() + county.getAreaName();
                }
                tvLocal.setText(addressLocal);
            }
        });
        task.execute("四川", "成都", "武侯区");
    }
}
