package com.dalbelio.talsazo.ui.conversation;

/**
 * The archive record chosen in the archives page; record_img is the image to send.
 */
public class RepostBean {
    private String record_img;

    public String getRecord_img() {
        return record_img;
    }
}
