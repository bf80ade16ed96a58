/*
 * Binds a list of users with a numeric closeness value: avatar, nickname and the number. Each row
 * has a checkbox that appears only in selection mode and mirrors each entry's checked flag.
 */
package com.welrorix.message.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.Constants;
import com.welrorix.message.R;
import com.welrorix.message.bean.CloseListBean;

import java.util.List;

public class CloseListAdapter extends BaseQuickAdapter<CloseListBean.DataBean, BaseViewHolder> {

    /**
     * Shared by all rows. setCheck only stores the flag, so visible rows update only when they are
     * bound again.
     */
    private boolean isCheck;

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public CloseListAdapter(List<CloseListBean.DataBean> mListItems) {
        super(R.layout.item_close_list, mListItems);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CloseListBean.DataBean dataBean) {
        CheckBox checkBox = baseViewHolder.getView(R.id.checkBox);
        if (isCheck) {
            // Set on every bind because a recycled row would otherwise keep a previous entry's
            // checked state.
            if (dataBean.isChecked()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }

        // A stored userSex of 0 picks the girl placeholder and any other value the boy one; the
        // placeholder shows while the avatar loads.
        if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {
            Glide.with(getContext()).load(dataBean.getHeadImage()).placeholder(R.drawable.girl_default_head).into((ImageView) baseViewHolder.getView(R.id.circleImageView));
        } else {
            Glide.with(getContext()).load(dataBean.getHeadImage()).placeholder(R.drawable.boy_default_head).into((ImageView) baseViewHolder.getView(R.id.circleImageView));
        }

        baseViewHolder.setText(R.id.tv_user_name, dataBean.getNickName());

        // String.valueOf is needed because setText with an int argument would be treated as a
        // string resource id.
        baseViewHolder.setText(R.id.tv_close_value, String.valueOf(dataBean.getNum()));

    }
}
