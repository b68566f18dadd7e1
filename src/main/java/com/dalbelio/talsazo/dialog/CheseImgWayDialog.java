/*
 * Bottom, full-width sheet that lets the user pick images either from the picture source or the
 * camera. Every tap dismisses the sheet first, then routes by the clicked view's id to the
 * matching CheseImgWayListener method; with no listener, or an unknown id, it only dismisses.
 */
package com.dalbelio.talsazo.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.databinding.DialogCheseImgWayBinding;

//选择相册 拍照
public class CheseImgWayDialog extends BaseDialog<DialogCheseImgWayBinding> {

    private CheseImgWayListener listener;

    public CheseImgWayDialog(Context context, CheseImgWayListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int LayoutRes() {
        return R.layout.dialog_chese_img_way;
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

        // pic calls onImg, creame calls onCreame.
        switch (view.getId()){
            case R.id.pic:
                listener.onImg();
                break;

            case R.id.creame:
                listener.onCreame();
                break;

            default:break;
        }

    }

    public interface CheseImgWayListener {

        void onCreame();

        void onImg();
    }
}
