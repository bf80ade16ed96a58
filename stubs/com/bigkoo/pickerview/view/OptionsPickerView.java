// Stands in for com.bigkoo.pickerview.view.OptionsPickerView of Android-PickerView
// (com.contrarywind), which no registry serves: a dialog with a title, cancel and confirm
// (android.R.id.button2 and button1) and one column of options. Confirm hands the index of the
// picked option to the builder's listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder mBuilder;
    private final Dialog mDialog;
    private final TextView mTitle;
    private final NumberPicker mColumn;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        mBuilder = builder;
        mDialog = new Dialog(builder.context);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(builder.context);
        bar.addView(text("取消", android.R.id.button2));
        mTitle = text("", android.R.id.title);
        mTitle.setGravity(Gravity.CENTER);
        bar.addView(mTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(text("确定", android.R.id.button1));
        root.addView(bar);
        mColumn = new NumberPicker(builder.context);
        mColumn.setMinValue(0);
        mColumn.setMaxValue(0);
        root.addView(mColumn);
        mDialog.setContentView(root);
        mDialog.findViewById(android.R.id.button2).setOnClickListener(v -> mDialog.dismiss());
        mDialog.findViewById(android.R.id.button1).setOnClickListener(v -> {
            mDialog.dismiss();
            if (mColumn.getDisplayedValues() != null) {
                builder.listener.onOptionsSelect(mColumn.getValue(), 0, 0, v);
            }
        });
    }

    private TextView text(String text, int id) {
        TextView view = new TextView(mBuilder.context);
        view.setText(text);
        view.setPadding(24, 24, 24, 24);
        view.setId(id);
        return view;
    }

    public void setPicker(List<T> options) {
        String[] shown = new String[options.size()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = String.valueOf(options.get(i));
        }
        mColumn.setDisplayedValues(null);
        mColumn.setMinValue(0);
        mColumn.setMaxValue(Math.max(0, shown.length - 1));
        mColumn.setDisplayedValues(shown.length == 0 ? null : shown);
        mColumn.setValue(0);
    }

    public void setTitleText(String title) {
        mTitle.setText(title);
    }

    public void show() {
        mDialog.show();
    }
}
