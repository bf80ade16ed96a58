/*
 * Binds gift entries to grid cells showing name and price, with one LottieAnimationView per cell
 * that also serves as the static icon holder. A checked gift gets a highlighted border and plays
 * its animation from the small-image URL. An update listener swaps the view back to the static
 * icon through Glide once the animation reaches its end, and unchecked gifts just show the icon
 * with no border.
 */
package com.welrorix.common.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.common.R;
import com.welrorix.common.bean.GiftListBean;

import java.util.List;

public class GiftsAdapter extends BaseQuickAdapter<GiftListBean.DataBean, BaseViewHolder> {

    public GiftsAdapter(@Nullable List<GiftListBean.DataBean> data) {
        super(R.layout.item_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftListBean.DataBean item) {
        helper.setText(R.id.tv_gift_name, item.getName());
        helper.setText(R.id.tv_diamonds_num, String.valueOf(item.getPrice()));
        LottieAnimationView lottieAnimationView = helper.getView(R.id.lottieView);
        View cl = helper.getView(R.id.cl);

        // Cells are recycled, so the listener from a previous bind is dropped first; otherwise a
        // stale listener would load an earlier item's icon when its animation ends.
        lottieAnimationView.removeAllUpdateListeners();
        lottieAnimationView.addAnimatorUpdateListener(valueAnimator -> {
            float fraction = valueAnimator.getAnimatedFraction();
            // An animated fraction of 1 means the animation has finished, so the view reverts to
            // the still icon of the item captured at bind time.
            if (fraction == 1) {// 监听动画进度
                lottieAnimationView.clearAnimation();
                Glide.with(getContext())
                        .load(item.getIcon())
                        .placeholder(R.drawable.pic_error)
                        .into(lottieAnimationView);
            }
        });

        if (item.isChecked()) {
            Glide.with(getContext())
                    .load(item.getIcon())
                    .placeholder(R.drawable.pic_error)
                    .into(lottieAnimationView);
            cl.setBackgroundResource(R.drawable.bg_stroke_ff6b98_5dp);
            // Any animation or pending icon load left on this recycled view is stopped
            // before the new one starts.
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.clearAnimation();
            Glide.with(getContext()).clear(lottieAnimationView);
            lottieAnimationView.setAnimationFromUrl(item.getSmallImage());
            lottieAnimationView.playAnimation();
        } else {
            cl.setBackground(null);

            // Stopping any animation left from a previous checked bind keeps it from playing over
            // the static icon.
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.clearAnimation();
            Glide.with(getContext())
                    .load(item.getIcon())
                    .placeholder(R.drawable.pic_error)
                    .into(lottieAnimationView);

        }
    }
}
