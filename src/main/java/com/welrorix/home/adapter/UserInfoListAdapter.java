/*
 * Binds each recommended user into an item_user_list row. A row shows a message icon chosen by
 * accost, the online marks, an avatar with a placeholder picked by sex, real-person and VIP marks,
 * and an age and monologue line. Below them sits a horizontal photo strip: a nested RecyclerView
 * whose UserPicListAdapter is rebuilt on every bind from the comma-separated tuserPhotos string.
 */
package com.welrorix.home.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.welrorix.home.R;
import com.welrorix.home.bean.UserInfoListBean;

import java.util.ArrayList;
import java.util.List;

public class UserInfoListAdapter extends BaseQuickAdapter<UserInfoListBean.DataBean, BaseDataBindingHolder> {
    public UserInfoListAdapter(List<UserInfoListBean.DataBean> data) {
        super(R.layout.item_user_list, data);
    }

    @Override
    protected void onItemViewHolderCreated(BaseDataBindingHolder holder, int viewType) {
        // Attaches a data binding to the row view once, when its holder is created, so later binds
        // reuse the same view.
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    protected void convert(BaseDataBindingHolder holder, UserInfoListBean.DataBean dataBean) {
        ImageView imageView = holder.getView(R.id.iv_send_message);
        // An accost of 1 shows siliao3; every other value, including 0, shows dashan3.
        if (dataBean.getAccost() == 1) {
            imageView.setImageResource(R.drawable.siliao3);
        } else {
            imageView.setImageResource(R.drawable.dashan3);
        }

        View statusView = holder.getView(R.id.tv_online_status);
        View view2 = holder.getView(R.id.view2);
        //判断用户是否在线，1为在线
        if (dataBean.getOnLine().equals("1")) {
            statusView.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
        } else {
            statusView.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }

        // Only sex 0 gets boy_default_head; every other value falls to girl_default_head.
        if (dataBean.getSex() == 0) {//男生
            Glide.with(getContext()).load(dataBean.getHeadImage()).placeholder(R.drawable.boy_default_head).into((ImageView) holder.getView(R.id.roundedImageView));
        } else {//女生
            Glide.with(getContext()).load(dataBean.getHeadImage()).placeholder(R.drawable.girl_default_head).into((ImageView) holder.getView(R.id.roundedImageView));
        }
        if (dataBean.getApprove() == 1) {
            holder.getView(R.id.tv_real_person).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_real_person).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_user_name, dataBean.getNickName());
        if (dataBean.getIsVip() == 1) {//1是vip
            holder.setTextColor(R.id.tv_user_name, Color.parseColor("#f3b65a"));
            holder.getView(R.id.iv_vip).setVisibility(View.VISIBLE);
        } else {
            holder.setTextColor(R.id.tv_user_name, Color.parseColor("#333333"));
            holder.getView(R.id.iv_vip).setVisibility(View.GONE);
        }
        // An empty or null monologue leaves only the age, e.g. "25岁"; otherwise age 25 with
        // monologue "hi" gives "25岁 | hi".
        if (TextUtils.isEmpty(dataBean.getMonologue())) {
            holder.setText(R.id.tv_age, dataBean.getAge() + "岁");
        } else {
            holder.setText(R.id.tv_age, dataBean.getAge() + "岁" + " | " + dataBean.getMonologue());
        }
        List<String> imgList = new ArrayList<>();
        // Photos arrive as one comma-separated string, so "a.jpg,b.jpg" yields two entries, while
        // a null or empty string leaves the list empty and the strip shows nothing.
        if (!TextUtils.isEmpty(dataBean.getTuserPhotos())) {
            String[] splitPic = dataBean.getTuserPhotos().split(",");
            for (String s : splitPic) {
                imgList.add(s);
            }
        }

        // A new adapter and layout manager are set on each bind, so a recycled row shows this
        // user's photos in place of the previous user's.
        UserPicListAdapter picListAdapter = new UserPicListAdapter(imgList);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(picListAdapter);
    }

}
