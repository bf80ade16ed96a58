/*
 * Binds each diamond spending record to the same item_diamonds_record_2 row layout used for
 * rewards, filling the content, time and amount views.
 */
package com.welrorix.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.mine.R;
import com.welrorix.mine.bean.DiamondsConsumeListBean;

import java.util.List;

/**
 * 钻石消费记录列表
 * */
public class DiamondsRecordAdapter3 extends BaseQuickAdapter<DiamondsConsumeListBean.DataBean.RecordsBean, BaseViewHolder> {
    public DiamondsRecordAdapter3(List<DiamondsConsumeListBean.DataBean.RecordsBean> data) {
        super(R.layout.item_diamonds_record_2, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DiamondsConsumeListBean.DataBean.RecordsBean item) {
        // Content joins type and user name with a hyphen, giving "type-userName".
        holder.setText(R.id.tv_content, item.getType()+"-"+item.getUserName());
        holder.setText(R.id.tv_time, item.getFinishTime());
        // Spending gets a bare "-" prefix, so money 12 reads "-12".
        holder.setText(R.id.tv_diamonds_num, "-"+item.getMoney());
    }
}
