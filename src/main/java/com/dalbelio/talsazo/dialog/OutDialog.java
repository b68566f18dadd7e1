package com.dalbelio.talsazo.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.databinding.DialogOutBinding;

/**
 * Bottom, full-width confirmation sheet for logging out. Every tap dismisses it; only the sure
 * button calls OutListener.onOut, and with no listener set nothing is called.
 */
public class OutDialog extends BaseDialog<DialogOutBinding> {

    private OutListener listener;
    public OutDialog(Context context, OutListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int LayoutRes() {
        return R.layout.dialog_out;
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
        switch (view.getId()){
            case R.id.sure:
                listener.onOut();
                break;

            default:break;
        }
    }


    public interface OutListener{
        void onOut();
    }
}
