/*
 * Holds one user's profile and membership state as plain fields, and is Serializable so a whole
 * instance can be put into an Intent extra or Bundle. The only derived value comes from getDays,
 * which picks the VIP day count or the health-pack day count from the two membership flags. Every
 * other field is stored and returned unchanged.
 */
package com.dalbelio.talsazo.mvp.modle;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
    private int id;
    private String name;
    private String avatar;
    private String nickname;
    private String phone;
    private boolean is_vip;
    private int days;
    private String im_doctor;
    private boolean is_complete;
    private boolean is_evaluate;
    private int unread;
    /**
     * Reported by getDays only when the user is not VIP but has a health pack.
     */
    private int health_pack_days;
    private boolean is_health_pack;

    public boolean isIs_health_pack() {
        return is_health_pack;
    }

    public void setIs_health_pack(boolean is_health_pack) {
        this.is_health_pack = is_health_pack;
    }

    public boolean isIs_vip() {
        return is_vip;
    }

    public void setIs_vip(boolean is_vip) {
        this.is_vip = is_vip;
    }

    public int getHealth_pack_days() {
        return health_pack_days;
    }

    public void setHealth_pack_days(int health_pack_days) {
        this.health_pack_days = health_pack_days;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public boolean isIs_complete() {
        return is_complete;
    }

    public void setIs_complete(boolean is_complete) {
        this.is_complete = is_complete;
    }

    public boolean isIs_evaluate() {
        return is_evaluate;
    }

    public void setIs_evaluate(boolean is_evaluate) {
        this.is_evaluate = is_evaluate;
    }

    /**
     * Unlike the other is_ fields, this one is an int rather than a boolean, so callers compare it
     * to a number.
     */
    private int is_freeze;

    public int getIs_freeze() {
        return is_freeze;
    }

    public void setIs_freeze(int is_freeze) {
        this.is_freeze = is_freeze;
    }

    /**
     * VIP takes precedence over the health pack. With is_vip false, is_health_pack true, days 10
     * and health_pack_days 30, the result is 30. With both flags true it is 10, and with neither
     * flag set it falls back to days.
     */
    public int getDays() {
        if (is_vip){
            return days;
        }else if (is_health_pack){
            return health_pack_days;
        }else {
            return days;
        }
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIm_doctor() {
        return im_doctor;
    }

    public void setIm_doctor(String im_doctor) {
        this.im_doctor = im_doctor;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


}
