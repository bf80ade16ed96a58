package com.welrorix.common.bean;

/**
 * Content of the pushes titled "1" (a like on my post) and "2" (a comment on it); posted as it
 * comes; the dynamics tab reads its notice count again, no subscriber reads its fields.
 */
public class DynamicPushMessageBean {
}
