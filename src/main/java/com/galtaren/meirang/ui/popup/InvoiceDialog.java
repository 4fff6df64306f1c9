/*
 * A dialog that lets the user choose between a personal and a company invoice. The constructor
 * inflates the layout, binds the radio views, checks the starting choice and then listens for a
 * change, which reports 1 for personal or 2 for company to the listener and closes the dialog.
 * setDialogClickListener must be called before the user taps, because the change handler calls the
 * listener without a check.
 */
package com.galtaren.meirang.ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtaren.meirang.R;

public class InvoiceDialog extends Dialog {

    @BindView(R.id.cb_persional)
    RadioButton cbPersional;
    @BindView(R.id.cb_company)
    RadioButton cbCompany;
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;
    private DialogClickListener dialogClickListener;

    /**
     * type selects the starting choice: 1 checks the personal button, any other value checks the
     * company button.
     */
    public InvoiceDialog(@NonNull Context context, int type) {
        super(context);
        //与contentView进行绑定相关联
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_invoice, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // The starting choice is applied before the group listener is attached, so it never
        // reports a selection or dismisses the dialog on its own.
        cbPersional.setChecked(type == 1);
        cbCompany.setChecked(type != 1);

        rgPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only a change of selection reaches here, so tapping the button that is already
                // checked leaves the dialog open.
                switch (checkedId) {
                    case R.id.cb_persional:
                        dialogClickListener.invoice(1);
                        dismiss();
                        break;
                    case R.id.cb_company:
                        dialogClickListener.invoice(2);
                        dismiss();
                        break;
                }
            }
        });
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public interface DialogClickListener {
        void invoice(int type);
    }
}
