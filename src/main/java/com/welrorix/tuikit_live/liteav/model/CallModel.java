package com.welrorix.tuikit_live.liteav.model;

/**
 * The keys and values of a call's signalling data (JSON in the IM invitation).
 */
public class CallModel {
    public static final String SIGNALING_EXTRA_KEY_VERSION = "version";
    public static final String SIGNALING_EXTRA_KEY_CALL_TYPE = "call_type";
    public static final String SIGNALING_EXTRA_KEY_ROOM_ID = "room_id";
    public static final String SIGNALING_EXTRA_KEY_LINE_BUSY = "line_busy";
    public static final String SIGNALING_EXTRA_KEY_CALL_END = "call_end";
    public static final String SIGNALING_EXTRA_KEY_BUSINESS_ID = "businessID";
    public static final String SIGNALING_EXTRA_VALUE_BUSINESS_ID = "av_call";
    /** 1 a speed match, 2 a call from a user's page. */
    public static final String SIGNALING_EXTRA_KEY_CALL_WAY = "call_way";
    /** The callee's price per minute, in diamonds. */
    public static final String SIGNALING_EXTRA_KEY_PRICE = "price";
    public static final String SIGNALING_EXTRA_KEY_IS_MATCH = "is_match";
}
