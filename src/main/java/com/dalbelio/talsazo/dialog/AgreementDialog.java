/*
 * Shows the agreement prompt as a centered dialog that cannot be dismissed with the back key or an
 * outside tap, so the user must act on one of its buttons. The two agreement links open web pages
 * inside the app. Cancel hands off to a HintDialog. Sure dismisses the prompt, records the app
 * version through VersionUtils and then notifies the AgreementImpl listener, so the caller
 * continues only after acceptance.
 */
package com.dalbelio.talsazo.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.databinding.DialogAgreementBinding;
import com.dalbelio.talsazo.mvp.impl.AgreementImpl;
import com.dalbelio.talsazo.utils.VersionUtils;
import com.dalbelio.talsazo.utils.http.Api;

public class AgreementDialog extends BaseDialog<DialogAgreementBinding> {

    private AgreementImpl listener;
    /**
     * Built once in the constructor and reused on every cancel tap.
     */
    private HintDialog hintDialog;

    public AgreementDialog(AgreementImpl listener, Context context) {
        super(context);
        this.listener = listener;
        hintDialog = new HintDialog(context);
    }

    @Override
    public int LayoutRes() {
        return R.layout.dialog_agreement;
    }

    @Override
    public void initView() {
        bind.setDialog(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public double proportion() {
        // 80% of the screen width, applied by BaseDialog when the window is created.
        return 0.8;
    }

    @Override
    public int Gravity() {
        return Gravity.CENTER;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_agreement:
                Api.ServiceUrl.openWebAct(context, "https://app-host.example/web/#/pages/agreement/agreement?type=1");
                break;


            case R.id.privacy_agreement:
                Api.ServiceUrl.openWebAct(context, "https://app-host.example/web/#/pages/agreement/agreement?type=2");
                break;

            case R.id.cancel:
                hintDialog.show();
                break;

            // The version is written before the listener runs, so code in the callback already
            // sees the accepted state.
            case R.id.sure:
                dismiss();
                VersionUtils.putAppVersionCode(context);

                if (listener != null) {
                    listener.onAgreementCallBack();
                }
                break;

            default:
                break;
        }
    }
}
