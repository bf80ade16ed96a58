package com.welrorix.mine.bean;

/**
 * Placeholder so that mine/api/Api compiles; the Wallet issue writes the real bean.
 */
public class EditUserInfoBean {
}
