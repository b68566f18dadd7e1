/*
 * Builds its layout in code: a vertical, centred column with a ProgressBar above a TextView, in a
 * titleless dialog that a touch outside does not close. show(msg) sets the text before showing.
 */
package com.dalbelio.talsazo.utils.http;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Spinner with a line of text, shown while a request runs.
 */
public class LoadingDialog extends Dialog {
    private final TextView textView;

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Padding is in raw pixels, not dp.
        layout.setPadding(48, 36, 48, 36);
        layout.addView(new ProgressBar(context));
        textView = new TextView(context);
        layout.addView(textView);
        // requestWindowFeature must run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    public void show(String msg) {
        textView.setText(msg);
        show();
    }
}
