/*
 * Backs a list on the item_member_charge layout with records typed as BlackListBean entries;
 * convert sets no view, so each row appears as the layout defines it.
 */
package com.welrorix.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.mine.R;
import com.welrorix.mine.bean.BlackListBean;

import java.util.List;

public class MemberChargeListAdapter extends BaseQuickAdapter<BlackListBean.DataBean.RecordsBean, BaseViewHolder> {
    public MemberChargeListAdapter(List<BlackListBean.DataBean.RecordsBean> data) {
        super(R.layout.item_member_charge, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BlackListBean.DataBean.RecordsBean item) {

    }
}
