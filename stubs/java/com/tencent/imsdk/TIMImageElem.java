// Stand-in for the Tencent IM SDK (com.tencent.imsdk), which is not served here: see TIMExchange.
package com.tencent.imsdk;

/**
 * Message part carrying an image; in-process the receiver reads the sender's file path.
 */
public class TIMImageElem extends TIMElem {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
