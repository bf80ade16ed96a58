/*
 * Renders a chat thread in which each MessageInfo's item type picks one of the layouts registered
 * in the constructor, and the matching switch branch in convert fills it. Every row first decides
 * whether to show a time header by comparing its timestamp with the item just before it in the
 * data list. That header is labelled relative to the current day. The content branches put the
 * user's own messages on the right and the peer's on the left. They load the user's avatar URL
 * from stored preferences and the peer's from the IM message, then fill in text, image, voice
 * duration, call text or gift details.
 */
package com.welrorix.message.adapter;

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
import com.welrorix.message.R;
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
     * All three formatters use the device's default locale and time zone. mDateFormat only serves
     * to find today's midnight; the other two write the header labels.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat mTimeFormat = new SimpleDateFormat("HH:mm");
    private SimpleDateFormat mDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Context supplied by the caller and used only as the Glide context for chat pictures.
     * Avatars, gift images and the preview use the adapter's getContext() instead.
     */
    private Context mContext;

    public ChatMessageAdapter(Context mContext, List<MessageInfo> data) {
        super(data);
        this.mContext = mContext;
        // Types 6 and 10 share the gift layout, and types 2, 7, 8 and 9 share one layout. Rows of
        // types 2, 7, 8 and 9 match no branch in convert's switch and receive only the time
        // header.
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


    /**
     * Runs on every bind, so the current time and today's midnight are recomputed for each row. A
     * header therefore reflects the clock at bind time rather than when the message arrived.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, MessageInfo messageInfo) {

        long todayTime = System.currentTimeMillis();
        String today = mDateFormat.format(new Date(todayTime));
        Calendar todayStart = Calendar.getInstance();
        // Midnight is rebuilt by slicing the yyyy-MM-dd text. Characters 0–3 give the year, 5–6
        // the month (minus 1 because Calendar months start at 0) and 8–9 the day, with hour,
        // minute and second set to zero.
        todayStart.set(Integer.parseInt(today.substring(0, 4)), Integer.parseInt(today.substring(5, 7)) - 1, Integer.parseInt(today.substring(8, 10)), 0, 0, 0);
        long todayStartTime = todayStart.getTimeInMillis();

        TextView textView = baseViewHolder.getView(R.id.tv_time);
        // The first row always shows a header because there is no earlier message to compare
        // against.
        if (baseViewHolder.getBindingAdapterPosition() == 0) {
            textView.setVisibility(View.VISIBLE);
            // getMsgTime is in seconds, so it is multiplied by 1000 before any comparison with the
            // millisecond clock values.
            if (messageInfo.getMsgTime() * 1000L - todayStartTime > 0L) { //今天的消息
                // A message less than a minute old gets the fixed just-now label. A timestamp
                // ahead of the device clock gives a negative difference and also lands here.
                if (todayTime - messageInfo.getMsgTime() * 1000L < 60 * 1000L) {
                    textView.setText("刚刚");
                } else {
                   textView.setText(mTimeFormat.format(new Date(messageInfo.getMsgTime() * 1000L)));
                }
            } else {
                // A time before midnight but within 24 hours of it counts as yesterday. For
                // example, a message 30 minutes before midnight gives 1,800,000 ms, which is under
                // 86,400,000, so it reads as the yesterday label plus HH:mm. Anything older gets
                // the full date and time.
                if (todayStartTime - messageInfo.getMsgTime()*1000L < 24 * 60 * 60 * 1000L) {
                    textView.setText("昨天 " + mTimeFormat.format(new Date(messageInfo.getMsgTime() * 1000L)));
                } else {
                    textView.setText(mDateTimeFormat.format(new Date(messageInfo.getMsgTime() * 1000L)));
                }
            }

        } else {
            // The gap in seconds to the item just above this one in getData(). For example,
            // previous 100 and current 161 give 61, which shows a header, while 160 gives exactly
            // 60 and hides it. A negative gap from out-of-order timestamps also hides it.
            long gapSeconds = messageInfo.getMsgTime() - getData().get(baseViewHolder.getBindingAdapterPosition() - 1).getMsgTime();
            if (gapSeconds > 60L) {
                textView.setVisibility(View.VISIBLE);
                // Uses the same today, yesterday and older labelling as the first-row branch
                // above.
                if (messageInfo.getMsgTime() * 1000L - todayStartTime > 0L) { //今天的消息
                    if (todayTime - messageInfo.getMsgTime() * 1000L < 60 * 1000L) {
                        textView.setText("刚刚");
                    } else {
                        textView.setText(mTimeFormat.format(new Date(messageInfo.getMsgTime() * 1000L)));
                    }
                } else {
                    if (todayStartTime - messageInfo.getMsgTime() * 1000L < 24 * 60 * 60 * 1000L) {
                        textView.setText("昨天 " + mTimeFormat.format(new Date(messageInfo.getMsgTime() * 1000L)));
                    } else {
                        textView.setText(mDateTimeFormat.format(new Date(messageInfo.getMsgTime() * 1000L)));
                    }
                }
            } else {
                // The header must be hidden explicitly because a recycled row may still show a
                // header from its previous binding.
                textView.setVisibility(View.GONE);
            }
        }

        // The switch key is the same item type that chose the layout, so each branch can rely on
        // the view ids of that layout existing.
        switch (messageInfo.getItemType()) {
            case 0:
                // Plain text comes from the extra object's toString(); this layout has no left or
                // right groups to toggle.
                baseViewHolder.setText(R.id.tv_message, messageInfo.getExtra().toString());
                break;
            case 3:
                // Image messages read the IM image element. Its image list can hold several
                // entries, and only the one typed as thumbnail is displayed or previewed.
                V2TIMImageElem imageElem = messageInfo.getTimMessage().getImageElem();
                List<V2TIMImageElem.V2TIMImage> imageElemV2TIMImageList = imageElem.getImageList();
                if (!messageInfo.getTimMessage().isSelf()) {
                    // setGone with false makes a group visible, so for a peer's picture the left
                    // group shows and the right one is hidden.
                    baseViewHolder.setGone(R.id.group_left, false);
                    baseViewHolder.setGone(R.id.group_right, true);
                    ImageView imageView = baseViewHolder.getView(R.id.iv_message_left);
                    // With a stored userSex of 0, the peer's avatar uses the girl placeholder and
                    // the user's own avatar uses the boy one; any other value swaps them. This
                    // holds for each sided branch below.
                    if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {
                        Glide.with(getContext()).load(messageInfo.getTimMessage().getFaceUrl()).placeholder(R.drawable.girl_default_head).into((ImageView) baseViewHolder.getView(R.id.iv_user_icon_left));
                    } else {
                        Glide.with(getContext()).load(messageInfo.getTimMessage().getFaceUrl()).placeholder(R.drawable.boy_default_head).into((ImageView) baseViewHolder.getView(R.id.iv_user_icon_left));
                    }
                    // The loop stops at the first thumbnail entry. If the list has none, neither
                    // the picture nor its click listener is set during this bind.
                    for (V2TIMImageElem.V2TIMImage elemV2TIMImage : imageElemV2TIMImageList) {
                        if (elemV2TIMImage.getType() == V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB) {
                            Glide.with(mContext).load(elemV2TIMImage.getUrl()).error(R.drawable.pic_error).into(imageView);
                            // The preview gets a one-item list holding the same URL, so it opens
                            // at index 0 with no other pictures to move to.
                            List<ThumbImgInfo> arrayList = new ArrayList<>();
                            arrayList.add(new ThumbImgInfo(elemV2TIMImage.getUrl()));
                            imageView.setOnClickListener(v -> {
                                // Casting getContext() to Activity requires the list to be hosted
                                // in an Activity; any other context throws ClassCastException when
                                // the picture is tapped.
                                GPreviewBuilder.from((Activity) getContext())
                                        .setData(arrayList)
                                        .setCurrentIndex(0)
                                        .setIsScale(true)
                                        .start();
                            });
                            break;
                        }
                    }
                } else {
                    // The user's own picture sits on the right, with the avatar URL read from
                    // preferences instead of from the message.
                    baseViewHolder.setGone(R.id.group_left, true);
                    baseViewHolder.setGone(R.id.group_right, false);
                    ImageView imageView = baseViewHolder.getView(R.id.iv_message_right);
                    if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {
                        Glide.with(getContext()).load(SpUtil.getInstance().getString(Constants.userIcon)).placeholder(R.drawable.boy_default_head).into((ImageView) baseViewHolder.getView(R.id.iv_user_icon_right));
                    } else {
                        Glide.with(getContext()).load(SpUtil.getInstance().getString(Constants.userIcon)).placeholder(R.drawable.girl_default_head).into((ImageView) baseViewHolder.getView(R.id.iv_user_icon_right));
                    }
                    // For the user's own picture, a non-empty local path is used over the remote
                    // thumbnail. An empty or null path falls back to the thumbnail lookup used for
                    // peers.
                    if (TextUtils.isEmpty(imageElem.getPath())) {
                        for (V2TIMImageElem.V2TIMImage elemV2TIMImage : imageElemV2TIMImageList) {
                            if (elemV2TIMImage.getType() == V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB) {
                                Glide.with(mContext).load(elemV2TIMImage.getUrl()).error(R.drawable.pic_error).into(imageView);
                                List<ThumbImgInfo> arrayList = new ArrayList<>();
                                arrayList.add(new ThumbImgInfo(elemV2TIMImage.getUrl()));
                                imageView.setOnClickListener(v -> {
                                    GPreviewBuilder.from((Activity) getContext())
                                            .setData(arrayList)
                                            .setCurrentIndex(0)
                                            .setIsScale(true)
                                            .start();
                                });
                                break;
                            }
                        }
                    } else {
                        // The local path also becomes the preview source, so the bubble and the
                        // full-screen preview show the same file.
                        Glide.with(mContext).load(imageElem.getPath()).error(R.drawable.pic_error).into(imageView);
                        List<ThumbImgInfo> arrayList = new ArrayList<>();
                        arrayList.add(new ThumbImgInfo(imageElem.getPath()));
                        imageView.setOnClickListener(v -> {
                            GPreviewBuilder.from((Activity) getContext())
                                    .setData(arrayList)
                                    .setCurrentIndex(0)
                                    .setIsScale(true)
                                    .start();
                        });
                    }

                }
                break;
            case 1:
                // Text messages pass the extra text through FaceManager.handlerEmojiText into the
                // TextView on the sender's side.
                if (messageInfo.isSelf()) {
                    baseViewHolder.setGone(R.id.group_right, false);
                    baseViewHolder.setGone(R.id.group_left, true);
                    if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {
                        Glide.with(getContext()).load(SpUtil.getInstance().getString(Constants.userIcon)).placeholder(R.drawable.boy_default_head).into((ImageView) baseViewHolder.getView(R.id.iv_user_icon_right));
                    } else {
                        Glide.with(getContext()).load(SpUtil.getInstance().getString(Constants.userIcon)).placeholder(R.drawable.girl_default_head).into((ImageView) baseViewHolder.getView(R.id.iv_user_icon_right));
                    }
                    FaceManager.handlerEmojiText(baseViewHolder.getView(R.id.tv_message_right), messageInfo.getExtra().toString(), false);
                } else {
                    baseViewHolder.setGone(R.id.group_left, false);
                    baseViewHolder.setGone(R.id.group_right, true);
                    if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {
                        Glide.with(getContext()).load(messageInfo.getTimMessage().getFaceUrl()).placeholder(R.drawable.girl_default_head).into((ImageView) baseViewHolder.getView(R.id.iv_user_icon_left));
                    } else {
                        Glide.with(getContext()).load(messageInfo.getTimMessage().getFaceUrl()).placeholder(R.drawable.boy_default_head).into((ImageView) baseViewHolder.getView(R.id.iv_user_icon_left));
                    }
                    FaceManager.handlerEmojiText(baseViewHolder.getView(R.id.tv_message_left), messageInfo.getExtra().toString(), false);
                }
                break;
            case 4:
                // Voice messages show only the sound element's duration as a bare number; this
                // code adds no unit.
                V2TIMSoundElem soundElem = messageInfo.getTimMessage().getSoundElem();
                if (messageInfo.isSelf()) {
                    baseViewHolder.setGone(R.id.group_right, false);
                    baseViewHolder.setGone(R.id.group_left, true);
                    if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {
                        Glide.with(getContext()).load(SpUtil.getInstance().getString(Constants.userIcon)).placeholder(R.drawable.boy_default_head).into((ImageView) baseViewHolder.getView(R.id.iv_user_icon_right));
                    } else {
                        Glide.with(getContext()).load(SpUtil.getInstance().getString(Constants.userIcon)).placeholder(R.drawable.girl_default_head).into((ImageView) baseViewHolder.getView(R.id.iv_user_icon_right));
                    }
                    // String.valueOf is needed because setText with an int argument would be
                    // treated as a string resource id.
                    baseViewHolder.setText(R.id.tv_seconds_right, String.valueOf(soundElem.getDuration()));
                } else {
                    baseViewHolder.setGone(R.id.group_left, false);
                    baseViewHolder.setGone(R.id.group_right, true);
                    if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {
                        Glide.with(getContext()).load(messageInfo.getTimMessage().getFaceUrl()).placeholder(R.drawable.girl_default_head).into((ImageView) baseViewHolder.getView(R.id.iv_user_icon_left));
                    } else {
                        Glide.with(getContext()).load(messageInfo.getTimMessage().getFaceUrl()).placeholder(R.drawable.boy_default_head).into((ImageView) baseViewHolder.getView(R.id.iv_user_icon_left));
                    }
                    baseViewHolder.setText(R.id.tv_second_left, String.valueOf(soundElem.getDuration()));
                }
                break;
            case 5:
                // call messages carry a marker for audio or video inside the text
                if (messageInfo.isSelf()) {
                    // Visibility is set on the group views directly here rather than through
                    // setGone, with the same outcome: right shown, left hidden.
                    baseViewHolder.getView(R.id.group_right).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.group_left).setVisibility(View.GONE);
                    if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {
                        Glide.with(getContext()).load(SpUtil.getInstance().getString(Constants.userIcon)).placeholder(R.drawable.boy_default_head).into((ImageView) baseViewHolder.getView(R.id.iv_user_icon_right));
                    } else {
                        Glide.with(getContext()).load(SpUtil.getInstance().getString(Constants.userIcon)).placeholder(R.drawable.girl_default_head).into((ImageView) baseViewHolder.getView(R.id.iv_user_icon_right));
                    }
                    // The audio marker is checked first, so text holding both markers shows the
                    // audio icon with only that marker removed. replace drops every occurrence of
                    // the marker. Text with neither marker shows unchanged with the icon hidden,
                    // which also clears an icon left on a recycled row.
                    if (messageInfo.getExtra().toString().contains("y语音y")) {
                        baseViewHolder.getView(R.id.iv_right).setVisibility(View.VISIBLE);
                        baseViewHolder.setText(R.id.tv_right, messageInfo.getExtra().toString().replace("y语音y", ""));
                        baseViewHolder.setImageResource(R.id.iv_right, R.drawable.icon_audio_call);
                    } else if (messageInfo.getExtra().toString().contains("s视频p")) {
                        baseViewHolder.getView(R.id.iv_right).setVisibility(View.VISIBLE);
                        baseViewHolder.setText(R.id.tv_right, messageInfo.getExtra().toString().replace("s视频p", ""));
                        baseViewHolder.setImageResource(R.id.iv_right, R.drawable.icon_video_call);
                    } else {
                        baseViewHolder.getView(R.id.iv_right).setVisibility(View.GONE);
                        baseViewHolder.setText(R.id.tv_right, messageInfo.getExtra().toString());
                    }
                } else {
                    baseViewHolder.getView(R.id.group_right).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.group_left).setVisibility(View.VISIBLE);
                    if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {
                        Glide.with(getContext()).load(messageInfo.getTimMessage().getFaceUrl()).placeholder(R.drawable.girl_default_head).into((ImageView) baseViewHolder.getView(R.id.iv_user_icon_left));
                    } else {
                        Glide.with(getContext()).load(messageInfo.getTimMessage().getFaceUrl()).placeholder(R.drawable.boy_default_head).into((ImageView) baseViewHolder.getView(R.id.iv_user_icon_left));
                    }
                    if (messageInfo.getExtra().toString().contains("y语音y")) {
                        baseViewHolder.getView(R.id.iv_left).setVisibility(View.VISIBLE);
                        baseViewHolder.setText(R.id.tv_left, messageInfo.getExtra().toString().replace("y语音y", ""));
                        baseViewHolder.setImageResource(R.id.iv_left, R.drawable.icon_audio_call);
                    } else if (messageInfo.getExtra().toString().contains("s视频p")) {
                        baseViewHolder.getView(R.id.iv_left).setVisibility(View.VISIBLE);
                        baseViewHolder.setText(R.id.tv_left, messageInfo.getExtra().toString().replace("s视频p", ""));
                        baseViewHolder.setImageResource(R.id.iv_left, R.drawable.icon_video_call);
                    } else {
                        baseViewHolder.getView(R.id.iv_left).setVisibility(View.GONE);
                        baseViewHolder.setText(R.id.tv_left, messageInfo.getExtra().toString());
                    }
                }
                break;
            case 6:
                // Accost and gift messages share one layout and fill the same fields: recipient
                // name, gift name followed by X and the count, and the gift image.
                AccostMessage accostMessage = messageInfo.getAccostMessage();
                if (messageInfo.isSelf()) {
                    baseViewHolder.getView(R.id.group_right).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.group_left).setVisibility(View.GONE);
                    if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {
                        Glide.with(getContext()).load(SpUtil.getInstance().getString(Constants.userIcon)).placeholder(R.drawable.boy_default_head).into((ImageView) baseViewHolder.getView(R.id.iv_user_icon_right));
                    } else {
                        Glide.with(getContext()).load(SpUtil.getInstance().getString(Constants.userIcon)).placeholder(R.drawable.girl_default_head).into((ImageView) baseViewHolder.getView(R.id.iv_user_icon_right));
                    }
                    // Only the user's own side prefixes the recipient name with the fixed send-to
                    // text; the peer side sets only the gift name and image.
                    baseViewHolder.setText(R.id.tv_message_right, "送给" + accostMessage.toUserName);
                    baseViewHolder.setText(R.id.tv_gift_name_right, accostMessage.giftName + " X" + accostMessage.giftNum);
                    // pic_error serves as the placeholder while the gift image loads.
                    Glide.with(getContext()).load(accostMessage.imageUrl).placeholder(R.drawable.pic_error).into((ImageView) baseViewHolder.getView(R.id.roundedImageView_right));
                } else {
                    baseViewHolder.getView(R.id.group_right).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.group_left).setVisibility(View.VISIBLE);
                    if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {
                        Glide.with(getContext()).load(messageInfo.getTimMessage().getFaceUrl()).placeholder(R.drawable.girl_default_head).into((ImageView) baseViewHolder.getView(R.id.iv_user_icon_left));
                    } else {
                        Glide.with(getContext()).load(messageInfo.getTimMessage().getFaceUrl()).placeholder(R.drawable.boy_default_head).into((ImageView) baseViewHolder.getView(R.id.iv_user_icon_left));
                    }
                    baseViewHolder.setText(R.id.tv_gift_name_left, accostMessage.giftName + " X" + accostMessage.giftNum);
                    Glide.with(getContext()).load(accostMessage.imageUrl).placeholder(R.drawable.pic_error).into((ImageView) baseViewHolder.getView(R.id.roundedImageView_left));
                }
                break;
            case 10:
                // Same binding as case 6, reading a GiftMessage instead of an AccostMessage.
                GiftMessage giftMessage = messageInfo.getGiftMessage();
                if (messageInfo.isSelf()) {
                    baseViewHolder.getView(R.id.group_right).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.group_left).setVisibility(View.GONE);
                    if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {
                        Glide.with(getContext()).load(SpUtil.getInstance().getString(Constants.userIcon)).placeholder(R.drawable.boy_default_head).into((ImageView) baseViewHolder.getView(R.id.iv_user_icon_right));
                    } else {
                        Glide.with(getContext()).load(SpUtil.getInstance().getString(Constants.userIcon)).placeholder(R.drawable.girl_default_head).into((ImageView) baseViewHolder.getView(R.id.iv_user_icon_right));
                    }
                    baseViewHolder.setText(R.id.tv_message_right, "送给" + giftMessage.toUserName);
                    baseViewHolder.setText(R.id.tv_gift_name_right, giftMessage.giftName + " X" + giftMessage.giftNum);
                    Glide.with(getContext()).load(giftMessage.imageUrl).placeholder(R.drawable.pic_error).into((ImageView) baseViewHolder.getView(R.id.roundedImageView_right));
                } else {
                    baseViewHolder.getView(R.id.group_right).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.group_left).setVisibility(View.VISIBLE);
                    if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {
                        Glide.with(getContext()).load(messageInfo.getTimMessage().getFaceUrl()).placeholder(R.drawable.girl_default_head).into((ImageView) baseViewHolder.getView(R.id.iv_user_icon_left));
                    } else {
                        Glide.with(getContext()).load(messageInfo.getTimMessage().getFaceUrl()).placeholder(R.drawable.boy_default_head).into((ImageView) baseViewHolder.getView(R.id.iv_user_icon_left));
                    }
                    baseViewHolder.setText(R.id.tv_gift_name_left, giftMessage.giftName + " X" + giftMessage.giftNum);
                    Glide.with(getContext()).load(giftMessage.imageUrl).placeholder(R.drawable.pic_error).into((ImageView) baseViewHolder.getView(R.id.roundedImageView_left));
                }
                break;
        }

   }
}
