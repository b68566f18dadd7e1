/*
 * Carries an integer code plus an optional payload, which is a text message, the isyuyin flag or a
 * list of IM messages, depending on the constructor used.
 */
package com.dalbelio.talsazo.ui.trtc;

import com.tencent.imsdk.TIMMessage;

import java.util.List;

public class EventMessage {
    int code;
    boolean isyuyin;
    String msg;
    List<TIMMessage> msgs;

    /**
     * Fields a constructor leaves unset keep Java defaults: null for msg and msgs, and false for
     * isyuyin. Readers must therefore check the payload that matches the code.
     */
    public EventMessage(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public EventMessage(int code,boolean isyuyin) {
        this.code = code;
        this.isyuyin = isyuyin;
    }

    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, List<TIMMessage> msgs) {
        this.code = code;
        this.msgs = msgs;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<TIMMessage> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<TIMMessage> msgs) {
        this.msgs = msgs;
    }

    public boolean isIsyuyin() {
        return isyuyin;
    }

    public void setIsyuyin(boolean isyuyin) {
        this.isyuyin = isyuyin;
    }
}
