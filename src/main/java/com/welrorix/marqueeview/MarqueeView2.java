/*
 * A ViewFlipper that rotates through a list of items, each drawn with the item_conversation
 * layout: a ConversationInfo fills the avatar, title and last-message text, and anything else
 * shows as plain text. init reads the interval, animation duration, text size and direction from
 * XML attributes. startWithText waits for the first layout, splits the string into pieces that fit
 * the measured width and stores them as the list; startWithList stores the given list directly.
 * Both then post start, which adds the first two items and begins flipping. After that, the
 * in-animation listener fills the next item each time a flip ends, so position holds the index of
 * the last item filled.
 */
package com.welrorix.marqueeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.welrorix.base.beans.ConversationInfo;
import com.welrorix.base.preference.SpUtil;
import com.welrorix.common.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息轮播
 */
public class MarqueeView2<T> extends ViewFlipper {

    /**
     * Callback for taps on an item; position is the list index read from the tag of the currently
     * displayed view, and view is the tapped item view.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * Values of the mvDirection attribute; init maps each one to an in/out animation pair.
     */
    private static final int DIRECTION_BOTTOM_TO_TOP = 0;
    private static final int DIRECTION_TOP_TO_BOTTOM = 1;
    private static final int DIRECTION_RIGHT_TO_LEFT = 2;
    private static final int DIRECTION_LEFT_TO_RIGHT = 3;

    /**
     * Values of the mvGravity attribute, which init maps to Gravity flags.
     */
    private static final int GRAVITY_LEFT = 0;
    private static final int GRAVITY_CENTER = 1;
    private static final int GRAVITY_RIGHT = 2;

    /**
     * Flip interval in milliseconds passed to setFlipInterval; mvInterval overrides it.
     */
    private int interval = 3000;

    /**
     * True only when mvAnimDuration is set in XML; otherwise the durations in the animation
     * resources are kept.
     */
    private boolean hasSetAnimDuration = false;

    private int animDuration = 1000;

    /**
     * Used as the width of one character when startWithFixedWidth splits text; it stays 14 unless
     * mvTextSize is given.
     */
    private int textSize = 14;

    private int textColor = 0xFF000000;

    private boolean singleLine = false;

    private int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

    private int direction = DIRECTION_BOTTOM_TO_TOP;

    private int inAnimResId = R.anim.anim_bottom_in;

    private int outAnimResId = R.anim.anim_top_out;

    /**
     * Items being rotated; onAnimationEnd indexes into it on every flip.
     */
    private List<T> mList = new ArrayList<>();

    /**
     * Set while an in-animation is running; if another start arrives during that time, the new
     * animation is cancelled.
     */
    private boolean isAnimStart = false;

    /**
     * Index in mList of the item most recently filled into a view, which is not necessarily the
     * one shown; getPosition reads the shown one from the view tag.
     */
    private int position;

    private OnItemClickListener onItemClickListener;

    private Typeface typeface;

    private Context mContext;

    public MarqueeView2(Context context) {
        this(context, null);

        this.mContext = context;
    }

    public MarqueeView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(context, attrs, 0);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is 0 from the only caller, so values come from attrs and the theme.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyleAttr, 0);
        interval = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvInterval, interval);
        hasSetAnimDuration = typedArray.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration);
        animDuration = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration);
        singleLine = typedArray.getBoolean(R.styleable.MarqueeViewStyle_mvSingleLine, false);

        if (typedArray.hasValue(R.styleable.MarqueeViewStyle_mvTextSize)) {
            // getDimension returns pixels, truncated to int, then passed through Utils.px2sp;
            // startWithFixedWidth later divides a Utils.px2dip width by this value.
            textSize = (int) typedArray.getDimension(R.styleable.MarqueeViewStyle_mvTextSize, textSize);
            textSize = Utils.px2sp(context, textSize);
        }
        textColor = typedArray.getColor(R.styleable.MarqueeViewStyle_mvTextColor, textColor);

        // A resource id of 0 means mvFont is absent, leaving typeface null.
        int fontId = typedArray.getResourceId(R.styleable.MarqueeViewStyle_mvFont, 0);
        if (fontId != 0)
            typeface = ResourcesCompat.getFont(context, fontId);

        // An unknown gravity value falls to default and keeps the left, vertically centred
        // gravity.
        int gravityVal = typedArray.getInt(R.styleable.MarqueeViewStyle_mvGravity, GRAVITY_LEFT);
        switch (gravityVal) {
            case GRAVITY_LEFT:
                gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case GRAVITY_CENTER:
                gravity = Gravity.CENTER;
                break;
            case GRAVITY_RIGHT:
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
            default:
                break;
        }

        // A missing or unknown direction leaves the bottom-in/top-out pair, the same as
        // DIRECTION_BOTTOM_TO_TOP.
        if (typedArray.hasValue(R.styleable.MarqueeViewStyle_mvDirection)) {
            direction = typedArray.getInt(R.styleable.MarqueeViewStyle_mvDirection, direction);
            switch (direction) {
                case DIRECTION_BOTTOM_TO_TOP:
                    inAnimResId = R.anim.anim_bottom_in;
                    outAnimResId = R.anim.anim_top_out;
                    break;
                case DIRECTION_TOP_TO_BOTTOM:
                    inAnimResId = R.anim.anim_top_in;
                    outAnimResId = R.anim.anim_bottom_out;
                    break;
                case DIRECTION_RIGHT_TO_LEFT:
                    inAnimResId = R.anim.anim_right_in;
                    outAnimResId = R.anim.anim_left_out;
                    break;
                case DIRECTION_LEFT_TO_RIGHT:
                    inAnimResId = R.anim.anim_left_in;
                    outAnimResId = R.anim.anim_right_out;
                    break;
                default:
                    break;
            }
        } else {
            inAnimResId = R.anim.anim_bottom_in;
            outAnimResId = R.anim.anim_top_out;
        }
        typedArray.recycle();

        setFlipInterval(interval);
    }

    /**
     * Start flipping with the given text
     *
     * @param text text need to be showed.
     */
    public void startWithText(String text) {
        startWithText(text, inAnimResId, outAnimResId);
    }

    /**
     * Start flipping with the given text and custom animResource
     *
     * @param text       text need to be showed.
     * @param inAnimResId  The animResource of the anim_item_in.
     * @param outAnimResId The animResource of the anim_item_out.
     */
    public void startWithText(final String text, final int inAnimResId, final int outAnimResId) {
        // Null or empty text is ignored, leaving any current rotation as it is.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // Splitting needs the measured width, so the work waits for the next global layout; the
        // listener removes itself so it runs once, using the older removeGlobalOnLayoutListener
        // below API 16.
        getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        } else {
                            getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                        }

                        startWithFixedWidth(text, inAnimResId, outAnimResId);
                    }
                });
    }

    private void startWithFixedWidth(String text, int enterAnim, int exitAnim) {
        int messageLength = text.length();
        // A width of 0 means the view has not been sized and the split has nothing to divide, so
        // it throws.
        int viewWidth = Utils.px2dip(getContext(), getWidth());
        if (viewWidth == 0) {
            throw new RuntimeException("Please set the width of MarqueeView !");
        }

        // Characters per line is width divided by textSize: a width of 300 with textSize 14 gives
        // 21.
        int everyInterceptNumber = viewWidth / textSize; // 每行展示的字数
        List<T> msgList = new ArrayList<>();

        if (messageLength <= everyInterceptNumber) {
            // Pieces are stored as T; createTextView shows them through its non-ConversationInfo
            // branch.
            msgList.add((T) text);
        } else {
            // Example: 50 characters at 21 per line gives 2 full lines and a remainder of 8, so
            // lineNum becomes 3 and the pieces are [0,21), [21,42) and [42,50).
            int lineNum = messageLength / everyInterceptNumber; // 共有多少行
            lineNum = messageLength % everyInterceptNumber == 0 ? lineNum : lineNum + 1; // 不足一行的余数也占一行
            for (int i = 0; i < lineNum; i++) {
                int start = i * everyInterceptNumber;
                int end = (i + 1) * everyInterceptNumber;
                end = end < messageLength ? end : messageLength; // 最后一行截到末尾
                msgList.add((T) text.substring(start, end));
            }
        }

        // Replaces the whole list, discarding earlier items.
        mList = msgList;

        postStart(enterAnim, exitAnim);
    }

    /**
     * Start flipping with the given messages
     *
     * @param list The text list need to be showed.
     */
    public void startWithList(List<T> list) {
        startWithList(list, inAnimResId, outAnimResId);
    }

    /**
     * Start flipping with the given messages and custom animResource
     *
     * @param list       The text list need to be showed.
     * @param inAnimResId  The animResource of the anim_item_in.
     * @param outAnimResId The animResource of the anim_item_out.
     */
    public void startWithList(List<T> list, int inAnimResId, int outAnimResId) {
        // Returns without change when Utils.isEmpty reports the list empty, so start does not
        // receive an empty list from this path.
        if (Utils.isEmpty(list)) {
            return;
        }
        setList(list);
        postStart(inAnimResId, outAnimResId);
    }

    private void postStart(final int enterAnim, final int exitAnim) {
        // post queues start on the UI thread, after whatever is already pending there.
        post(new Runnable() {
            @Override
            public void run() {
                start(enterAnim, exitAnim);
            }
        });
    }

    private void start(final int enterAnim, final int exitAnim) {
        // Old children and animation are cleared so createTextView, which reuses children by
        // index, starts from an empty flipper.
        removeAllViews();
        clearAnimation();

        if (mList == null || mList.isEmpty()) {
            throw new RuntimeException("The messages cannot be empty!");
        }

        // The first two items are added up front so the flipper has a next view ready for the
        // first flip; position ends at 1.
        position = 0;
        addView(createTextView(mList.get(position)));

        if (mList.size() > 1) {
            setInAndOutAnimation(enterAnim, exitAnim);
            position = 1;
            addView(createTextView(mList.get(position)));
            startFlipping();
        } else {
            // With one item there is nothing to flip, so animations left from an earlier start are
            // cancelled and removed, and no listener is attached below.
            if (getInAnimation() != null)
                getInAnimation().cancel();
            if (getOutAnimation() != null)
                getOutAnimation().cancel();
            setInAnimation(null);
            setOutAnimation(null);
        }

        if (getInAnimation() != null) {
            getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (isAnimStart) {
                        animation.cancel();
                    }
                    isAnimStart = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Advances and wraps: with 3 items, positions go 1, 2, 0, 1. The next item is
                    // filled now so it is ready before the following flip.
                    position++;
                    if (position >= mList.size()) {
                        position = 0;
                    }

                    View view = createTextView(mList.get(position));
                    // createTextView may return a recycled child that is already in the flipper;
                    // only a newly inflated view is added, so the flipper never holds more than
                    // three children.
                    if (view.getParent() == null)
                        addView(view);
                    isAnimStart = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    private View createTextView(T text) {

        // Reuses the child after the one shown, modulo 3; getChildAt returns null for an index not
        // yet filled, so early calls inflate new views until three exist.
        View view = getChildAt((getDisplayedChild() + 1) % 3);



        ImageView imageView;
        TextView tvUserName, tvMessage;

        if (view == null) {
            // Inflated without a parent, which the caller adds. The click listener is attached
            // only here, once per view, and reports getPosition at tap time.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_conversation, null);


            imageView = view.findViewById(R.id.circleImageView);
            tvUserName = view.findViewById(R.id.tv_user_name);
            tvMessage = view.findViewById(R.id.tv_message);

            final View itemView = view;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(getPosition(), itemView);
                    }
                }
            });

        } else {
            // A recycled view's fields are looked up again and overwritten below.
            imageView = view.findViewById(R.id.circleImageView);
            tvUserName = view.findViewById(R.id.tv_user_name);
            tvMessage = view.findViewById(R.id.tv_message);
        }


        // Other items show String.valueOf(item) in the message line, so a null item shows the text
        // null; the name is cleared and any pending image load is cancelled.
        if (text instanceof ConversationInfo) {

            ConversationInfo conversationInfo = (ConversationInfo) text;

            tvUserName.setText(conversationInfo.getTitle());
            // When there is no last message or extra, the message line is cleared so a reused
            // view does not keep its earlier text.
            if (conversationInfo.getLastMessage() != null && conversationInfo.getLastMessage().getExtra() != null) {
                // 语音或视频，去掉 y语音y / s视频p 标记
                if (conversationInfo.getLastMessage().getItemType() == 5) {
                    // Only the first marker found is removed; if neither marker occurs, the extra
                    // text is shown as it is.
                    if (conversationInfo.getLastMessage().getExtra().toString().contains("y语音y")) {
                        tvMessage.setText(conversationInfo.getLastMessage().getExtra().toString().replace("y语音y", ""));
                    } else if (conversationInfo.getLastMessage().getExtra().toString().contains("s视频p")) {
                        tvMessage.setText(conversationInfo.getLastMessage().getExtra().toString().replace("s视频p", ""));
                    } else {
                        tvMessage.setText(conversationInfo.getLastMessage().getExtra().toString());
                    }
                } else if (conversationInfo.getLastMessage().getItemType() == 6) {
                    // Types 6 and 10 show fixed labels instead of the extra.
                    tvMessage.setText("搭讪消息");
                } else if (conversationInfo.getLastMessage().getItemType() == 10) {
                    tvMessage.setText("礼物");
                } else {
                    tvMessage.setText(conversationInfo.getLastMessage().getExtra().toString());
                }

            } else {
                tvMessage.setText("");
            }

            // The placeholder follows the stored userSex: 0 picks girl_default_head and any other
            // value picks boy_default_head; the icon list must have at least one entry.
            if (SpUtil.getInstance().getInt(Constants.userSex) == 0) {
                Glide.with(mContext).load(conversationInfo.getIconUrlList().get(0).toString()).placeholder(R.drawable.girl_default_head).into(imageView);
            } else {
                Glide.with(mContext).load(conversationInfo.getIconUrlList().get(0).toString()).placeholder(R.drawable.boy_default_head).into(imageView);
            }

        } else {
            Glide.with(mContext).clear(imageView);
            tvUserName.setText("");
            tvMessage.setText(String.valueOf(text));
        }

        // Records the list index of the item this view now holds, including recycled views, for
        // getPosition to read.
        view.setTag(position);
        return view;
    }

    /**
     * Set the enter and exit anim of this view.
     *
     * @param inAnimResId  The animResource of the anim_item_in.
     * @param outAnimResId The animResource of the anim_item_out.
     */
    private void setInAndOutAnimation(int inAnimResId, int outAnimResId) {
        // Animations are loaded fresh for each start, and the duration override applies only when
        // the XML attribute was set.
        Animation animIn = AnimationUtils.loadAnimation(getContext(), inAnimResId);
        if (hasSetAnimDuration) {
            animIn.setDuration(animDuration);
        }
        setInAnimation(animIn);

        Animation animOut = AnimationUtils.loadAnimation(getContext(), outAnimResId);
        if (hasSetAnimDuration) {
            animOut.setDuration(animDuration);
        }
        setOutAnimation(animOut);
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public int getPosition() {
        // Reads the tag set by createTextView, so it requires a displayed child; call it only
        // after start has run.
        return (int) getCurrentView().getTag();
    }

    public List<T> getList() {
        return mList;
    }

    public void setList(List<T> list) {
        // Swaps the list reference without restarting; the next onAnimationEnd indexes into the
        // new list and wraps to 0 if position is past its end.
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
