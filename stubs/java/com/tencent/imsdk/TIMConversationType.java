// Stand-in for the Tencent IM SDK (com.tencent.imsdk), which is not served here: see TIMExchange.
package com.tencent.imsdk;

/**
 * Conversation kinds; the exchange routes one-to-one (C2C) conversations only.
 */
public enum TIMConversationType {
    C2C
}
