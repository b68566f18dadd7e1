// Stand-in for the Tencent IM SDK (com.tencent.imsdk), which is not served here: see TIMExchange.
package com.tencent.imsdk;

/**
 * One part of a message: text, image or custom data.
 */
public abstract class TIMElem {
}
