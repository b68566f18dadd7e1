package com.dalbelio.talsazo.ui.trtc;

/**
 * Base presenter: holds the view it reports to between takeView and dropView.
 */
public class YstarBasePrensenter<V extends IBaseView> implements IBasePresenter<V> {

    protected V mBaseIView;

    @Override
    public void takeView(V view) {
        mBaseIView = view;
    }

    @Override
    public void dropView() {
        mBaseIView = null;
    }
}
