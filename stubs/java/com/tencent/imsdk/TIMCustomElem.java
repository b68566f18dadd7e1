// Stand-in for the Tencent IM SDK (com.tencent.imsdk), which is not served here: see TIMExchange.
package com.tencent.imsdk;

/**
 * Message part carrying the app's own bytes (call signals as JSON, fixed words).
 */
public class TIMCustomElem extends TIMElem {
    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
