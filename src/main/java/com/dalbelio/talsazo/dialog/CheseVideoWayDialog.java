/*
 * Bottom, full-width sheet that asks whether to start a voice or a video session. Every tap
 * dismisses the sheet first, then passes the choice to CheseVideoWayListener as one boolean; with
 * no listener, or an unknown id, it only dismisses.
 */
package com.dalbelio.talsazo.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.databinding.DialogCheseVideoWayBinding;

//选择语音 视频
public class CheseVideoWayDialog extends BaseDialog<DialogCheseVideoWayBinding> {

    private CheseVideoWayListener listener;

    public CheseVideoWayDialog(Context context, CheseVideoWayListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int LayoutRes() {
        return R.layout.dialog_chese_video_way;
    }

    @Override
    public void initView() {
        bind.setDialog(this);
    }

    @Override
    public double proportion() {
        return 1.0;
    }

    @Override
    public int Gravity() {
        return Gravity.BOTTOM;
    }


    public void onViewClicked(View view) {
        dismiss();

        if (listener==null){
            return;
        }

        // voice maps to onVideo(true) and video maps to onVideo(false).
        switch (view.getId()){
            case R.id.voice:
                listener.onVideo(true);
                break;

            case R.id.video:
                listener.onVideo(false);
                break;

            default:break;
        }

    }

    public interface CheseVideoWayListener {

        void onVideo(boolean isVoice);
    }
}
