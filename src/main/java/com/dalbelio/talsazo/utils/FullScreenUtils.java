/*
 * Makes room for the status bar under a full-screen layout, either by a top margin or by top
 * padding. The bar height is not queried from the system but taken as 20 dp rounded up to whole
 * pixels, plus 5 dp where a gap is added.
 */
package com.dalbelio.talsazo.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class FullScreenUtils {

    public static final void viewBarMargin(Context context,View view) {
        // At density 2.75, 20 dp is 55 px.
        int statusBarHeight = (int) Math.ceil(20*context.getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams layoutParams =  view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {//已经是MarginLayoutParams类型的layoutParams
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            // A view whose params lack margins gets new MarginLayoutParams copying only width and
            // height, so other margins start at zero.
            marginLayoutParams = new ViewGroup.MarginLayoutParams(  layoutParams);
        }
        //修改margin
        marginLayoutParams.topMargin = statusBarHeight+ DensityUtil.dip2px(context,5);
        view.setLayoutParams(marginLayoutParams);
    }

    public static final int getBarHeight(Context context){
        int statusBarHeight = (int) Math.ceil(20*context.getResources().getDisplayMetrics().density);
        return statusBarHeight;
    }

    public static int getStausHeight(Context context) {
        int statusBarHeight = (int) Math.ceil(20*context.getResources().getDisplayMetrics().density);
        return statusBarHeight+DensityUtil.dip2px(context,5);
    }
    public static void  viewBarPadding(Context context, View view){
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // -1 is MATCH_PARENT and -2 WRAP_CONTENT; only a fixed height is enlarged, so the padding
        // does not squeeze the content.
        if (layoutParams.height >= 0) {
            layoutParams.height = layoutParams.height + getStausHeight(context);
        }
        // The top padding is replaced rather than added to any existing one.
        view.setPadding(view.getPaddingLeft(),getStausHeight(context),view.getPaddingRight(),view.getPaddingBottom());

    }
}
