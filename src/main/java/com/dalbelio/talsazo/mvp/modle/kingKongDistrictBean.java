package com.dalbelio.talsazo.mvp.modle;

/**
 * One entry tile of the home screen.
 */
public class kingKongDistrictBean {
    private String image;
    private String title;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
