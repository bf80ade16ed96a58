/*
 * Binds label entries to chips that show each name, and switches the background drawable and text
 * color on the entry's checked flag.
 */
package com.welrorix.common.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.common.R;
import com.welrorix.common.bean.MyLabelBean;

import java.util.List;

public class MyLabelAdapter extends BaseQuickAdapter<MyLabelBean.DataBean.LabelBean, BaseViewHolder> {

    public MyLabelAdapter(@Nullable List<MyLabelBean.DataBean.LabelBean> data) {
        super(R.layout.item_my_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLabelBean.DataBean.LabelBean item) {
        helper.setText(R.id.tv_label_name, item.getName());
        // Both states are set on every bind, because a recycled chip would otherwise keep the
        // previous entry's styling.
        if (item.isChecked()) {
            helper.setBackgroundResource(R.id.tv_label_name, R.drawable.bg_stroke_ff6b98_solid_fff0f4_5dp);
            helper.setTextColorRes(R.id.tv_label_name, R.color.ff6b98);
        } else {
            // In the unchecked state the chip gets a solid background with no stroke and the
            // neutral text color.
            helper.setBackgroundResource(R.id.tv_label_name, R.drawable.bg_solid_f6f6f6_5dp);
            helper.setTextColorRes(R.id.tv_label_name, R.color._666666);
        }
    }
}
