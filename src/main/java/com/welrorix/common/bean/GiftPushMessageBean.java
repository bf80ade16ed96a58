package com.welrorix.common.bean;

/**
 * Content of the push titled "0": a gift.
 */
public class GiftPushMessageBean {
}
