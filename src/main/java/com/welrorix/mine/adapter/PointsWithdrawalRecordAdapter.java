/*
 * Fills each row of the points withdrawal history with the cash amount, creation time and points
 * deducted for one record. No state is kept between rows.
 */
package com.welrorix.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.mine.R;
import com.welrorix.mine.bean.PointsWithdrawalRecordListBean;

import java.util.List;

/**
 * 功能描述：积分提现记录
 */

public class PointsWithdrawalRecordAdapter extends BaseQuickAdapter<PointsWithdrawalRecordListBean.DataBean.RecordsBean, BaseViewHolder> {

    public PointsWithdrawalRecordAdapter(List<PointsWithdrawalRecordListBean.DataBean.RecordsBean> data) {
        super(R.layout.item_points_withdrawal_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PointsWithdrawalRecordListBean.DataBean.RecordsBean recordsBean) {
        holder.setText(R.id.tv_withdrawal_money, recordsBean.getMoney() + "元人民币");
        holder.setText(R.id.tv_time, recordsBean.getCreatedTime());
        // Here the deducted points come from getPrice and the cash from getMoney, the reverse of
        // the exchange record adapter's use of getMoney; a price of 200 shows as "-200积分".
        holder.setText(R.id.tv_points, "-" + recordsBean.getPrice() + "积分");
    }

}
