/*
 * Template for the app's data-bound dialogs. Subclasses supply the layout, gravity, width
 * proportion and initView. onCreate inflates the layout, binds it, sizes and positions the window,
 * then calls initView, so bind and view are null until the dialog is first shown. show plays a
 * slide-up and fade-in animation on the content view.
 */
package com.dalbelio.talsazo.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.talsazo.utils.DensityUtil;

public abstract class BaseDialog<T extends ViewDataBinding> extends Dialog {

    /**
     * Set in onCreate; subclasses must not touch it in their constructors.
     */
    public T bind;
    private AnimatorSet animatorSet;
    public View view;
    public Context context;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定layout里面的ViewDatabinding
        view = LayoutInflater.from(getContext()).inflate(LayoutRes(), null);
        bind = DataBindingUtil.bind(view);
        //去除上下 左右的黑色
        getWindow().getDecorView().setPadding(15, 0, 15, 0);

        //获得dialog的window窗口
        Window window = getWindow();
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //按屏幕宽度的比例设置窗口宽度
        double widthproportion = proportion();
        // A nonzero proportion scales the screen width, for example 1080 px × 0.8 = 864 px; 0
        // falls back to full width.
        if (widthproportion != 0) {
            lp.width = (int) (DensityUtil.getWidth(context) * widthproportion);
        } else {
            //设置窗口宽度为充满全屏
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        //将设置好的属性set回去
        window.setAttributes(lp);
        // A transparent window background lets the layout's own background and corners show
        // instead of the default dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        getWindow().setGravity(Gravity());
        setContentView(view);
        // Runs last, after setContentView, so subclasses can use bind in initView.
        initView();
    }

    public abstract int Gravity();

    public abstract int LayoutRes();

    public abstract void initView();

    public abstract double proportion();

    @Override
    public void show() {
        super.show();
        // view only exists once onCreate has run; without it there is nothing to animate.
        if (view==null){
            return;
        }
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
        }
        // The content slides up 300 px over 300 ms while fading from transparent to opaque over
        // 450 ms.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationY", 300, 0).setDuration(300),
                ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(450));//位移动画与透明度动画混合
        animatorSet.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
