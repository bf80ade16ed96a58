// Stands in for com.tencent.imsdk.v2.V2TIMMessage of the Tencent IM SDK (com.tencent.imsdk:imsdk),
// whose native core can't run here. So far only the type that the app's message beans
// (com.welrorix.base.beans.MessageInfo) hold; the rest of the IM stand-in gives it its data.
package com.tencent.imsdk.v2;

/**
 * One IM message.
 */
public class V2TIMMessage {
}
