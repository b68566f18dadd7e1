/*
 * Centered confirmation at 70% of the screen width, opened by AgreementDialog's cancel. Its cancel
 * button closes every activity tracked by ActivityController before dismissing, and sure only
 * dismisses, returning the user to the agreement prompt.
 */
package com.dalbelio.talsazo.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.databinding.DialogHintBinding;
import com.dalbelio.talsazo.utils.ActivityController;

public class HintDialog extends BaseDialog<DialogHintBinding> {
    public HintDialog(Context context) {
        super(context);
    }

    @Override
    public int LayoutRes() {
        return R.layout.dialog_hint;
    }

    @Override
    public void initView() {
        bind.setDialog(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                ActivityController.getInstance().closeAllAct();
                dismiss();
                break;

            case R.id.sure:
                dismiss();
                break;

            default:
                break;
        }
    }

    @Override
    public double proportion() {
        return 0.7;
    }


    @Override
    public int Gravity() {
        return Gravity.CENTER;
    }
}
