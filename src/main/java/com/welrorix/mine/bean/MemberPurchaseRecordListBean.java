package com.welrorix.mine.bean;

import com.welrorix.base.beans.BaseResponseBean;

/**
 * Placeholder of the Profile branch so that mine.api.Api compiles: the Wallet issue writes this
 * bean in full, and its copy replaces this one.
 */
public class MemberPurchaseRecordListBean extends BaseResponseBean<Object> {
}
