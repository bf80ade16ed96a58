/*
 * Binds call-history rows: each record supplies an avatar, user name, start time, and a call type
 * that picks an audio or video icon and a label prefix in front of the call length. A shared
 * selection-mode flag decides whether each row's checkbox shows and whether it mirrors the
 * record's checked state.
 */
package com.welrorix.message.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.message.R;
import com.welrorix.message.bean.CallRecordListBean;

import java.util.List;

public class CallRecordAdapter extends BaseQuickAdapter<CallRecordListBean.DataBean.RecordsBean, BaseViewHolder> {

    /**
     * Applies to every row. setCheck only stores the flag, so rows already on screen change only
     * when they are bound again.
     */
    private boolean isCheck;

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public CallRecordAdapter(List<CallRecordListBean.DataBean.RecordsBean> mListItems) {
        super(R.layout.item_call_record, mListItems);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CallRecordListBean.DataBean.RecordsBean recordsBean) {
        CheckBox checkBox = baseViewHolder.getView(R.id.checkBox);
        // The checked state is rewritten on each bind because a recycled row would otherwise keep
        // the previous record's checkbox state.
        if (isCheck) {
            if (recordsBean.isChecked()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }

        Glide.with(getContext()).load(recordsBean.getHeadImage()).placeholder(R.drawable.girl_default_head).into((ImageView) baseViewHolder.getView(R.id.circleImageView));
        baseViewHolder.setText(R.id.tv_user_name, recordsBean.getUserName());
        baseViewHolder.setText(R.id.tv_time, recordsBean.getStartTime());
        // Only type 0 counts as audio; any other value, including unknown ones, renders with the
        // video icon and prefix.
        if (recordsBean.getType() == 0) {
            baseViewHolder.setImageResource(R.id.iv_call_type, R.drawable.call_record_audio);
            baseViewHolder.setText(R.id.tv_call_type, "语音·" + recordsBean.getCallLength());
        } else {
            baseViewHolder.setImageResource(R.id.iv_call_type, R.drawable.call_record_video);
            baseViewHolder.setText(R.id.tv_call_type, "视频·" + recordsBean.getCallLength());
        }

    }
}
