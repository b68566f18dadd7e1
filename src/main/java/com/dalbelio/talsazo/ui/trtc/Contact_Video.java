package com.dalbelio.talsazo.ui.trtc;

import com.dalbelio.talsazo.ui.base.ActBase;

/**
 * Groups the presenter and view contracts for the video screen.
 */
public class Contact_Video {

    /**
     * Operations the video screen asks of its presenter, each taking the hosting activity.
     */
    interface Presenter {

        void enterRoom(ActBase act, String strroomid, String struserid, int sdkAppId, TRTCVideoLayoutManager trtcVideoLayoutManager, boolean BugGrade);

        void stopLocalPreview(ActBase act);

        void sendusermessage(ActBase act, int traintraemID, String content, boolean b, boolean render_mode_hidden);

        void quanxian(ActBase activity);
    }

    /**
     * Callbacks the presenter delivers back to the video screen.
     */
    interface View extends IBaseView {

        void onUserVideoAvailable(TRTCRemoteUserManager trtcCallingUserMgr, int BugGrade, String str,boolean available);

        void enterRoomSuc(long chrono);

        void setEnterRoomTime(String strTime, long sconds);

        void shouquan(boolean success);

        void getuserinfosuc(String sig, String name);
    }
}
