/*
 * Binds each ConversationInfo to one row of the conversation list and fills in its selection
 * checkbox, pinned background, unread badge, avatar, title, last-message time and preview text.
 * The isCheck flag set through setCheck is read on every bind, so selection mode applies to all
 * rows at once. The time label is measured against local midnight: under a minute ago shows 刚刚,
 * earlier today shows HH:mm, the previous day shows 昨天 HH:mm, and anything older shows the full
 * date and time. The preview text depends on the last message's item type.
 */
package com.welrorix.message.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrorix.base.beans.ConversationInfo;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.Constants;
import com.welrorix.message.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 消息列表适配器
 */
public class ConversationListAdapter extends BaseQuickAdapter<ConversationInfo, BaseViewHolder> {

    /**
     * These formatters use the default locale and time zone. mDateFormat only derives today's date
     * for the midnight calculation in convert, and the other two produce the visible time text.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");// 年月日
    private SimpleDateFormat mTimeFormat = new SimpleDateFormat("HH:mm");// 时分
    private SimpleDateFormat mDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");// 年月日 时分

    /**
     * Selection mode: while true, every row shows its checkbox, ticked to match item.isChecked().
     */
    private boolean isCheck;

    public ConversationListAdapter(List<ConversationInfo> list) {
        super(R.layout.item_conversation_list, list);
    }

    /**
     * Only stores the flag, so visible rows change the next time convert runs for them, for
     * example after the data set is notified as changed.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ConversationInfo item) {
        CheckBox checkBox = helper.getView(R.id.checkBox);
        // Both branches set the checked state explicitly because row views are recycled, and a
        // reused checkbox would otherwise keep the previous item's tick.
        if (isCheck) {
            checkBox.setVisibility(View.VISIBLE);
            if (item.isChecked()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        } else {
            checkBox.setVisibility(View.GONE);
        }
        // The else branch clears the background so that a recycled row that was pinned does not
        // stay grey.
        if (item.isTop()) {
            helper.setBackgroundColor(R.id.cl, Color.parseColor("#f6f6f6"));
        } else {
            helper.getView(R.id.cl).setBackground(null);
        }
        // Zero or negative counts hide the badge.
        if (item.getUnRead() > 0) {
            helper.setVisible(R.id.tv_unread_num, true);
            helper.setText(R.id.tv_unread_num, String.valueOf(item.getUnRead()));
        } else {
            helper.setVisible(R.id.tv_unread_num, false);
        }
        // The placeholder follows the current user's stored sex: 0 gets the girl placeholder and
        // any other value gets the boy one. The avatar URL is the first entry of getIconUrlList(),
        // so that list must hold at least one element or get(0) throws.
        if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {
            Glide.with(getContext()).load(item.getIconUrlList().get(0).toString())
                    .placeholder(R.drawable.girl_default_head).into(((ImageView) helper.getView(R.id.circleImageView)));
        } else {
            Glide.with(getContext()).load(item.getIconUrlList().get(0).toString())
                    .placeholder(R.drawable.boy_default_head).into(((ImageView) helper.getView(R.id.circleImageView)));
        }
        helper.setText(R.id.tv_user_name, item.getTitle());
        TextView timeText = helper.getView(R.id.tv_time);
        TextView messText = helper.getView(R.id.tv_message);
        //最后消息不为空
        if (item.getLastMessage() != null && item.getLastMessage().getExtra() != null) {
            timeText.setVisibility(View.VISIBLE);
            messText.setVisibility(View.VISIBLE);
            //判断时间显示   一分钟内：刚刚   今日：HH:mm   昨日：昨天 HH:mm   更早：yyyy-MM-dd HH:mm
            long currentTimeMillis = System.currentTimeMillis();
            // Today's midnight comes from formatting now as yyyy-MM-dd and parsing year, month and
            // day back into a Calendar. The month has 1 subtracted because Calendar months start
            // at 0.
            String curDateStr = mDateFormat.format(new Date(currentTimeMillis));//年-月-日
            Calendar calendar = Calendar.getInstance();
            calendar.set(Integer.parseInt(curDateStr.substring(0, 4)), Integer.parseInt(curDateStr.substring(5, 7)) - 1,
                    Integer.parseInt(curDateStr.substring(8, 10)), 0, 0, 0);
            long curDateTimeMillis = calendar.getTimeInMillis();//当日零点时间戳
            // The stored time is in seconds and is scaled to milliseconds as a long. A message at
            // 09:30 today gives a positive value and takes the today branch.
            long sinceMidnightMillis = item.getLastMessageTime() * 1000L - curDateTimeMillis;
            if (sinceMidnightMillis > 0) {//今日
                //距离现在一分钟以内
                if (currentTimeMillis - item.getLastMessageTime() * 1000L < 60000) {
                    timeText.setText("刚刚");
                } else {
                    timeText.setText(mTimeFormat.format(new Date(item.getLastMessageTime() * 1000L)));
                }
            } else {//隔日
                //昨日内
                if (curDateTimeMillis - item.getLastMessageTime() * 1000L < 24 * 60 * 60 * 1000) {
                    timeText.setText("昨天 " + mTimeFormat.format(new Date(item.getLastMessageTime() * 1000L)));
                } else {
                    timeText.setText(mDateTimeFormat.format(new Date(item.getLastMessageTime() * 1000L)));
                }
            }
            // Type 10 shows 礼物 and type 6 shows 搭讪消息. Type 5 strips a call marker from the extra
            // text, and every other type shows the extra's toString() unchanged.
            switch (item.getLastMessage().getItemType()) {
                case 10://送礼
                    helper.setText(R.id.tv_message, "礼物");
                    break;
                case 5://去掉语音、视频标记
                    // The voice marker is checked first, so if both markers are present only the
                    // voice one is removed. replace removes every occurrence of the chosen marker.
                    if (item.getLastMessage().getExtra().toString().contains("y语音y")) {
                        helper.setText(R.id.tv_message, item.getLastMessage().getExtra().toString().replace("y语音y", ""));
                    } else if (item.getLastMessage().getExtra().toString().contains("s视频p")) {
                        helper.setText(R.id.tv_message, item.getLastMessage().getExtra().toString().replace("s视频p", ""));
                    } else {
                        helper.setText(R.id.tv_message, item.getLastMessage().getExtra().toString());
                    }
                    break;
                case 6://搭讪消息
                    helper.setText(R.id.tv_message, "搭讪消息");
                    break;
                default://其他类型
                    helper.setText(R.id.tv_message, item.getLastMessage().getExtra().toString());
                    break;
            }
        } else {
            //不显示
            timeText.setVisibility(View.GONE);
            messText.setVisibility(View.GONE);
        }
    }
}
