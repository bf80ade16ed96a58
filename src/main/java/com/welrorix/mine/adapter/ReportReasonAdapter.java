/*
 * Renders report reasons as selectable chips: each row shows one reason and switches its text
 * color and rounded border between a pink selected style and a grey idle style according to the
 * bean's checked flag. Selection is held in the beans, not in the adapter.
 */
package com.welrorix.mine.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.mine.R;
import com.welrorix.mine.bean.ReportBean;

import java.util.List;

public class ReportReasonAdapter extends BaseQuickAdapter<ReportBean, BaseViewHolder> {

    public ReportReasonAdapter(List<ReportBean> data) {
        super(R.layout.item_report_reason, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReportBean reportBean) {
        TextView textView = holder.getView(R.id.tv_reason);
        textView.setText(reportBean.getReason());
        // Color and background are both set in each branch, so a recycled chip always matches its
        // current bean.
        if (reportBean.isChecked()) {
            textView.setTextColor(Color.parseColor("#ff6094"));
            textView.setBackgroundResource(R.drawable.bg_stroke_ff6094_15dp);
        } else {
            textView.setTextColor(Color.parseColor("#666666"));
            textView.setBackgroundResource(R.drawable.bg_stroke_cbcbcb_15dp);

        }
    }
}
