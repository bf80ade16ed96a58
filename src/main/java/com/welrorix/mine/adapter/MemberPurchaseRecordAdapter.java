/*
 * Renders each membership purchase record as a card: a VIP icon and status badge picked from the
 * record's status, purchase time, plan type from its way code, validity range, price and payment
 * channel. The if/else pairs set both the shown and the alternative state, because a recycled row
 * would otherwise keep the previous record's look.
 */
package com.welrorix.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.mine.R;
import com.welrorix.mine.bean.MemberPurchaseRecordListBean;

import java.util.List;

public class MemberPurchaseRecordAdapter extends BaseQuickAdapter<MemberPurchaseRecordListBean.DataBean, BaseViewHolder> {
    public MemberPurchaseRecordAdapter(List<MemberPurchaseRecordListBean.DataBean> data) {
        super(R.layout.item_member_purchase_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberPurchaseRecordListBean.DataBean item) {
        // The divider is hidden only under the final row: with 4 records, position 3 hides it and
        // positions 0 to 2 show it; the else branch restores it on recycled views.
        if (holder.getAbsoluteAdapterPosition()==getData().size()-1){
            holder.getView(R.id.view_line).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
        // Status 0 means the membership is in use; any other value is shown as expired.
        if (item.getStatus()==0){
            holder.setImageResource(R.id.iv_vip, R.drawable.vip_yes);
            holder.setBackgroundResource(R.id.tv_vip_status, R.drawable.bg_solid_ffab34_2dp);
            holder.setText(R.id.tv_vip_status, "使用中");
        }else {
            holder.setImageResource(R.id.iv_vip, R.drawable.vip_no);
            holder.setBackgroundResource(R.id.tv_vip_status, R.drawable.bg_solid_cbcbcb_2dp);
            holder.setText(R.id.tv_vip_status, "已过期");
        }
        holder.setText(R.id.tv_time, "购买时间："+item.getCreatedTime());
        // Way 1, 2 and 3 map to month, quarter and year cards; any other code sets no text in this
        // call.
        switch (item.getWay()){
            case 1:
                holder.setText(R.id.tv_vip_type, "会员类型：月卡");
                break;
            case 2:
                holder.setText(R.id.tv_vip_type, "会员类型：季卡");
                break;
            case 3:
                holder.setText(R.id.tv_vip_type, "会员类型：年卡");
                break;
            default:break;
        }
        holder.setText(R.id.tv_expiration_date, "有效时间："+item.getStartTime()+"至"+item.getFinishTime());
        holder.setText(R.id.tv_price, String.valueOf(item.getPrice()));
        // Type 0 is shown as Alipay and every other value as WeChat.
        if (item.getType()==0){
            holder.setText(R.id.tv_payment_type, "支付方式：支付宝");
        }else {
            holder.setText(R.id.tv_payment_type, "支付方式：微信");
        }
    }
}
