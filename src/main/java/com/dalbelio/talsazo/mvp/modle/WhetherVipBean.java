/*
 * Four independent membership flags with no logic tying them together, so any combination can be
 * set.
 */
package com.dalbelio.talsazo.mvp.modle;

public class WhetherVipBean {

    /**
     * Because the field is named isVip, the accessors are isVip and setVip, and bean tools see the
     * property as vip.
     */
    private boolean isVip;
    private boolean isFree;
    private boolean openedVip;
    private boolean isHelalth;

    public boolean isHelalth() {
        return isHelalth;
    }

    public void setHelalth(boolean helalth) {
        isHelalth = helalth;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public boolean isOpenedVip() {
        return openedVip;
    }

    public void setOpenedVip(boolean openedVip) {
        this.openedVip = openedVip;
    }
}
