/*
 * Binds each bill record to item_my_bill, showing a hyphen-joined type and user name, the finish
 * time and the points earned.
 */
package com.welrorix.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.mine.R;
import com.welrorix.mine.bean.MyBillListBean;

import java.util.List;

/**
 * 我的账单列表
 * */
public class MyBillAdapter extends BaseQuickAdapter<MyBillListBean.DataBean.RecordsBean, BaseViewHolder>{
    public MyBillAdapter (List<MyBillListBean.DataBean.RecordsBean> data) {
        super(R.layout.item_my_bill, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyBillListBean.DataBean.RecordsBean item) {
        holder.setText(R.id.tv_user_name, item.getType()+"-"+item.getUserName());
        holder.setText(R.id.tv_time, item.getFinishTime());
        // Money is shown as gained points, so 20 reads "+ 20积分" with a space after the plus.
        holder.setText(R.id.tv_points, "+ "+item.getMoney()+"积分");
    }
}
