// Stands in for com.jyn.vcview.VerificationCodeView (a row of one-digit boxes for an SMS code),
// which no registry serves: one number field of vcv_et_number digits (4 unless the layout says)
// that reports each change and, once full, the whole code.
package com.jyn.vcview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

public class VerificationCodeView extends EditText {

    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }

    private OnCodeFinishListener mListener;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int digits = 4;
        // Attributes are matched by plain name on the layout tag only, so a vcv_et_number set
        // through a style or theme is ignored, unlike the library's styled-attribute lookup.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("vcv_et_number".equals(attrs.getAttributeName(i))) {
                digits = attrs.getAttributeIntValue(i, 4);
            }
        }
        int number = digits;
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(number)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mListener == null) {
                    return;
                }
                mListener.onTextChange(VerificationCodeView.this, s.toString());
                if (s.length() == number) {
                    mListener.onComplete(VerificationCodeView.this, s.toString());
                }
            }
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        mListener = listener;
    }

    /** Clears the code. */
    public void setEmpty() {
        setText("");
    }
}
