/*
 * Empty marker type that view contracts extend, so presenters can be typed against them.
 */
package com.dalbelio.talsazo.ui.trtc;

public interface IBaseView {
}
