/*
 * Fills each row of the points-to-diamonds exchange history from one record: diamonds received,
 * completion time and points spent. Rows carry no selection state, so convert only sets text.
 */
package com.welrorix.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.mine.R;
import com.welrorix.mine.bean.PointsExchangeDiamondRecordListBean;

import java.util.List;

/**
 * 功能描述：积分兑换钻石记录
 */
public class PointsExchangeDiamondsRecordAdapter extends BaseQuickAdapter<PointsExchangeDiamondRecordListBean.DataBean.RecordsBean, BaseViewHolder> {

    public PointsExchangeDiamondsRecordAdapter(List<PointsExchangeDiamondRecordListBean.DataBean.RecordsBean> data) {
        super(R.layout.item_points_exchange_diamond_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PointsExchangeDiamondRecordListBean.DataBean.RecordsBean recordsBean) {
        // String.valueOf hands setText text rather than an int that would be read as a string
        // resource id.
        holder.setText(R.id.tv_diamonds_num, String.valueOf(recordsBean.getDiamondNum()));
        holder.setText(R.id.tv_time, recordsBean.getFinishTime());
        // The points cost is shown as a deduction: a money value of 50 renders as "-50积分".
        holder.setText(R.id.tv_points, "-" + recordsBean.getMoney() + "积分");
    }
}
