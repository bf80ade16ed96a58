// Stands in for com.bigkoo.pickerview.view.OptionsPickerView of Android-PickerView
// (com.contrarywind), which no registry serves: a dialog with a title, cancel and confirm
// (android.R.id.button2 and button1) and one to three linked columns; the second column lists the
// entries under the first's pick, the third those under the second's. Confirm hands the three
// picked indexes to the builder's listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final Dialog mDialog;
    private final TextView mTitle;
    private final NumberPicker[] mColumns = new NumberPicker[3];
    private List<T> mOptions1 = Collections.emptyList();
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        // The real OptionsPickerView, unless the builder asks for dialog mode, is added to the
        // activity's decor view and shown along the bottom of the screen; this stub always opens a
        // separate Dialog.
        mDialog = new Dialog(builder.context);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(builder.context);
        bar.addView(text(builder, "取消", android.R.id.button2));
        mTitle = text(builder, "", 0);
        mTitle.setGravity(Gravity.CENTER);
        bar.addView(mTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(text(builder, "确定", android.R.id.button1));
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(builder.context);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < 3; i++) {
            NumberPicker column = new NumberPicker(builder.context);
            column.setVisibility(View.GONE);
            int index = i;
            column.setOnValueChangedListener((picker, oldVal, newVal) -> refill(index + 1));
            mColumns[i] = column;
            wheels.addView(column);
        }
        root.addView(wheels);
        mDialog.setContentView(root);
        mDialog.findViewById(android.R.id.button2).setOnClickListener(v -> mDialog.dismiss());
        mDialog.findViewById(android.R.id.button1).setOnClickListener(v -> {
            mDialog.dismiss();
            builder.listener.onOptionsSelect(mColumns[0].getValue(), mColumns[1].getValue(), mColumns[2].getValue(), v);
        });
    }

    private static TextView text(OptionsPickerBuilder builder, String text, int id) {
        TextView view = new TextView(builder.context);
        view.setText(text);
        view.setPadding(24, 24, 24, 24);
        if (id != 0) view.setId(id);
        return view;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        refill(0);
    }

    /** Fills column from on with the entries under the picks to its left. */
    private void refill(int from) {
        for (int i = from; i < 3; i++) {
            List<?> items = null;
            if (i == 0) {
                items = mOptions1;
            } else if (i == 1 && mOptions2 != null) {
                items = pick(mOptions2, mColumns[0].getValue());
            } else if (i == 2 && mOptions3 != null) {
                List<List<T>> cities = pick(mOptions3, mColumns[0].getValue());
                items = cities == null ? null : pick(cities, mColumns[1].getValue());
            }
            NumberPicker column = mColumns[i];
            column.setDisplayedValues(null);
            column.setMinValue(0);
            column.setValue(0);
            if (items == null || items.isEmpty()) {
                column.setMaxValue(0);
                column.setVisibility(i == 0 || items != null ? View.VISIBLE : View.GONE);
                continue;
            }
            String[] names = new String[items.size()];
            for (int j = 0; j < names.length; j++) {
                Object item = items.get(j);
                names[j] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            }
            column.setMaxValue(names.length - 1);
            column.setDisplayedValues(names);
            column.setVisibility(View.VISIBLE);
        }
    }

    private static <E> E pick(List<E> list, int index) {
        return index < list.size() ? list.get(index) : null;
    }

    public void setSelectOptions(int option1) {
        mColumns[0].setValue(option1);
        refill(1);
    }

    public void setTitleText(String title) {
        mTitle.setText(title);
    }

    public void show() {
        mDialog.show();
    }
}
