// Stands in for com.bigkoo.pickerview.view.TimePickerView of Android-PickerView
// (com.contrarywind), which no registry serves: a dialog with a title, cancel and confirm
// (android.R.id.button2 and button1) and a column each for year, month and day. Confirm hands the
// picked date, kept within the range, to the builder's listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final TimePickerBuilder mBuilder;
    private final Dialog mDialog;
    private final NumberPicker[] mColumns = new NumberPicker[3];

    public TimePickerView(TimePickerBuilder builder) {
        mBuilder = builder;
        mDialog = new Dialog(builder.context);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(builder.context);
        bar.addView(text("取消", android.R.id.button2));
        TextView title = text(builder.title, 0);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(text("确定", android.R.id.button1));
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(builder.context);
        wheels.setGravity(Gravity.CENTER);
        int now = Calendar.getInstance().get(Calendar.YEAR);
        // Without a start or end date the year column runs from 1900 to the current year here,
        // while the library's default end year is 2100.
        int[][] ranges = {{year(builder.startDate, 1900), year(builder.endDate, now)}, {1, 12}, {1, 31}};
        for (int i = 0; i < 3; i++) {
            NumberPicker column = new NumberPicker(builder.context);
            column.setMinValue(ranges[i][0]);
            column.setMaxValue(ranges[i][1]);
            column.setOnValueChangedListener((picker, oldVal, newVal) -> fitDays());
            mColumns[i] = column;
            // Only the first three entries of the builder's type array are read, so hour, minute
            // and second columns never appear, unlike the library.
            if (builder.type[i]) {
                wheels.addView(column);
                wheels.addView(text(builder.labels[i], 0));
            }
        }
        root.addView(wheels);
        mDialog.setContentView(root);
        mDialog.findViewById(android.R.id.button2).setOnClickListener(v -> mDialog.dismiss());
        mDialog.findViewById(android.R.id.button1).setOnClickListener(v -> {
            mDialog.dismiss();
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(mColumns[0].getValue(), mColumns[1].getValue() - 1, mColumns[2].getValue());
            if (builder.startDate != null && picked.before(builder.startDate)) picked = builder.startDate;
            if (builder.endDate != null && picked.after(builder.endDate)) picked = builder.endDate;
            // The library hands the confirm button's view to onTimeSelect; this stub always passes
            // null, so a listener must not use that argument.
            builder.listener.onTimeSelect(picked.getTime(), null);
        });
        setDate(builder.date != null ? builder.date : Calendar.getInstance());
    }

    private static int year(Calendar calendar, int otherwise) {
        return calendar == null ? otherwise : calendar.get(Calendar.YEAR);
    }

    private TextView text(String text, int id) {
        TextView view = new TextView(mBuilder.context);
        view.setText(text);
        view.setPadding(24, 24, 24, 24);
        if (id != 0) view.setId(id);
        return view;
    }

    /** Keeps the day column within the days of the picked month. */
    private void fitDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(mColumns[0].getValue(), mColumns[1].getValue() - 1, 1);
        mColumns[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setDate(Calendar date) {
        mColumns[0].setValue(date.get(Calendar.YEAR));
        mColumns[1].setValue(date.get(Calendar.MONTH) + 1);
        fitDays();
        mColumns[2].setValue(date.get(Calendar.DAY_OF_MONTH));
    }

    public void show() {
        mDialog.show();
    }
}
