package com.welrorix.common.bean;

/**
 * Placeholder so that mine/api/Api compiles; the issue whose screens read it writes the real bean.
 */
public class UserCenterBean {
}
