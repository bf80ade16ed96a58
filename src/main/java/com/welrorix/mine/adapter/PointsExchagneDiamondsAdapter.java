/*
 * Binds each points-to-diamonds exchange option into a RecyclerView row through BaseQuickAdapter,
 * which calls convert for every row it binds. The chosen option is read from the item's checked
 * flag, so the border only changes when the row is bound again after that flag is toggled.
 */
package com.welrorix.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.mine.R;
import com.welrorix.mine.bean.PointsExchangeBean;

import java.util.List;

/**
 * 功能描述：积分兑换钻石
 */

public class PointsExchagneDiamondsAdapter extends BaseQuickAdapter<PointsExchangeBean.DataBean, BaseViewHolder> {

    public PointsExchagneDiamondsAdapter(List<PointsExchangeBean.DataBean> data) {
        super(R.layout.item_points_exchange_diamonds, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PointsExchangeBean.DataBean dataBean) {
        View view = holder.getView(R.id.cl);
        // Both branches set a background, so a recycled row never keeps the pink selected border
        // of the item it showed before.
        if (dataBean.isChecked()) {
            view.setBackgroundResource(R.drawable.bg_stroke_ff6b98_5dp);
        } else {
            view.setBackgroundResource(R.drawable.bg_stroke_cbcbcb_5dp);
        }
        holder.setText(R.id.tv_diamonds_num, String.valueOf(dataBean.getDiamond()));
        // The unit is appended directly, e.g. an integral of 100 shows as "100积分".
        holder.setText(R.id.tv_points, dataBean.getIntegral() + "积分");
    }

}
