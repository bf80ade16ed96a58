/*
 * Lists the users who like the current user and hides their identity unless the current user is a
 * member. The vip flag and the user's own sex are read from SpUtil preferences on every bind, so a
 * change in membership shows once rows are rebound. Members see the clear avatar and nickname;
 * others see an avatar blurred by a Glide BlurTransformation and a nickname blurred by a
 * MaskFilterSpan.
 */
package com.welrorix.mine.adapter;

import android.graphics.BlurMaskFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.MaskFilterSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.Constants;
import com.welrorix.mine.R;
import com.welrorix.mine.bean.RelationshipListBean;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class WhoLikesMeAdapter extends BaseQuickAdapter<RelationshipListBean.DataBean.RecordsBean, BaseViewHolder> {

    public WhoLikesMeAdapter(List<RelationshipListBean.DataBean.RecordsBean> data) {
        super(R.layout.item_who_likes_me, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RelationshipListBean.DataBean.RecordsBean recordsBean) {
        TextView tvName = holder.getView(R.id.tv_user_name);
        // Only a stored isVip of exactly 1 counts as member; any other value takes the blurred
        // branch. Within each branch userSex 0 picks the girl default head and any other value the
        // boy one.
        if (SpUtil.getInstance().getInt(Constants.isVip) == 1) {
            //会员
            if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {
                //女
                Glide.with(getContext()).load(recordsBean.getHeadImage())
                        .error(R.drawable.girl_default_head)
                        .into((ImageView) holder.getView(R.id.circleImageView));
            } else {
                // For members the default head is only an error image, so nothing shows while
                // loading.
                Glide.with(getContext()).load(recordsBean.getHeadImage())
                        .error(R.drawable.boy_default_head)
                        .into((ImageView) holder.getView(R.id.circleImageView));
            }
            tvName.setText(recordsBean.getNickName());
        } else {
            // Non-members get the default head as a placeholder instead, and each loaded avatar is
            // blurred with radius 5 after sampling down by 10.
            if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {
                //女
                Glide.with(getContext()).load(recordsBean.getHeadImage())
                        .placeholder(R.drawable.girl_default_head)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(5, 10)))
                        .into((ImageView) holder.getView(R.id.circleImageView));
            } else {
                Glide.with(getContext()).load(recordsBean.getHeadImage())
                        .placeholder(R.drawable.boy_default_head)
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(5, 10)))
                        .into((ImageView) holder.getView(R.id.circleImageView));
            }

            // The nickname is wrapped so a blur span can cover the whole string from 0 to its
            // length.
            SpannableString ss = new SpannableString(recordsBean.getNickName());
            // A NORMAL blur of radius 9 spreads each glyph both inside and outside its outline.
            MaskFilterSpan span = new MaskFilterSpan(new BlurMaskFilter(9f, BlurMaskFilter.Blur.NORMAL));
            // SPAN_INCLUSIVE_EXCLUSIVE only affects text inserted later; this string is not edited
            // after it is set.
            ss.setSpan(span, 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvName.setText(ss);
        }
    }
}
