/*
 * Binds each blacklist record to an item_black_list row. The record's head image is loaded with
 * Glide into the round avatar view, and its nickname is set as the user name text.
 */
package com.welrorix.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.Constants;
import com.welrorix.mine.R;
import com.welrorix.mine.bean.BlackListBean;

import java.util.List;

public class BlackListAdapter extends BaseQuickAdapter<BlackListBean.DataBean.RecordsBean, BaseViewHolder> {

    public BlackListAdapter(List<BlackListBean.DataBean.RecordsBean> data) {
        super(R.layout.item_black_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackListBean.DataBean.RecordsBean item) {
        // The placeholder shown until the head image loads depends on the stored userSex: 0
        // selects the girl default head, and any other value selects the boy one.
        if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {
            Glide.with(getContext()).load(item.getHeadImage()).placeholder(R.drawable.girl_default_head).into((ImageView) helper.getView(R.id.circleImageView));
        } else {
            Glide.with(getContext()).load(item.getHeadImage()).placeholder(R.drawable.boy_default_head).into((ImageView) helper.getView(R.id.circleImageView));
        }

        helper.setText(R.id.tv_user_name, item.getNickName());
    }
}
