/*
 * Renders custom chat messages whose payload is JSON parsed into CustomMessageData, turning its
 * video-state code and version into one status line with a left or right icon. onDraw is the only
 * entry point the chat UI calls for each message. It hides the item for unparsable payloads and
 * for states 0 and 4, and otherwise fills the text by state and sender side. It also attaches a
 * click handler that enters TRTCVideoAct for the conversation's peer with the payload's room ID.
 * getfriendtime formats the duration shown for state 5.
 */
package com.dalbelio.talsazo.ui.conversation;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbelio.talsazo.Config;
import com.dalbelio.talsazo.MyApp;
import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.ui.trtc.CustomMessageData;
import com.dalbelio.talsazo.ui.trtc.TRTCVideoAct;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageDrawListener implements IOnCustomMessageDrawListener {

    /**
     * Used only when the item is clicked, to start the video activity; inflation uses
     * MyApp.context instead.
     */
    private Context context;

    public MessageDrawListener(Context context) {
        this.context = context;
    }

    @Override
    public void onDraw(ICustomMessageViewGroup parent, MessageInfo info) {
        // Any other element type draws nothing here.
        if (!(info.getElement() instanceof TIMCustomElem)) {
            return;
        }
        boolean isSelf = info.isSelf();
        TIMCustomElem customElem = (TIMCustomElem) info.getElement();
        CustomMessageData customMessageData = null;
        try {
            customMessageData = new Gson().fromJson(new String(customElem.getData()), CustomMessageData.class);
            Log.e("==``", new String(customElem.getData()));
        } catch (Exception e) {
            // unparsable payloads are shown as an empty item below
        }
        View contentView = LayoutInflater.from(MyApp.context).inflate(R.layout.test_custom_message_layout1, null, false);
        TextView tv = contentView.findViewById(R.id.test_custom_message_tv);
        ImageView rightimg = contentView.findViewById(R.id.right_img);
        ImageView leftimg = contentView.findViewById(R.id.left_img);
        // A null payload, or state 0 or 4, hands the parent a null item view and skips the content
        // view and the click handler.
        if (customMessageData == null || customMessageData.getVideoState() == Config.VIDEOCALL_REQUESTING || customMessageData.getVideoState() == Config.VIDEOCALL_USER_CONNECTTING) {
            parent.addMessageItemView(null);
            return;
        }
        parent.addMessageContentView(contentView);
        // State 7 shows one fixed line with both icons hidden whichever side sent it; every other
        // state shows only the icon on the sender's side.
        if(customMessageData.getVideoState()==Config.VIDEOCALL_USER_NOTCALL){
            tv.setText("医生已经接收到消息，马上回复您，请稍等");
            rightimg.setVisibility(View.GONE);
            leftimg.setVisibility(View.GONE);
        }else {
            rightimg.setVisibility(isSelf ? View.VISIBLE : View.GONE);
            leftimg.setVisibility(isSelf ? View.GONE : View.VISIBLE);
            // Version 2 picks the icon_in/icon_out pair; any other version uses icon_phonein on
            // both sides.
            leftimg.setImageResource(customMessageData.getVersion() == 2 ? R.mipmap.icon_in : R.mipmap.icon_phonein);
            rightimg.setImageResource(customMessageData.getVersion() == 2 ? R.mipmap.icon_out : R.mipmap.icon_phonein);
            if (customMessageData.getVideoState() == Config.VIDEOCALL_USER_CANCEL) {
                tv.setText(isSelf ? "已取消" : "对方已取消");
            } else if (customMessageData.getVideoState() == Config.VIDEOCALL_USER_REJECT) {
                tv.setText(isSelf ? "已拒接" : "对方已拒接");
            } else if (customMessageData.getVideoState() == Config.VIDEOCALL_USER_NO_RESP) {
                tv.setText(isSelf ? "对方无应答" : "对方已取消");
            } else if (customMessageData.getVideoState() == Config.VIDEOCALL_USER_HANUGUP) {
                tv.setText("通话时长:" + getfriendtime(customMessageData.getDuration()));
            } else if (customMessageData.getVideoState() == Config.VIDEOCALL_USER_ONCALLING) {
                tv.setText(isSelf ? "对方忙线中" : "忙线未接听");
            }
        }

        // customMessageData is assigned inside the try, so it is not effectively final; the
        // anonymous listener needs this final copy.
        CustomMessageData finalCustomMessageData = customMessageData;
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == finalCustomMessageData) {
                    return;
                }
                String id = info.getTIMMessage().getConversation().getPeer();
                TRTCVideoAct.enter(context, finalCustomMessageData.getRoomID(), true, id, finalCustomMessageData.getVersion() == 3);
            }
        });
    }


    /**
     * Splits the value into whole sixties and a remainder, each zero-padded to two digits: 125
     * gives 02:05, and 3725 gives 62:05 because the first part is not capped.
     */
    public static String getfriendtime(long times) {
        int minutes = (int) (times / 60);
        int seconds = (int) (times % 60);
        return (minutes < 10 ? ("0" + minutes) : minutes) + ":" + (seconds < 10 ? ("0" + seconds) : seconds);
    }


}
