/*
 * Carries one banner's image address, read through getImage.
 */
package com.dalbelio.talsazo.mvp.modle;

public class BannerBean {
    private String image;

    public String getImage() {
        return image;
    }
}
