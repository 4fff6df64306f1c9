/*
 * Each row shows a name, a phone number and an address, and marks the default address when its
 * status is "1". Taps on default, edit and delete are passed by row position to the
 * myClickListener, which setMyClickListener must supply before any such tap. selectMode is fixed
 * at construction. The posted AddressBean goes to whichever EventBus subscriber takes that type.
 */
package com.galtaren.meirang.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtaren.meirang.R;
import com.galtaren.meirang.base.SimpleBaseAdapter;
import com.galtaren.meirang.bean.address.AddressBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Address rows with default, edit and delete actions. In select mode a tap on a row posts its
 * AddressBean on the EventBus and closes the screen.
 */
public class AddressAdapter extends SimpleBaseAdapter<AddressBean> {
    /**
     * When true, tapping a whole row returns its address; otherwise the row itself has no click
     * action.
     */
    private boolean selectMode;
    private myClickListener myClickListener;

    public AddressAdapter(List<AddressBean> list, Context context, boolean selectMode) {
        super(list, context);
        this.selectMode = selectMode;
    }

    public void setMyClickListener(myClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_address, parent, false);
        }
        final AddressBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.tv_phone)).setText(bean.getPhone());
        ((TextView) convertView.findViewById(R.id.tv_address)).setText(bean.getAddress());
        TextView tvDefault = convertView.findViewById(R.id.tv_default);
        // Only status "1" counts as default. Both the label's selected state and its text follow
        // this flag, so any other status shows the "set as default" text.
        boolean isDefault = "1".equals(bean.getStatus());
        tvDefault.setSelected(isDefault);
        tvDefault.setText(isDefault ? "默认地址" : "设为默认");
        tvDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners are replaced on every bind, so a recycled row always reports the
                // position it shows now.
                myClickListener.defaultAddress(position);
            }
        });
        convertView.findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickListener.editAddress(position);
            }
        });
        convertView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickListener.deleteAddress(position);
            }
        });
        // Outside select mode the listener is cleared, so a recycled row keeps no row-select
        // action.
        convertView.setOnClickListener(selectMode ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is posted before the screen closes; the cast needs the constructor's
                // context to be an Activity.
                EventBus.getDefault().post(bean);
                ((Activity) context).finish();
            }
        } : null);
        return convertView;
    }

    /**
     * Row action callbacks; each one receives the row's position in this adapter's list.
     */
    public interface myClickListener {
        void defaultAddress(int position);

        void editAddress(int position);

        void deleteAddress(int position);
    }
}
