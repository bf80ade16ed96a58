/*
 * Binds each system message record to the item_system_message layout by setting its title,
 * creation time and content as text. The creation time is shown exactly as the record's string,
 * with no reformatting.
 */
package com.welrorix.message.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.message.R;
import com.welrorix.message.bean.SystemMessageListBean;

import java.util.List;

/**
 * 系统消息列表适配器
 */
public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessageListBean.DataBean.RecordsBean, BaseViewHolder> {
    /**
     * The given list becomes the adapter's data, and BaseQuickAdapter calls convert once per bound
     * row.
     */
    public SystemMessageAdapter(List<SystemMessageListBean.DataBean.RecordsBean> list) {
        super(R.layout.item_system_message, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SystemMessageListBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreatedTime());
        helper.setText(R.id.tv_content, item.getContent());
    }
}
