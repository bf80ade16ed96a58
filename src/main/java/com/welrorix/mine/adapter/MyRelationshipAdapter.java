/*
 * Shows the user's follow relations, where one adapter-wide type picks the badge style for every
 * row and the badge text then decides what a tap does. A tap reads the badge's current text, sends
 * a follow or unfollow request through RetrofitUtil, and on success restyles the badge in place,
 * so a row moves between mutual and follow-back states without rebinding. Unfollowing from the
 * plain followed state asks for confirmation first and, on a 200 code, removes the row from the
 * shared data list.
 */
package com.welrorix.mine.adapter;

import android.app.AlertDialog;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.base.beans.BaseResponseBean;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.Constants;
import com.welrorix.common.observer.BaseObserver;
import com.welrorix.http.RetrofitUtil;
import com.welrorix.http.errorhandler.ExceptionHandle;
import com.welrorix.mine.R;
import com.welrorix.mine.api.Api;
import com.welrorix.mine.bean.RelationshipListBean;

import java.util.List;

/**
 * 关注关系列表适配器
 * */
public class MyRelationshipAdapter extends BaseQuickAdapter<RelationshipListBean.DataBean.RecordsBean, BaseViewHolder> {

    /**
     * List-wide mode read by every convert call: 1 followed, 2 follow back, 3 mutual; the default
     * 0 matches no case and leaves the badge as the layout defines it.
     */
    private int type;

    /**
     * Only rows bound after this call use the new mode; rows already bound keep their badge until
     * they are rebound.
     */
    public void setType(int type) {
        this.type = type;
    }
    public MyRelationshipAdapter(List<RelationshipListBean.DataBean.RecordsBean> data) {
        super(R.layout.item_my_relationship, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RelationshipListBean.DataBean.RecordsBean item) {
        TextView tvRelationshipStatus = holder.getView(R.id.tv_relationship_status);
        switch (type){
            case 1:// 已关注状态
                tvRelationshipStatus.setBackgroundResource(R.drawable.bg_solid_f6f6f6_20dp);
                tvRelationshipStatus.setTextColor(Color.parseColor("#999999"));
                tvRelationshipStatus.setText("已关注");
                break;
            case 2:// 回关状态
                tvRelationshipStatus.setBackgroundResource(R.drawable.bg_solid_ff6094_20dp);
                tvRelationshipStatus.setTextColor(Color.parseColor("#ffffff"));
                tvRelationshipStatus.setText("回关");
                break;
            case 3:// 互相关注状态
                tvRelationshipStatus.setBackgroundResource(R.drawable.bg_solid_f6f6f6_20dp);
                tvRelationshipStatus.setTextColor(Color.parseColor("#999999"));
                tvRelationshipStatus.setText("互相关注");
                break;
            default:break;
        }
        // The placeholder follows the logged-in user's stored sex, not the listed person's: stored
        // 0 gives the girl default head, any other value the boy one.
        if (SpUtil.getInstance().getInt(Constants.userSex)==0){
            Glide.with(getContext()).load(item.getHeadImage())
                    .placeholder(R.drawable.girl_default_head)
                    .into((ImageView) holder.getView(R.id.circleImageView));
        }else {
            Glide.with(getContext()).load(item.getHeadImage())
                    .placeholder(R.drawable.boy_default_head)
                    .into((ImageView) holder.getView(R.id.circleImageView));
        }
        holder.setText(R.id.tv_user_name, item.getNickName());
        // Rebinding replaces the listener, so it always captures the current item.
        tvRelationshipStatus.setOnClickListener(v->{
            // Dispatch goes by the displayed text rather than type, so once a request succeeds the
            // next tap acts on the new state, letting mutual and follow back alternate.
            String status = tvRelationshipStatus.getText().toString();
            switch (status){
                // From mutual, an unfollow is sent with no confirmation; the code pairs the second
                // argument 0 with unfollowing and 1 with following.
                case "互相关注"://取消关注
                    RetrofitUtil.execute(RetrofitUtil.getService(Api.class)
                            .followCancel(String.valueOf(item.getId()), 0), new BaseObserver<BaseResponseBean>(null) {
                        @Override
                        public void onSuccess(BaseResponseBean baseResponseBean) {
                            // This callback does not inspect the response code; reaching onSuccess
                            // is enough to flip the badge to the follow-back style.
                            tvRelationshipStatus.setEnabled(true);
                            Toast.makeText(getContext(), "已取消关注", Toast.LENGTH_SHORT).show();
                            tvRelationshipStatus.setBackgroundResource(R.drawable.bg_solid_ff6094_20dp);
                            tvRelationshipStatus.setTextColor(Color.parseColor("#ffffff"));
                            tvRelationshipStatus.setText("回关");
                        }
                        @Override
                        public void onFailure(ExceptionHandle.ResponseException re) {
                            tvRelationshipStatus.setEnabled(true);
                            Toast.makeText(getContext(), re.message, Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;
                // Following back sends 1 and, on success, switches the badge to the mutual style.
                case "回关"://回关
                    RetrofitUtil.execute(RetrofitUtil.getService(Api.class)
                            .followCancel(String.valueOf(item.getId()), 1), new BaseObserver<BaseResponseBean>(null) {
                        @Override
                        public void onSuccess(BaseResponseBean baseResponseBean) {
                            tvRelationshipStatus.setEnabled(true);
                            Toast.makeText(getContext(), "已关注", Toast.LENGTH_SHORT).show();
                            tvRelationshipStatus.setBackgroundResource(R.drawable.bg_solid_f6f6f6_20dp);
                            tvRelationshipStatus.setTextColor(Color.parseColor("#999999"));
                            tvRelationshipStatus.setText("互相关注");
                        }
                        @Override
                        public void onFailure(ExceptionHandle.ResponseException re) {
                            tvRelationshipStatus.setEnabled(true);
                            Toast.makeText(getContext(), re.message, Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;
                case "已关注"://取消关注
                    // Plain followed rows need confirmation; the negative button only dismisses
                    // the dialog and sends nothing.
                    new AlertDialog.Builder(getContext())
                            .setTitle("取消关注")
                            .setPositiveButton("确定", (dialog,which)->{
                                // The badge is disabled while the request runs so repeated taps
                                // send nothing more; both callbacks enable it again.
                                tvRelationshipStatus.setEnabled(false);
                                RetrofitUtil.execute(RetrofitUtil.getService(Api.class)
                                        .followCancel(String.valueOf(item.getId()), 0), new BaseObserver<BaseResponseBean>(null) {
                                    @Override
                                    public void onSuccess(BaseResponseBean baseResponseBean) {
                                        tvRelationshipStatus.setEnabled(true);
                                        // Here the body code decides: only 200 removes the row,
                                        // and any other code shows the server message and keeps
                                        // it.
                                        if (baseResponseBean.code==200){
                                            Toast.makeText(getContext(), "已取消关注", Toast.LENGTH_SHORT).show();
                                            //删除本地信息，位置须在通知移除前取得
                                            int position = holder.getBindingAdapterPosition();
                                            // The adapter's list is edited before notifying, so
                                            // RecyclerView sees a size that already matches the
                                            // removal.
                                            getData().remove(position);
                                            notifyItemRemoved(position);
                                            // Rows after the removed one shift up and are rebound:
                                            // with 5 rows and position 1 removed, 4 remain, so the
                                            // range starts at 1 with count 3, covering positions 1
                                            // to 3.
                                            notifyItemRangeChanged(position,getData().size()-position);
                                        }else {
                                            Toast.makeText(getContext(), baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    @Override
                                    public void onFailure(ExceptionHandle.ResponseException re) {
                                        tvRelationshipStatus.setEnabled(true);
                                        Toast.makeText(getContext(), re.message, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            })
                            .setNegativeButton("取消", (dialog, which)->dialog.dismiss()).create().show();
                    break;
                default:break;
            }
        });
    }
}
