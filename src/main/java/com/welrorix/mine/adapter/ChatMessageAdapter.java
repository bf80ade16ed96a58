/*
 * Renders a chat history list of MessageInfo rows, each inflated from the layout registered for
 * its item type. Every bind first decides the time header from the message's timestamp in seconds,
 * today's local midnight and the previous row's timestamp in getData(). It then fills the row by
 * type: plain text, emoji text, image, voice, call record, accost gift or gift. Sent messages fill
 * the right-hand group with the avatar URL stored in SpUtil, and received ones fill the left-hand
 * group with the sender's face URL from the IM message. Image taps open a one-image preview, which
 * needs the adapter's context to be an Activity.
 */
package com.welrorix.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.previewlibrary.GPreviewBuilder;
import com.welrorix.base.beans.AccostMessage;
import com.welrorix.base.beans.GiftMessage;
import com.welrorix.base.beans.MessageInfo;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.Constants;
import com.welrorix.common.ThumbImgInfo;
import com.welrorix.mine.R;
import com.welrorix.tuikit.component.face.FaceManager;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMSoundElem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChatMessageAdapter extends BaseMultiItemQuickAdapter<MessageInfo, BaseViewHolder> {
    /**
     * Context supplied by the caller. It is used as the Glide context for message images only,
     * while avatars and the preview use the library's getContext().
     */
    private Context mContext;
    /**
     * Date-only format, used solely to pull today's year, month and day out for the midnight
     * cutoff.
     */
    private SimpleDateFormat mSimpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Hour and minute, used for messages from today and yesterday.
     */
    private SimpleDateFormat mSimpleDateFormat2 = new SimpleDateFormat("HH:mm");
    /**
     * Full date and time, used for messages older than yesterday.
     */
    private SimpleDateFormat mSimpleDateFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Registers a layout for each item type from 0 to 10. Types 2, 7, 8 and 9 share
     * item_chat_message_type2 and have no case in convert, so their rows only get the time header.
     * Types 6 and 10 share item_chat_message_type10 and are filled from accost and gift data
     * respectively.
     */
    public ChatMessageAdapter(Context context, List<MessageInfo> data) {
        super(data);
        this.mContext = context;
        addItemType(0, R.layout.item_chat_message_type0);
        addItemType(1, R.layout.item_chat_message_type1);
        addItemType(2, R.layout.item_chat_message_type2);
        addItemType(3, R.layout.item_chat_message_type3);
        addItemType(4, R.layout.item_chat_message_type4);
        addItemType(5, R.layout.item_chat_message_type5);
        addItemType(6, R.layout.item_chat_message_type10);
        addItemType(7, R.layout.item_chat_message_type2);
        addItemType(8, R.layout.item_chat_message_type2);
        addItemType(9, R.layout.item_chat_message_type2);
        addItemType(10, R.layout.item_chat_message_type10);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfo item) {

        // Today's local midnight is recomputed on every bind, so headers follow the clock when
        // rows are rebound after midnight.
        long nowTimestamp = System.currentTimeMillis();
        String nowTime = mSimpleDateFormat1.format(new Date(nowTimestamp));
        Calendar todayCalendar = Calendar.getInstance();
        // Reads year, month and day back out of the yyyy-MM-dd string at fixed offsets (0-4, 5-7,
        // 8-10) and sets the time to 00:00:00. The month is reduced by 1 because Calendar months
        // start at 0.
        todayCalendar.set(Integer.parseInt(nowTime.substring(0, 4)), Integer.parseInt(nowTime.substring(5, 7)) - 1, Integer.parseInt(nowTime.substring(8, 10)), 0, 0, 0);
        long timeInMillis = todayCalendar.getTimeInMillis();

        // Every registered layout has to contain tv_time, because it is looked up and changed
        // before the type switch, whatever the item type.
        TextView tv_time = helper.getView(R.id.tv_time);

        // The first row always gets a header, so the list opens with a time; later rows only
        // compare themselves with their predecessor.
        if (helper.getBindingAdapterPosition() == 0) {
            tv_time.setVisibility(View.VISIBLE);
            // getMsgTime is in seconds, hence the * 1000 before comparing it with millisecond
            // values. A message after midnight counts as today: it reads "刚刚" if it is under 60 s
            // older than now, else HH:mm. For example, with midnight at T, a message at T + 10 h
            // sent five minutes ago shows its HH:mm.
            if (item.getMsgTime() * 1000 - timeInMillis > 0) {
                if (nowTimestamp - item.getMsgTime() * 1000 < 1 * 60 * 1000) {
                    tv_time.setText("刚刚");
                } else {
                    tv_time.setText(mSimpleDateFormat2.format(new Date(item.getMsgTime() * 1000)));
                }
            } else {
                // Messages before midnight but less than 24 h before it get "昨天 " ahead of HH:mm,
                // for example midnight minus 3 h. Anything earlier shows yyyy-MM-dd HH:mm.
                if (timeInMillis - item.getMsgTime() * 1000 < 24 * 60 * 60 * 1000) {
                    tv_time.setText("昨天 " + mSimpleDateFormat2.format(new Date(item.getMsgTime() * 1000)));
                } else {
                    tv_time.setText(mSimpleDateFormat3.format(new Date(item.getMsgTime() * 1000)));
                }
            }
        } else {
            // Rows after the first show a header only when more than 60 seconds separate them from
            // the row above. With the previous message at 100 s, this one at 161 s gives 61 and a
            // header, while 160 s gives 60 and no header. Header text then follows the same
            // cutoffs as for the first row.
            if (item.getMsgTime() - getData().get(helper.getBindingAdapterPosition() - 1).getMsgTime() > 1 * 60) {
                tv_time.setVisibility(View.VISIBLE);
                if (item.getMsgTime() * 1000 - timeInMillis > 0) {
                    if (nowTimestamp - item.getMsgTime() * 1000 < 60 * 1000) {
                        tv_time.setText("刚刚");
                    } else {
                        tv_time.setText(mSimpleDateFormat2.format(new Date(item.getMsgTime() * 1000)));
                    }
                } else {
                    if (timeInMillis - item.getMsgTime() * 1000 < 24 * 60 * 60 * 1000) {
                        tv_time.setText("昨天 " + mSimpleDateFormat2.format(new Date(item.getMsgTime() * 1000)));
                    } else {
                        tv_time.setText(mSimpleDateFormat3.format(new Date(item.getMsgTime() * 1000)));
                    }
                }
            } else {
                // Hiding the header explicitly matters because view holders are recycled and may
                // still have it visible from an earlier bind.
                tv_time.setVisibility(View.GONE);
            }
        }

        // Each case picks a side by whether the message is the user's own. setGone(id, false)
        // makes a group visible and setGone(id, true) hides it, which matches the setVisibility
        // calls used in later cases.
        switch (item.getItemType()) {
            case 1:
                if (item.isSelf()) {
                    helper.setGone(R.id.group_right, false);
                    helper.setGone(R.id.group_left, true);
                    // For the user's own avatar, a stored userSex of 0 selects the boy placeholder
                    // and any other value the girl one. Received avatars use the reverse mapping.
                    if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {
                        Glide.with(getContext()).load(SpUtil.getInstance().getString(Constants.userIcon)).placeholder(R.drawable.boy_default_head).into((ImageView) helper.getView(R.id.iv_user_icon_right));
                    } else {
                        Glide.with(getContext()).load(SpUtil.getInstance().getString(Constants.userIcon)).placeholder(R.drawable.girl_default_head).into((ImageView) helper.getView(R.id.iv_user_icon_right));
                    }
                    // The bubble text is the toString of the message's extra object, handed to
                    // FaceManager.handlerEmojiText together with the bubble TextView.
                    FaceManager.handlerEmojiText((TextView) helper.getView(R.id.tv_message_right), item.getExtra().toString(), false);
                } else {
                    helper.setGone(R.id.group_left, false);
                    helper.setGone(R.id.group_right, true);
                    if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {
                        // Received avatars load the IM message's face URL instead of the stored
                        // own-avatar URL.
                        Glide.with(getContext()).load(item.getTimMessage().getFaceUrl()).placeholder(R.drawable.girl_default_head).into((ImageView) helper.getView(R.id.iv_user_icon_left));
                    } else {
                        Glide.with(getContext()).load(item.getTimMessage().getFaceUrl()).placeholder(R.drawable.boy_default_head).into((ImageView) helper.getView(R.id.iv_user_icon_left));
                    }
                    FaceManager.handlerEmojiText((TextView) helper.getView(R.id.tv_message_left), item.getExtra().toString(), false);
                }
                break;
            case 0:
                // Type 0 rows have no sides and no avatar; only the extra value is set as plain
                // text.
                helper.setText(R.id.tv_message, item.getExtra().toString());
                break;
            case 3:
                // Image rows read the IM image element and decide the side by the IM message's own
                // isSelf rather than by MessageInfo's.
                V2TIMImageElem imageElem = item.getTimMessage().getImageElem();
                List<V2TIMImageElem.V2TIMImage> imageList = imageElem.getImageList();

                if (!item.getTimMessage().isSelf()) {
                    helper.setGone(R.id.group_left, false);
                    helper.setGone(R.id.group_right, true);
                    ImageView iv_message_left = helper.getView(R.id.iv_message_left);

                    if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {
                        Glide.with(getContext()).load(item.getTimMessage().getFaceUrl()).placeholder(R.drawable.girl_default_head).into((ImageView) helper.getView(R.id.iv_user_icon_left));
                    } else {
                        Glide.with(getContext()).load(item.getTimMessage().getFaceUrl()).placeholder(R.drawable.boy_default_head).into((ImageView) helper.getView(R.id.iv_user_icon_left));
                    }

                    // Only the first image whose type is 1 is loaded, with pic_error shown on
                    // failure, and the loop then breaks. An empty list, or one with no type-1
                    // image, leaves the view's earlier image and click handler as they were.
                    for (V2TIMImageElem.V2TIMImage image : imageList) {
                        if (image.getType() == 1) {
                            Glide.with(mContext).load(image.getUrl()).error(R.drawable.pic_error).into(iv_message_left);
                            // Each tap handler captures its own one-item list, so the preview
                            // opens at index 0 with only this image. The cast to Activity requires
                            // the adapter's context to be an Activity.
                            List<ThumbImgInfo> infoList1 = new ArrayList<>();
                            infoList1.add(new ThumbImgInfo(image.getUrl()));
                            iv_message_left.setOnClickListener(view -> GPreviewBuilder.from((Activity) getContext()).setData(infoList1).setCurrentIndex(0).setIsScale(true).start());
                            break;
                        }
                    }


                } else {
                    helper.setGone(R.id.group_right, false);
                    helper.setGone(R.id.group_left, true);
                    ImageView iv_message_right = helper.getView(R.id.iv_message_right);
                    if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {
                        Glide.with(getContext()).load(SpUtil.getInstance().getString(Constants.userIcon)).placeholder(R.drawable.boy_default_head).into((ImageView) helper.getView(R.id.iv_user_icon_right));
                    } else {
                        Glide.with(getContext()).load(SpUtil.getInstance().getString(Constants.userIcon)).placeholder(R.drawable.girl_default_head).into((ImageView) helper.getView(R.id.iv_user_icon_right));
                    }
                    // Sent images use the element's local path when it is non-empty, skipping the
                    // remote image list. Otherwise they use the same first-type-1 lookup as
                    // received images.
                    if (!TextUtils.isEmpty(imageElem.getPath())) {
                        Glide.with(mContext).load(imageElem.getPath()).error(R.drawable.pic_error).into(iv_message_right);

                        List<ThumbImgInfo> infoList = new ArrayList<>();
                        infoList.add(new ThumbImgInfo(imageElem.getPath()));
                        iv_message_right.setOnClickListener(view -> GPreviewBuilder.from((Activity) getContext()).setData(infoList).setCurrentIndex(0).setIsScale(true).start());
                    } else {
                        for (V2TIMImageElem.V2TIMImage image : imageList) {
                            if (image.getType() == 1) {
                                Glide.with(mContext).load(image.getUrl()).error(R.drawable.pic_error).into(iv_message_right);
                                List<ThumbImgInfo> infoList1 = new ArrayList<>();
                                infoList1.add(new ThumbImgInfo(image.getUrl()));
                                iv_message_right.setOnClickListener(view -> GPreviewBuilder.from((Activity) getContext()).setData(infoList1).setCurrentIndex(0).setIsScale(true).start());
                                break;
                            }
                        }
                    }

                }
                break;
            case 4:
                // Voice rows show only the sound element's duration, as plain number text, in the
                // side matching the sender.
                V2TIMSoundElem soundElem = item.getTimMessage().getSoundElem();
                if (item.isSelf()) {
                    helper.setGone(R.id.group_right, false);
                    helper.setGone(R.id.group_left, true);
                    if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {
                        Glide.with(getContext()).load(SpUtil.getInstance().getString(Constants.userIcon)).placeholder(R.drawable.boy_default_head).into((ImageView) helper.getView(R.id.iv_user_icon_right));
                    } else {
                        Glide.with(getContext()).load(SpUtil.getInstance().getString(Constants.userIcon)).placeholder(R.drawable.girl_default_head).into((ImageView) helper.getView(R.id.iv_user_icon_right));
                    }
                    helper.setText(R.id.tv_seconds_right, String.valueOf(soundElem.getDuration()));
                } else {
                    helper.setGone(R.id.group_left, false);
                    helper.setGone(R.id.group_right, true);
                    if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {
                        Glide.with(getContext()).load(item.getTimMessage().getFaceUrl()).placeholder(R.drawable.girl_default_head).into((ImageView) helper.getView(R.id.iv_user_icon_left));
                    } else {
                        Glide.with(getContext()).load(item.getTimMessage().getFaceUrl()).placeholder(R.drawable.boy_default_head).into((ImageView) helper.getView(R.id.iv_user_icon_left));
                    }
                    helper.setText(R.id.tv_second_left, String.valueOf(soundElem.getDuration()));
                }
                break;
            case 5:
                if (item.isSelf()) {
                    // From here on, group visibility is set directly, with the same effect as the
                    // setGone calls above.
                    helper.getView(R.id.group_right).setVisibility(View.VISIBLE);
                    helper.getView(R.id.group_left).setVisibility(View.GONE);
                    if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {
                        Glide.with(getContext()).load(SpUtil.getInstance().getString(Constants.userIcon)).placeholder(R.drawable.boy_default_head).into((ImageView) helper.getView(R.id.iv_user_icon_right));
                    } else {
                        Glide.with(getContext()).load(SpUtil.getInstance().getString(Constants.userIcon)).placeholder(R.drawable.girl_default_head).into((ImageView) helper.getView(R.id.iv_user_icon_right));
                    }

                    // Call-record text may carry a marker. "y语音y" selects the audio call icon and
                    // "s视频p" the video call icon, and the marker is removed before the text is
                    // shown. Text without either marker hides the icon. The audio marker is
                    // checked first, so text holding both is treated as audio.
                    if (item.getExtra().toString().contains("y语音y")) {
                        helper.getView(R.id.iv_right).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_right, item.getExtra().toString().replace("y语音y", ""));
                        helper.setImageResource(R.id.iv_right, R.drawable.icon_audio_call);
                    } else if (item.getExtra().toString().contains("s视频p")) {
                        helper.getView(R.id.iv_right).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_right, item.getExtra().toString().replace("s视频p", ""));
                        helper.setImageResource(R.id.iv_right, R.drawable.icon_video_call);
                    } else {
                        helper.getView(R.id.iv_right).setVisibility(View.GONE);
                        helper.setText(R.id.tv_right, item.getExtra().toString());
                    }
                } else {
                    helper.getView(R.id.group_right).setVisibility(View.GONE);
                    helper.getView(R.id.group_left).setVisibility(View.VISIBLE);
                    if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {
                        Glide.with(getContext()).load(item.getTimMessage().getFaceUrl()).placeholder(R.drawable.girl_default_head).into((ImageView) helper.getView(R.id.iv_user_icon_left));
                    } else {
                        Glide.with(getContext()).load(item.getTimMessage().getFaceUrl()).placeholder(R.drawable.boy_default_head).into((ImageView) helper.getView(R.id.iv_user_icon_left));
                    }

                    // Received call records use the same markers and order on the left-hand views.
                    if (item.getExtra().toString().contains("y语音y")) {
                        helper.getView(R.id.iv_left).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_left, item.getExtra().toString().replace("y语音y", ""));
                        helper.setImageResource(R.id.iv_left, R.drawable.icon_audio_call);
                    } else if (item.getExtra().toString().contains("s视频p")) {
                        helper.getView(R.id.iv_left).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_left, item.getExtra().toString().replace("s视频p", ""));
                        helper.setImageResource(R.id.iv_left, R.drawable.icon_video_call);
                    } else {
                        helper.getView(R.id.iv_left).setVisibility(View.GONE);
                        helper.setText(R.id.tv_left, item.getExtra().toString());
                    }
                }

                break;
            case 6:
                // Accost rows read their gift data from the message's AccostMessage. The sent side
                // adds a "送给" line with the recipient name. Both sides show the gift name, " X"
                // and the count, so giftName "Rose" with giftNum 3 reads "Rose X3". The gift image
                // loads with pic_error as its placeholder.
                AccostMessage accostMessage = item.getAccostMessage();
                if (item.isSelf()) {
                    helper.getView(R.id.group_right).setVisibility(View.VISIBLE);
                    helper.getView(R.id.group_left).setVisibility(View.GONE);
                    if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {
                        Glide.with(getContext()).load(SpUtil.getInstance().getString(Constants.userIcon)).placeholder(R.drawable.boy_default_head).into((ImageView) helper.getView(R.id.iv_user_icon_right));
                    } else {
                        Glide.with(getContext()).load(SpUtil.getInstance().getString(Constants.userIcon)).placeholder(R.drawable.girl_default_head).into((ImageView) helper.getView(R.id.iv_user_icon_right));
                    }
                    helper.setText(R.id.tv_message_right, "送给" + accostMessage.toUserName);
                    helper.setText(R.id.tv_gift_name_right, accostMessage.giftName + " X" + accostMessage.giftNum);
                    Glide.with(getContext()).load(accostMessage.imageUrl).placeholder(R.drawable.pic_error).into((ImageView) helper.getView(R.id.roundedImageView_right));
                } else {
                    helper.getView(R.id.group_right).setVisibility(View.GONE);
                    helper.getView(R.id.group_left).setVisibility(View.VISIBLE);
                    if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {
                        Glide.with(getContext()).load(item.getTimMessage().getFaceUrl()).placeholder(R.drawable.girl_default_head).into((ImageView) helper.getView(R.id.iv_user_icon_left));
                    } else {
                        Glide.with(getContext()).load(item.getTimMessage().getFaceUrl()).placeholder(R.drawable.boy_default_head).into((ImageView) helper.getView(R.id.iv_user_icon_left));
                    }
                    // The received side sets no recipient line, only the gift name, count and
                    // image.
                    helper.setText(R.id.tv_gift_name_left, accostMessage.giftName + " X" + accostMessage.giftNum);
                    Glide.with(getContext()).load(accostMessage.imageUrl).placeholder(R.drawable.pic_error).into((ImageView) helper.getView(R.id.roundedImageView_left));
                }

                break;
            case 10:
                // Same views and field use as case 6, but the data is read from the message's
                // GiftMessage.
                GiftMessage giftMessage = item.getGiftMessage();
                if (item.isSelf()) {
                    helper.getView(R.id.group_right).setVisibility(View.VISIBLE);
                    helper.getView(R.id.group_left).setVisibility(View.GONE);
                    if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {
                        Glide.with(getContext()).load(SpUtil.getInstance().getString(Constants.userIcon)).placeholder(R.drawable.boy_default_head).into((ImageView) helper.getView(R.id.iv_user_icon_right));
                    } else {
                        Glide.with(getContext()).load(SpUtil.getInstance().getString(Constants.userIcon)).placeholder(R.drawable.girl_default_head).into((ImageView) helper.getView(R.id.iv_user_icon_right));
                    }
                    helper.setText(R.id.tv_message_right, "送给" + giftMessage.toUserName);
                    helper.setText(R.id.tv_gift_name_right, giftMessage.giftName + " X" + giftMessage.giftNum);
                    Glide.with(getContext()).load(giftMessage.imageUrl).placeholder(R.drawable.pic_error).into((ImageView) helper.getView(R.id.roundedImageView_right));
                } else {
                    helper.getView(R.id.group_right).setVisibility(View.GONE);
                    helper.getView(R.id.group_left).setVisibility(View.VISIBLE);
                    if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {
                        Glide.with(getContext()).load(item.getTimMessage().getFaceUrl()).placeholder(R.drawable.girl_default_head).into((ImageView) helper.getView(R.id.iv_user_icon_left));
                    } else {
                        Glide.with(getContext()).load(item.getTimMessage().getFaceUrl()).placeholder(R.drawable.boy_default_head).into((ImageView) helper.getView(R.id.iv_user_icon_left));
                    }
                    helper.setText(R.id.tv_gift_name_left, giftMessage.giftName + " X" + giftMessage.giftNum);
                    Glide.with(getContext()).load(giftMessage.imageUrl).placeholder(R.drawable.pic_error).into((ImageView) helper.getView(R.id.roundedImageView_left));
                }
                break;
        }

    }

}
