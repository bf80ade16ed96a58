/*
 * Binds each diamond reward record to a row of item_diamonds_record_2, showing its title, creation
 * time and the amount earned.
 */
package com.welrorix.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.mine.R;
import com.welrorix.mine.bean.DiamondsRewordListBean;

import java.util.List;

/**
 * 钻石奖励记录列表
 * */
public class DiamondsRecordAdapter2 extends BaseQuickAdapter<DiamondsRewordListBean.DataBean.RecordsBean, BaseViewHolder> {
    public DiamondsRecordAdapter2(List<DiamondsRewordListBean.DataBean.RecordsBean> data) {
        super(R.layout.item_diamonds_record_2, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DiamondsRewordListBean.DataBean.RecordsBean item) {
        holder.setText(R.id.tv_content, item.getTitle());
        holder.setText(R.id.tv_time, item.getCreatedTime());
        // Rewards are gains, so a "+ " prefix with a space is added; money 5 shows as "+ 5".
        holder.setText(R.id.tv_diamonds_num, "+ "+item.getMoney());
    }
}
