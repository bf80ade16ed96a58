/*
 * Binds the dynamics feed and picks one of five row layouts by each record's item type, 0 to 4.
 * Every row gets a shared header and footer: VIP and real-person badges, a dashan/siliao button on
 * other users' posts, the avatar, name, age, two-line content, time, like count with a liked or
 * not-liked icon, comment count and a sex badge. The item type then decides the picture area: type
 * 1 has one image, type 2 two, type 3 a three-column grid through DynamicPicsAdapter, and type 4
 * four fixed images; type 0 binds no pictures. Tapping a picture opens a GPreviewBuilder gallery
 * of that row's images at the tapped index.
 */
package com.welrorix.dynamics.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.previewlibrary.GPreviewBuilder;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.ThumbImgInfo;
import com.welrorix.dynamics.R;
import com.welrorix.dynamics.bean.DynamicsListBean;

import java.util.ArrayList;
import java.util.List;

public class DynamicsAdapter extends BaseMultiItemQuickAdapter<DynamicsListBean.DataBean.RecordsBean, BaseViewHolder> {

    /**
     * When true, the dashan button is hidden on every row, including other users' posts.
     */
    private boolean daShanGone = false;

    /**
     * A record's getItemType value selects the layout registered under the same number, and the
     * switch in convert relies on those numbers to know how many image views the layout has.
     */
    public DynamicsAdapter(@Nullable List<DynamicsListBean.DataBean.RecordsBean> data) {
        super(data);
        addItemType(0, R.layout.item_dynamic_list_type0);
        addItemType(1, R.layout.item_dynamic_list_type1);
        addItemType(2, R.layout.item_dynamic_list_type2);
        addItemType(3, R.layout.item_dynamic_list_type3);
        addItemType(4, R.layout.item_dynamic_list_type4);
    }

    /**
     * Only rows bound after this call are affected; rows already on screen keep their button until
     * they are rebound.
     */
    public void setDaShanGone(boolean daShanGone) {
        this.daShanGone = daShanGone;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicsListBean.DataBean.RecordsBean item) {
        View iv_real_person = helper.getView(R.id.iv_real_person);
        View iv_vip = helper.getView(R.id.iv_vip);

        // Only 1 shows the badge; every other value hides it, which also resets recycled rows.
        if (item.getIsVip() == 1) {
            iv_vip.setVisibility(View.VISIBLE);
        } else {
            iv_vip.setVisibility(View.GONE);
        }

        if (item.getIsOauth() == 1) {
            iv_real_person.setVisibility(View.VISIBLE);
        } else {
            iv_real_person.setVisibility(View.GONE);
        }

        ImageView iv_dashan = helper.getView(R.id.iv_dashan);
        // The button shows only for posts whose user id differs from the one stored in SpUtil, and
        // only while daShanGone is false. SpUtil holds the id as a string, so it is parsed before
        // the int comparison.
        if (item.getUserId() != Integer.parseInt(SpUtil.getInstance().getUserId()) && !daShanGone) {
            iv_dashan.setVisibility(View.VISIBLE);
            // isChat 0 shows the dashan5 icon; any other value shows the siliao5 icon.
            if (item.getIsChat() == 0) {
                iv_dashan.setImageResource(R.drawable.dashan5);
            } else {
                iv_dashan.setImageResource(R.drawable.siliao5);
            }
        } else {
            // INVISIBLE keeps the button's space in the layout while it is hidden.
            iv_dashan.setVisibility(View.INVISIBLE);
        }

        if (item.getSex() == 0) {
            Glide.with(getContext())
                    .load(item.getHeadImage())
                    .placeholder(R.drawable.boy_default_head)
                    .into((ImageView) helper.getView(R.id.roundedImageView));
        } else {
            Glide.with(getContext())
                    .load(item.getHeadImage())
                    .placeholder(R.drawable.girl_default_head)
                    .into((ImageView) helper.getView(R.id.roundedImageView));
        }

        helper.setText(R.id.tv_user_name, item.getNickName());
        helper.setText(R.id.tv_age, item.getAge() + "岁");

        TextView tv_content = helper.getView(R.id.tv_content);
        // Content is capped at two lines with an ellipsis, e.g. a five-line post shows only its
        // first two lines, ending in "…".
        tv_content.setMaxLines(2);
        tv_content.setEllipsize(TextUtils.TruncateAt.END);

        // Null or empty content removes the view with GONE so no blank gap is left.
        if (TextUtils.isEmpty(item.getContent())) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(item.getContent());
        }

        helper.setText(R.id.tv_time, item.getSince());

        TextView tv_dianzan = helper.getView(R.id.tv_dianzan);
        tv_dianzan.setText(String.valueOf(item.getLikes()));
        if (item.getIsLike() == 1) {
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are
            // first set to the drawable's minimum size.
            Drawable dianzanYesDrawable = getContext().getResources().getDrawable(R.drawable.dianzan_yes);
            dianzanYesDrawable.setBounds(0, 0, dianzanYesDrawable.getMinimumWidth(), dianzanYesDrawable.getMinimumHeight());
            tv_dianzan.setCompoundDrawables(dianzanYesDrawable, null, null, null);
        } else {
            Drawable dianzanNoDrawable = getContext().getResources().getDrawable(R.drawable.dianzan_no);
            dianzanNoDrawable.setBounds(0, 0, dianzanNoDrawable.getMinimumWidth(), dianzanNoDrawable.getMinimumHeight());
            tv_dianzan.setCompoundDrawables(dianzanNoDrawable, null, null, null);
        }
        helper.setText(R.id.tv_comments_num, String.valueOf(item.getComments()));

        // Sex 0 gets the male icon and the 69cbfd background; any other value gets the female icon
        // and the ff97b7 background, matching the avatar placeholder choice above.
        if (item.getSex() == 0) {
            helper.setImageResource(R.id.iv_sex, R.drawable.male);
            helper.setBackgroundResource(R.id.view1, R.drawable.bg_solid_69cbfd_7dp);
        } else {
            helper.setImageResource(R.id.iv_sex, R.drawable.female);
            helper.setBackgroundResource(R.id.view1, R.drawable.bg_solid_ff97b7_7dp);
        }

        // A new list on each bind, captured by the click listeners below, so each row's preview
        // shows only that row's images; it stays empty for type 0.
        List<ThumbImgInfo> thumbImgInfoList = new ArrayList<>();
        switch (item.getItemType()) {
            // Type 1 needs getUrlList to hold at least one URL; only the first is loaded and
            // previewed.
            case 1:
                ImageView roundedImageView1 =  helper.getView(R.id.roundedImageView1);
                Glide.with(getContext())
                        .load(item.getUrlList().get(0))
                        .placeholder(R.drawable.pic_error)
                        .into(roundedImageView1);
                thumbImgInfoList.add(new ThumbImgInfo(item.getUrlList().get(0)));
                roundedImageView1.setOnClickListener(view -> GPreviewBuilder.from((Activity) getContext())
                        .setData(thumbImgInfoList)
                        .setCurrentIndex(0)
                        .setIsScale(true)
                        .start());
                break;
            // Type 2 reads the first two URLs into one shared preview list, so tapping the second
            // image opens the gallery at index 1 with the first still reachable.
            case 2:
                ImageView twoPicsImageView1 = helper.getView(R.id.roundedImageView1);
                Glide.with(getContext())
                        .load(item.getUrlList().get(0))
                        .placeholder(R.drawable.pic_error)
                        .into(twoPicsImageView1);

                ImageView twoPicsImageView2 =  helper.getView(R.id.roundedImageView2);
                Glide.with(getContext())
                        .load(item.getUrlList().get(1))
                        .placeholder(R.drawable.pic_error)
                        .into(twoPicsImageView2);

                thumbImgInfoList.add(new ThumbImgInfo(item.getUrlList().get(0)));
                thumbImgInfoList.add(new ThumbImgInfo(item.getUrlList().get(1)));

                twoPicsImageView1.setOnClickListener(view -> GPreviewBuilder.from((Activity) getContext())
                        .setData(thumbImgInfoList)
                        .setCurrentIndex(0)
                        .setIsScale(true)
                        .start());
                twoPicsImageView2.setOnClickListener(view -> GPreviewBuilder.from((Activity) getContext())
                        .setData(thumbImgInfoList)
                        .setCurrentIndex(1)
                        .setIsScale(true)
                        .start());
                break;
            case 3:
                // Type 3 shows every URL in a three-column grid. Vertical scrolling is turned off
                // so the grid does not scroll by itself inside the feed row.
                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                // A new nested adapter is made on each bind from the record's URL list. The
                // preview list is built from that same list, so grid positions match preview
                // indices, e.g. tapping the fifth cell (position 4) opens the preview at the fifth
                // image.
                DynamicPicsAdapter dynamicPicsAdapter = new DynamicPicsAdapter(item.getUrlList());
                recyclerView.setAdapter(dynamicPicsAdapter);

                for (String url : item.getUrlList()) {
                    thumbImgInfoList.add(new ThumbImgInfo(url));
                }

                dynamicPicsAdapter.setOnItemClickListener((adapter, view, position) -> {
                    GPreviewBuilder.from((Activity) getContext())
                            .setData(thumbImgInfoList)
                            .setCurrentIndex(position)
                            .setIsScale(true)
                            .start();
                });

                break;
            // Type 4 reads exactly the first four URLs into fixed image views; any further URLs
            // are neither shown nor added to the preview.
            case 4:
                ImageView roundedImageView11 = helper.getView(R.id.roundedImageView1);
                Glide.with(getContext())
                        .load(item.getUrlList().get(0))
                        .placeholder( R.drawable.pic_error)
                        .into(roundedImageView11);

                ImageView roundedImageView2 = helper.getView(R.id.roundedImageView2);
                Glide.with(getContext())
                        .load(item.getUrlList().get(1))
                        .placeholder(R.drawable.pic_error)
                        .into(roundedImageView2);

                ImageView roundedImageView3 = helper.getView(R.id.roundedImageView3);
                Glide.with(getContext())
                        .load(item.getUrlList().get(2))
                        .placeholder(R.drawable.pic_error)
                        .into(roundedImageView3);

                ImageView roundedImageView4 = helper.getView(R.id.roundedImageView4);
                Glide.with(getContext())
                        .load(item.getUrlList().get(3))
                        .placeholder(R.drawable.pic_error)
                        .into(roundedImageView4);

                thumbImgInfoList.add(new ThumbImgInfo(item.getUrlList().get(0)));
                thumbImgInfoList.add(new ThumbImgInfo(item.getUrlList().get(1)));
                thumbImgInfoList.add(new ThumbImgInfo(item.getUrlList().get(2)));
                thumbImgInfoList.add(new ThumbImgInfo(item.getUrlList().get(3)));

                // Each of the four listeners opens the same four-image preview at its own index, 0
                // to 3.
                roundedImageView11.setOnClickListener(view -> GPreviewBuilder.from((Activity) getContext())
                        .setData(thumbImgInfoList)
                        .setCurrentIndex(0)
                        .setIsScale(true)
                        .start());
                roundedImageView2.setOnClickListener(view -> GPreviewBuilder.from((Activity) getContext())
                        .setData(thumbImgInfoList)
                        .setCurrentIndex(1)
                        .setIsScale(true)
                        .start());
                roundedImageView3.setOnClickListener(view -> GPreviewBuilder.from((Activity) getContext())
                        .setData(thumbImgInfoList)
                        .setCurrentIndex(2)
                        .setIsScale(true)
                        .start());
                roundedImageView4.setOnClickListener(view -> GPreviewBuilder.from((Activity) getContext())
                        .setData(thumbImgInfoList)
                        .setCurrentIndex(3)
                        .setIsScale(true)
                        .start());

                break;
        }


    }
}
