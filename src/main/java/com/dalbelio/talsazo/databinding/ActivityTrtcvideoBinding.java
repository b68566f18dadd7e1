/*
 * Holds typed references to the views of the activity_trtcvideo layout and to the TRTCVideoAct
 * variable. Only the reject, accept, cancel and hang-up buttons are wired to clicks. The video
 * layout manager, the info block with its avatar, name and hint, the timer and the button row are
 * exposed for code to update. The static inflate and bind overloads create a binding or attach one
 * to an existing tree. Overloads without a component fetch DataBindingUtil's default component and
 * delegate, so every path ends with R.layout.activity_trtcvideo.
 */
package com.dalbelio.talsazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.ui.trtc.TRTCVideoAct;
import com.dalbelio.talsazo.ui.trtc.TRTCVideoLayoutManager;

/**
 * Binding for activity_trtcvideo: the video layout, the peer's avatar, name and call hint, the call timer, and the reject, accept, cancel and hang-up buttons.
 */
public abstract class ActivityTrtcvideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView accept;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView hangUp;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView reject;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TRTCVideoLayoutManager trtcLayout;

  /**
   * Null until setAct runs, and getAct returns it as is, so a call screen can exist before its
   * activity is bound.
   */
  @Bindable
  protected TRTCVideoAct mAct;

  /**
   * Each of the eleven views is assigned to its final field once; ActivityTrtcvideoBindingImpl
   * passes 0 for _localFieldCount because the layout watches no observable fields.
   */
  protected ActivityTrtcvideoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView accept, LinearLayout btnLayout, TextView cancel, TextView hangUp, ImageView headImg, TextView hintTv, LinearLayout infoLayout, TextView nameTv, TextView reject, TextView timeTv, TRTCVideoLayoutManager trtcLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.btnLayout = btnLayout;
    this.cancel = cancel;
    this.hangUp = hangUp;
    this.headImg = headImg;
    this.hintTv = hintTv;
    this.infoLayout = infoLayout;
    this.nameTv = nameTv;
    this.reject = reject;
    this.timeTv = timeTv;
    this.trtcLayout = trtcLayout;
  }

  /**
   * ActivityTrtcvideoBindingImpl stores the value, marks it dirty and schedules a rebind, so the
   * four button listeners follow the new activity.
   */
  public abstract void setAct(@Nullable TRTCVideoAct act);

  @Nullable
  public TRTCVideoAct getAct() {
    return mAct;
  }

  @NonNull
  public static ActivityTrtcvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrtcvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTrtcvideoBinding>inflateInternal(inflater, R.layout.activity_trtcvideo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrtcvideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrtcvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTrtcvideoBinding>inflateInternal(inflater, R.layout.activity_trtcvideo, null, false, component);
  }

  @NonNull
  public static ActivityTrtcvideoBinding bind(@NonNull View view) {
    // The view should be the root of an activity_trtcvideo tree, because the result is cast to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrtcvideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTrtcvideoBinding)bind(component, view, R.layout.activity_trtcvideo);
  }
}
