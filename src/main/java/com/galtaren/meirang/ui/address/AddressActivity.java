/*
 * Lists the user's addresses in a ListView and sends each row action from AddressAdapter to the
 * server through httpCent, tagging every request with a code that dataBack switches on. Code 1
 * fills the list, and code 2, the reply to setting a default or deleting, reloads it from page 1.
 * The activity stays registered on EventBus from initView to onDestroy and reloads when
 * EditAddressActivity posts the 10000 event. Both the add button and the row edit action open
 * EditAddressActivity with a "type" string and an AddressBean extra.
 */
package com.galtaren.meirang.ui.address;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.galtaren.meirang.R;
import com.galtaren.meirang.base.BaseActivity;
import com.galtaren.meirang.bean.address.AddressBean;
import com.galtaren.meirang.ui.adapter.AddressAdapter;
import com.galtaren.meirang.utils.EventBusUtils;
import com.galtaren.meirang.utils.MyGsonUtils;
import com.galtaren.meirang.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddressActivity extends BaseActivity implements AddressAdapter.myClickListener {

    @BindView(R.id.listView)
    ListView listView;
    private AddressAdapter addressAdapter;
    /**
     * The adapter holds this same list, so it is changed in place with clear and addAll and never
     * reassigned; a new list would leave the adapter drawing the old one.
     */
    private List<AddressBean> list = new ArrayList<>();

    /**
     * page is only ever set to 1 here, so each load asks for the first 15 addresses.
     */
    private int page = 1;
    private int size = 15;


    @Override
    public void initView() {
        // Registration must happen before EditAddressActivity can post, or the reload event is
        // missed; onDestroy undoes it.
        EventBus.getDefault().register(this);
        onSimpleActionBar();
        setSimpleActionBar("收货地址", "添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new empty AddressBean is sent so the address extra is never null, and the "添加"
                // type makes the editor call addressAdd instead of addressEdit.
                startActivity(new Intent(AddressActivity.this, EditAddressActivity.class)
                        .putExtra("type", "添加").putExtra("address", new AddressBean()));
            }
        });
        addressAdapter = new AddressAdapter(list, this, getIntent().getBooleanExtra("", false));
        addressAdapter.setMyClickListener(this);
        listView.setAdapter(addressAdapter);
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        httpCent.addressList(page, size, this, 1);
    }

    @Override
    public void dataBack(Object response, int requestCode) {
        super.dataBack(response, requestCode);
        switch (requestCode) {
            case 1://列表
                // Dropping the old rows on page 1 makes a reload replace the list instead of
                // appending duplicates.
                if (page == 1) {
                    list.clear();
                }
                List<AddressBean> loaded = MyGsonUtils.getBeanListData((String) response,
                        new TypeToken<List<AddressBean>>() {});
                list.addAll(loaded);
                addressAdapter.notifyDataSetChanged();
                break;
            case 2://设置默认或删除后刷新
                page = 1;
                getData();
                break;
        }
    }

    @Override
    public void defaultAddress(final int position) {
        ConfirmDialog.showDialog(this, "温馨提示", "您确定设为默认地址吗？", "取消", "确定", null, new ConfirmDialog.OnRightListener() {
            @Override
            public void onClick(ConfirmDialog dialog) {
                // The reply comes back as request code 2, which reloads page 1 so the new default
                // shows.
                httpCent.addressUpdate(list.get(position).getId(), 1, AddressActivity.this, 2);
            }
        });
    }

    @Override
    public void editAddress(int position) {
        startActivity(new Intent(this, EditAddressActivity.class)
                .putExtra("type", "编辑").putExtra("address", list.get(position)));
    }

    @Override
    public void deleteAddress(int position) {
        // The row stays visible until the server replies with code 2 and the list is reloaded.
        httpCent.addressDel(list.get(position).getId(), this, 2);
    }

    @Subscribe
    public void Event(EventBusUtils<String> eventBusUtils) {
        if (eventBusUtils.getWhat() == 10000) {
            // The reload is posted to run 100 ms later instead of inside the event callback.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    getData();
                }
            }, 100);
        }
    }

    @Override
    protected void onDestroy() {
        // EventBus keeps a reference to each registered subscriber, so without this the destroyed
        // activity would stay reachable and go on receiving events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_address;
    }
}
