/*
 * Binds each diamond recharge record to one row of item_diamonds_record_1, showing the diamonds
 * bought, when the purchase finished and the amount paid.
 */
package com.welrorix.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.mine.R;
import com.welrorix.mine.bean.DiamondsChargeListBean;

import java.util.List;

/**
 * 充值记录列表
 * */
public class DiamondsRecordAdapter1 extends BaseQuickAdapter<DiamondsChargeListBean.DataBean.RecordsBean, BaseViewHolder> {
    public DiamondsRecordAdapter1(List<DiamondsChargeListBean.DataBean.RecordsBean> data) {
        super(R.layout.item_diamonds_record_1, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DiamondsChargeListBean.DataBean.RecordsBean item) {
        holder.setText(R.id.tv_diamonds_num, String.valueOf(item.getDiamondNum()));
        holder.setText(R.id.tv_time, item.getFinishTime());
        // The amount reads as money spent, so a money of 30 is shown as "-30".
        holder.setText(R.id.tv_spend_money, "-"+item.getMoney());
    }
}
