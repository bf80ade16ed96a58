package com.welrorix.tuikit.utils;

/**
 * Constants of the chat kit shared with the call kit.
 */
public class TUIKitConstants {
    /** The version of the call signalling data this app sends. */
    public static final int version = 4;
}
