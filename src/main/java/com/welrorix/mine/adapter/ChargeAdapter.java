/*
 * Binds recharge options to item_charge rows. The checked option gets the pink stroke background
 * and the others get the grey one. Each row shows the diamond count, the price and a bonus label,
 * and that label depends on both the option's first-recharge flag and the adapter-wide firstPay
 * value set through setFirstPay.
 */
package com.welrorix.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.mine.R;
import com.welrorix.mine.bean.ChargeDiamondListBean;

import java.util.List;

public class ChargeAdapter extends BaseQuickAdapter<ChargeDiamondListBean.DataBean.TdictRechargeBean, BaseViewHolder> {
    /**
     * Stays 0 until setFirstPay is called. Rows bound before the call keep their label until they
     * are rebound, for example after a notify call.
     */
    private int firstPay;

    public ChargeAdapter(List<ChargeDiamondListBean.DataBean.TdictRechargeBean> data) {
        super(R.layout.item_charge, data);
    }

    public void setFirstPay(int firstPay) {
        this.firstPay = firstPay;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeDiamondListBean.DataBean.TdictRechargeBean item) {

        TextView tv_song = helper.getView(R.id.tv_song);

        if (item.isChecked()) {
            helper.setBackgroundResource(R.id.cl, R.drawable.bg_stroke_ff6b98_5dp);
        } else {
            helper.setBackgroundResource(R.id.cl, R.drawable.bg_stroke_cbcbcb_5dp);
        }

        // For an option flagged first-recharge, the bonus text gets the "首充特惠送" prefix when
        // firstPay is 1; otherwise the label is made INVISIBLE, so it keeps its space. Every other
        // option is made VISIBLE with "VIP送" plus the bonus amount.
        if (item.getFirstRecharge() == 1) {
            if (firstPay == 1) {
                helper.setText(R.id.tv_song, "首充特惠送" + item.getPresenter());
            } else {
                tv_song.setVisibility(View.INVISIBLE);
            }
        } else {
            tv_song.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_song, "VIP送" + item.getPresenter());

        }
        helper.setText(R.id.tv_diamonds_num, String.valueOf(item.getNumber()));
        helper.setText(R.id.tv_money, String.valueOf(item.getPrice()));
    }
}
