// Stand-in for the Tencent IM UI kit (TUIKit) as modified by this app, which is not served here.
package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

/**
 * Builds list rows for messages to send and for messages received.
 */
public class MessageInfoUtil {
    /** Custom data with which the doctor's side announces the consultation report. */
    public static final String REPORT = "consultationReport";

    public static MessageInfo buildTextMessage(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        MessageInfo info = build(elem, MessageInfo.MSG_TYPE_TEXT);
        info.setExtra(text);
        return info;
    }

    /**
     * The image is sent as the file it is; compressed is accepted for the callers' form only.
     */
    public static MessageInfo buildImageMessage(Uri uri, boolean compressed) {
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(uri.getPath());
        MessageInfo info = build(elem, MessageInfo.MSG_TYPE_IMAGE);
        info.setDataPath(uri.getPath());
        return info;
    }

    public static MessageInfo buildCustomMessage(String data) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes());
        return build(elem, MessageInfo.MSG_TYPE_CUSTOM);
    }

    private static MessageInfo build(TIMElem elem, int type) {
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(msg);
        info.setMsgType(type);
        info.setSelf(true);
        return info;
    }

    /**
     * The row for a received message, by its first part.
     */
    public static MessageInfo TIMMessage2MessageInfo(TIMMessage msg) {
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(msg);
        info.setSelf(msg.isSelf());
        TIMElem elem = info.getElement();
        if (elem instanceof TIMTextElem) {
            info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            info.setExtra(((TIMTextElem) elem).getText());
        } else if (elem instanceof TIMImageElem) {
            info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
            info.setDataPath(((TIMImageElem) elem).getPath());
        } else if (elem instanceof TIMCustomElem && REPORT.equals(new String(((TIMCustomElem) elem).getData()))) {
            info.setMsgType(MessageInfo.MSG_TYPE_REPORT);
        } else {
            info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
        }
        return info;
    }
}
