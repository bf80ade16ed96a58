/*
 * Binds greeting records to rows that show the greeting text and a checkbox mirroring each
 * record's checked flag.
 */
package com.welrorix.common.adapter;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.common.R;
import com.welrorix.common.bean.GreetingListBean;

import java.util.List;

public class GreetingAdapter extends BaseQuickAdapter<GreetingListBean.DataBean.RecordsBean, BaseViewHolder> {

    public GreetingAdapter(@Nullable List<GreetingListBean.DataBean.RecordsBean> data) {
        super(R.layout.item_greeting2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GreetingListBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_greeting, item.getContent());
        // Both branches set the box explicitly because rows are recycled; setting only true would
        // leave a stale tick from an earlier record.
        if (item.isChecked()) {
            ((CheckBox)helper.getView(R.id.checkBox)).setChecked(true);
        } else {
            ((CheckBox)helper.getView(R.id.checkBox)).setChecked(false);
        }
    }
}
