/*
 * Drives the verification-code button through a countdown. While ticking, the button is
 * unclickable, gray and shows the seconds left. On finish it is clickable again: blue with white
 * text when the linked phone field holds an 11-digit number accepted by isMobileNo, otherwise
 * transparent with gray text. canChangeGetCodeView mirrors whether a countdown is running.
 */
package com.dalbelio.talsazo.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import com.dalbelio.talsazo.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CodeTimeTools extends CountDownTimer {

    private EditText phoneView;

    private Context context;

    private TextView getCodeView;

    public CodeTimeTools(Context context, EditText phoneView, TextView getCodeView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.phoneView = phoneView;
        this.context = context;
        this.getCodeView = getCodeView;
    }

    /**
     * 是否可以点击倒数
     */
    public boolean canChangeGetCodeView = true;

    public boolean isCanChangeGetCodeView() {
        return canChangeGetCodeView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        getCodeView.setClickable(false);
        // Integer division truncates, so 59999 ms left shows as 59s.
        getCodeView.setText(millisUntilFinished / 1000 + "s再获取");
        getCodeView.setBackgroundResource(R.drawable.bg_gray_dcd9_60);
        canChangeGetCodeView = false;
    }

    @Override
    public void onFinish() {
        getCodeView.setText("获取验证码");
        getCodeView.setClickable(true);
        // The style depends on the phone text at finish time, not at start.
        if (isPhone(phoneView.getText().toString())) {
            getCodeView.setBackgroundResource(R.drawable.bg_home_blue_button);
            getCodeView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            getCodeView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            getCodeView.setTextColor(context.getResources().getColor(R.color.grayc0));
        }
        canChangeGetCodeView = true;
    }

    /**
     * 验证手机号是否有效
     */
    public static boolean isPhone(String phone) {
        // Null and empty strings are rejected before the pattern runs.
        if (phone == null) {
            return false;
        }
        if (phone.length() == 0) {
            return false;
        }

        if (!isMobileNo(phone)) {
            return false;
        }
        return true;
    }

    /**
     * 验证手机号位数
     */
    private static boolean isMobileNo(String mobiles) {
        if (mobiles == null) {
            return false;
        }
        if (mobiles.length() != 11) {
            return false;
        }

        Pattern p = null;
        Matcher m = null;
        boolean b = false;
        try {
            // Accepts 11 digits starting with 13, 16, 17, 18 or 19 and any third digit, with 147
            // to 149, or with 15 and any third digit but 4; so 13812345678 matches and 15412345678
            // does not.
            p = Pattern.compile("^((16[0-9])|(13[0-9])|(14[7-9])|(19[0-9])|(15[^4,\\D])|(17[0-9])|(18[0-9]))\\d{8}$"); // 验证手机号
            m = p.matcher(mobiles);
            b = m.matches();
        } catch (Exception e) {
            e.printStackTrace();
            b = false;
        }
        return b;
    }
}
