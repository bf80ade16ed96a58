/*
 * Shows each greeting record as one row of item_greeting; the only bound field is the greeting
 * text, rewritten on every bind so a recycled row never keeps an earlier greeting.
 */
package com.welrorix.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.common.bean.GreetingListBean;
import com.welrorix.mine.R;

import java.util.List;

/**
 * 问候语适配器
 * */
public class GreetingAdapter extends BaseQuickAdapter<GreetingListBean.DataBean.RecordsBean, BaseViewHolder> {
    public GreetingAdapter(List<GreetingListBean.DataBean.RecordsBean> data) {
        super(R.layout.item_greeting, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GreetingListBean.DataBean.RecordsBean item) {
        holder.setText(R.id.tv_greeting, item.getContent());
    }
}
