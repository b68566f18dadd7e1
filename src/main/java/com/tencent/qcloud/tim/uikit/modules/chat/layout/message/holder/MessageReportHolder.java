/*
 * Fills a hint line with a name followed by a fixed Chinese sentence about ending a consultation
 * and filling in a report. The name comes from setName and must be set before layoutViews runs.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageReportHolder extends MessageBaseHolder {

    public TextView look;
    public TextView hint;
    /**
     * If setName was never called, the concatenation puts the literal text "null" in front of the
     * sentence.
     */
    public String name;

    public MessageReportHolder(View itemView) {
        super(itemView);
        look = itemView.findViewById(R.id.look);
        hint = itemView.findViewById(R.id.hint);
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        // The layout may not contain a hint view, in which case binding does nothing.
        if (hint == null){
            return;
        }
        hint.setText(name+"结束了您的本次咨询，并填写了咨询报告");
    }


}
