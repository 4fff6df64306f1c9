/*
 * An amount field: a numeric keyboard with decimals, plus a filter that rejects any edit leaving
 * anything other than digits with an optional dot and at most two decimals.
 */
package com.galtaren.meirang.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 金额输入框：只能输入数字和小数点，小数点后最多两位
 */
public class MoneyEditText extends EditText {

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the text as it would read after the edit. For example, inserting "45"
                // after "12.3" gives "12.345", which fails the pattern, so "" is returned and the
                // edit is dropped. Returning null keeps the edit.
                String text = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
                return text.matches("\\d*(\\.\\d{0,2})?") ? null : "";
            }
        }});
    }
}
