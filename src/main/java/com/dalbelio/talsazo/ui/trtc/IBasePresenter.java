/*
 * Generic presenter contract, typed by the IBaseView it receives through takeView.
 */
package com.dalbelio.talsazo.ui.trtc;

public interface IBasePresenter<T extends IBaseView> {

    void takeView(T view);
    void dropView();
}
