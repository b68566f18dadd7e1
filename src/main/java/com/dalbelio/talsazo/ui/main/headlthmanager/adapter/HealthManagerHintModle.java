/*
 * Holds the data for one hint row: an image resource, a title, a title color, a hint text and a
 * side flag. The hint adapters read these through the getters.
 */
package com.dalbelio.talsazo.ui.main.headlthmanager.adapter;

public class HealthManagerHintModle {
    /**
     * Drawable resource id, which the adapters pass to setImageResource.
     */
    private int res;
    private String title;
    /**
     * Color resource id rather than an ARGB value, since the VIP adapter resolves it with
     * getColor.
     */
    private int titleColor;
    private String hint;
    /**
     * Chooses which of the two image views the VIP adapter shows.
     */
    private boolean isLeft;

    /**
     * Leaves titleColor at 0 and isLeft false. Items bound by the VIP adapter need the
     * five-argument form, because a color id of 0 does not resolve.
     */
    public HealthManagerHintModle(int res, String title, String hint) {
        this.res = res;
        this.title = title;
        this.hint = hint;
    }

    public HealthManagerHintModle(int res, String title, int titleColor, String hint,boolean isLeft) {
        this.res = res;
        this.title = title;
        this.titleColor = titleColor;
        this.hint = hint;
        this.isLeft=isLeft;
    }


    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public boolean isLeft() {
        return isLeft;
    }

    public void setLeft(boolean left) {
        isLeft = left;
    }
}
