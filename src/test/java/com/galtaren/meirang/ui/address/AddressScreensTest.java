/*
 * Drives address management and choosing an address for an order, checking the screens against
 * user 1's rows in the server's addresses table. manageAddresses adds an address through
 * EditAddressActivity, with its field checks and area picker. It then edits that address, makes
 * another one the default, and deletes it, checking list rows and stored rows each time.
 * editingSplitsTheStoredAddressIntoItsFields checks how a stored address string is split back into
 * area, street and remainder. chooseAnAddressForAnOrder clears every default, then picks an
 * address for a SureOrderActivity order. row forces a layout, so list children exist to be
 * clicked.
 */
package com.galtaren.meirang.ui.address;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtaren.meirang.AppTestCase;
import com.galtaren.meirang.R;
import com.galtaren.meirang.bean.address.AddressBean;
import com.galtaren.meirang.bean.order.OrderBean;
import com.galtaren.meirang.bean.order.ProductBean;
import com.galtaren.meirang.ui.order.SureOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Delivery addresses: managing them, and choosing one for an order. */
public class AddressScreensTest extends AppTestCase {

    /** The row view of a list position, as the list shows it. */
    public static View row(ListView list, int position) {
        // Measuring and laying out on a large area makes the list create its row views; the child
        // index is the position minus the first visible one.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static List<JSONObject> addresses() {
        // Read afresh on each call, so it reflects every change the screens have made.
        return server.store().where("addresses", a -> a.getIntValue("uid") == 1);
    }

    private static EditAddressActivity startEdit(AddressActivity list) {
        // Takes the intent the list screen has just started, with its extras, and opens the edit
        // screen from it.
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(EditAddressActivity.class, intent).setup().get();
    }

    @Test
    public void manageAddresses() {
        // False under "" opens the list for managing; the order screen below opens it with true
        // for choosing.
        AddressActivity screen = Robolectric.buildActivity(AddressActivity.class, new Intent().putExtra("", false)).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        int count = addresses().size();
        // Waits until the list shows as many rows as user 1 has stored addresses.
        await(() -> list.getAdapter().getCount() == count);

        // add one; empty fields are refused one by one
        click(screen, R.id.tv_action_right);
        EditAddressActivity add = startEdit(screen);
        // With every field empty, the name check refuses first.
        click(add, R.id.tv_action_right);
        assertEquals("请输收货人姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.tv_name, "赵六");
        type(add, R.id.tv_phone, "13700000000");
        // With name and phone filled in, the area check refuses next.
        click(add, R.id.tv_action_right);
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        click(add, R.id.tv_local);
        // The picker dialog is found by tagged views in its content, waiting until its "ok" view
        // exists.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(android.R.id.content).findViewWithTag("ok") != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView counties = picker.findViewById(android.R.id.content).findViewWithTag("county");
        // Position 1 in the county list gives the area "四川成都青羊区" checked below.
        counties.performItemClick(null, 1, 1);
        click(picker.findViewById(android.R.id.content).findViewWithTag("ok"));
        assertEquals("四川成都青羊区", ((TextView) add.findViewById(R.id.tv_local)).getText().toString());
        type(add, R.id.tv_street, "文翁路");
        type(add, R.id.edit_opinion, "6号");
        ((Switch) add.findViewById(R.id.switch_button)).setChecked(true);
        click(add, R.id.tv_action_right);
        await(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JSONObject added = server.store().findBy("addresses", "name", "赵六");
        // The stored address joins area, street and the remaining field with single spaces.
        assertEquals("四川成都青羊区 文翁路 6号", added.getString("address"));
        // Summing status over user 1's addresses must give 1, so only one default remains.
        int defaults = 0;
        for (JSONObject a : addresses()) {
            defaults += a.getIntValue("status");
        }
        assertEquals("the new default replaces the old one", 1, defaults);
        assertEquals(1, added.getIntValue("status"));

        // the list reloads after the save
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        await(() -> list.getAdapter().getCount() == count + 1);
        // The new address is the last row, at index count.
        int last = count;
        assertEquals("默认地址", ((TextView) row(list, last).findViewById(R.id.tv_default)).getText().toString());

        // edit it
        click(row(list, last).findViewById(R.id.tv_edit));
        EditAddressActivity edit = startEdit(screen);
        assertEquals("文翁路", ((TextView) edit.findViewById(R.id.tv_street)).getText().toString());
        type(edit, R.id.tv_name, "赵七");
        click(edit, R.id.tv_action_right);
        await(edit::isFinishing);
        assertEquals("赵七", server.store().find("addresses", added.getIntValue("id")).getString("name"));

        // make the first one the default, through the confirm dialog
        click(row(list, 0).findViewById(R.id.tv_default));
        assertEquals("您确定设为默认地址吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_msg)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right));
        // The first stored address is taken as the one in row 0.
        int firstId = ((JSONObject) addresses().get(0)).getIntValue("id");
        await(() -> server.store().find("addresses", firstId).getIntValue("status") == 1);
        // The address that was the default goes back to status 0.
        assertEquals(0, server.store().find("addresses", added.getIntValue("id")).getIntValue("status"));

        // delete the added one
        click(row(list, last).findViewById(R.id.tv_delete));
        await(() -> list.getAdapter().getCount() == count);
        assertNull(server.store().find("addresses", added.getIntValue("id")));
    }

    @Test
    public void editingSplitsTheStoredAddressIntoItsFields() {
        AddressBean bean = new AddressBean();
        // Status "0" opens the address as not the default.
        bean.setStatus("0");
        // The first space-separated part goes to the area and the second to the street; the rest,
        // "6号 2单元", stays together with its space.
        bean.setAddress("四川成都青羊区 文翁路 6号 2单元");
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class,
                new Intent().putExtra("type", "编辑").putExtra("address", bean)).setup().get();
        assertEquals("文翁路", text(edit, R.id.tv_street));
        assertEquals("6号 2单元", text(edit, R.id.edit_opinion));
        // With only two parts, area and street are filled in.
        bean.setAddress("四川成都青羊区 文翁路");
        edit = Robolectric.buildActivity(EditAddressActivity.class,
                new Intent().putExtra("type", "编辑").putExtra("address", bean)).setup().get();
        assertEquals("四川成都青羊区", text(edit, R.id.tv_local));
        assertEquals("文翁路", text(edit, R.id.tv_street));
    }

    @Test
    public void chooseAnAddressForAnOrder() {
        // Clearing every default leaves the order screen with no address chosen.
        for (JSONObject a : addresses()) {
            server.store().update(a, Collections.singletonMap("status", 0));
        }
        ProductBean product = new ProductBean();
        product.setId(1);
        product.setName("橙子");
        product.setpPrice(10);
        OrderBean line = new OrderBean();
        line.setProduct(product);
        line.setNum(1);
        // One line of one piece of product 1 at price 10, passed under key "".
        ArrayList<OrderBean> lines = new ArrayList<>(Collections.singletonList(line));
        SureOrderActivity order = Robolectric.buildActivity(SureOrderActivity.class,
                new Intent().putParcelableArrayListExtra("", lines)).setup().get();
        // Nothing on screen changes when no default arrives, so the test waits a fixed 500 ms
        // instead.
        long answered = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > answered); // the address list arrives, with no default
        click(order, R.id.btn_pay);
        // Paying without an address is refused.
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        click(order, R.id.ll_address);
        Intent intent = shadowOf(order).getNextStartedActivity();
        // The order screen opens the list for choosing, with true under "".
        assertTrue(intent.getBooleanExtra("", false));
        AddressActivity select = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        ListView list = select.findViewById(R.id.listView);
        await(() -> list.getAdapter().getCount() == addresses().size());
        // Clicking a row chooses it and finishes the chooser at once, without waiting for an
        // answer.
        click(row(list, 1));
        assertTrue(select.isFinishing());
        JSONObject chosen = addresses().get(1);
        // The order screen shows the chosen address's name, phone and address in these formats.
        assertEquals("收货人: " + chosen.getString("name") + "  " + chosen.getString("phone"),
                ((TextView) order.findViewById(R.id.tv_address_name)).getText().toString());
        assertEquals("收货地址:" + chosen.getString("address"),
                ((TextView) order.findViewById(R.id.tv_address_adr)).getText().toString());
    }
}
