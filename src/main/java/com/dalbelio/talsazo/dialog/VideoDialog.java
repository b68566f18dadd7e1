/*
 * Centered dialog at 85% of the screen width that offers a voice or video call with the user given
 * by userId. Cancel starts a voice call, sure starts a video call, and img_close only dismisses.
 * Either call first asks for camera permission through PermissioncCamera; only when that succeeds
 * does it enter TRTCVideoAct in a newly generated room.
 */
package com.dalbelio.talsazo.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.databinding.DialogVideoBinding;
import com.dalbelio.talsazo.ui.trtc.TRTCVideoAct;
import com.dalbelio.talsazo.utils.permission.PermissionCallback;
import com.dalbelio.talsazo.utils.permission.PermissioncCamera;

import java.util.List;

public class VideoDialog extends BaseDialog<DialogVideoBinding> {

    /**
     * Holds the same value as BaseDialog's context. It is cast to Activity in toChat, so the
     * dialog must be built with an Activity.
     */
    Context context;
    String userId;

    public VideoDialog(Context context, String userId) {
        super(context);
        this.context = context;
        this.userId = userId;
    }

    @Override
    public int LayoutRes() {
        return R.layout.dialog_video;
    }

    @Override
    public void initView() {
        bind.setDialog(this);
    }

    @Override
    public double proportion() {
        return 0.85;
    }


    @Override
    public int Gravity() {
        return Gravity.CENTER;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Despite the id, cancel is the voice-call choice, so it starts a call too.
            case R.id.cancel:
                dismiss();
                toChat(true);
                break;

            case R.id.sure:
                dismiss();
                toChat(false);
                break;

            case R.id.img_close:
                dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * The permission callback is asynchronous; if permission is refused, onSucceed never runs and
     * no call starts.
     */
    public void toChat(boolean isVoice) {
        new PermissioncCamera((Activity) context, new PermissionCallback((Activity) context) {

            @Override
            public void onSucceed(int requestCode, List<String> list) {
                // Uses getContext() from the dialog, because the dialog has already been dismissed
                // by the time permission is granted.
                TRTCVideoAct.enter(VideoDialog.this.getContext(), TRTCVideoAct.newRoomId(), true, userId, isVoice);

            }
        });
    }
}
