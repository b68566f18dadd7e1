/*
 * Groups the presenter and view contracts for a call screen that enters a room by roomId using a
 * user id and signature. The view side extends IBaseView and receives remote user video
 * availability, room-entry timing, and a user name and avatar.
 */
package com.dalbelio.talsazo.ui.trtc;

import com.dalbelio.talsazo.ui.base.ActBase;

public class Contact_Video {

    interface Presenter {

        void enterRoom(ActBase act, String userId, String userSig, int roomId, TRTCVideoLayoutManager trtcVideoLayoutManager, boolean isyuyin);

        void stopLocalPreview(ActBase act);

        void sendusermessage(ActBase act, int roomId, String touserid, boolean isBoda, boolean isyuyin);

        void quanxian(ActBase activity);
    }

    interface View extends IBaseView {

        void onUserVideoAvailable(TRTCRemoteUserManager trtcCallingUserMgr, int streamType, String userId,boolean available);

        void enterRoomSuc(long chrono);

        void setEnterRoomTime(String strTime, long sconds);

        void shouquan(boolean success);

        void getuserinfosuc(String name, String avatar);
    }
}
