/*
 * Stores five independent home-screen text values: a free tip for video consultation, a free tip
 * for graphic information, an older version of each, and a video consultation title. Each getter
 * returns exactly what its setter stored, and null until it is set.
 */
package com.dalbelio.talsazo.mvp.modle;

/**
 * The fields keep their snake_case spelling, so any mapper that binds by field name needs keys
 * spelled exactly like these. A renamed field simply stays null.
 */
public class ConfigBean {
    private String home_free_tips_for_video_consultation;
    private String home_free_tips_for_graphic_information;
    /**
     * The old_ values are kept apart from the current ones, and nothing here chooses between the
     * two pairs, so callers decide which to show.
     */
    private String home_old_free_tips_for_video_consultation;
    private String home_old_free_tips_for_graphic_information;
    private String home_video_consultation_title;

    public String getHome_free_tips_for_video_consultation() {
        return home_free_tips_for_video_consultation;
    }

    public void setHome_free_tips_for_video_consultation(String home_free_tips_for_video_consultation) {
        this.home_free_tips_for_video_consultation = home_free_tips_for_video_consultation;
    }

    public String getHome_free_tips_for_graphic_information() {
        return home_free_tips_for_graphic_information;
    }

    public void setHome_free_tips_for_graphic_information(String home_free_tips_for_graphic_information) {
        this.home_free_tips_for_graphic_information = home_free_tips_for_graphic_information;
    }

    public String getHome_old_free_tips_for_video_consultation() {
        return home_old_free_tips_for_video_consultation;
    }

    public void setHome_old_free_tips_for_video_consultation(String home_old_free_tips_for_video_consultation) {
        this.home_old_free_tips_for_video_consultation = home_old_free_tips_for_video_consultation;
    }

    public String getHome_old_free_tips_for_graphic_information() {
        return home_old_free_tips_for_graphic_information;
    }

    public void setHome_old_free_tips_for_graphic_information(String home_old_free_tips_for_graphic_information) {
        this.home_old_free_tips_for_graphic_information = home_old_free_tips_for_graphic_information;
    }

    public String getHome_video_consultation_title() {
        return home_video_consultation_title;
    }

    public void setHome_video_consultation_title(String home_video_consultation_title) {
        this.home_video_consultation_title = home_video_consultation_title;
    }
}
