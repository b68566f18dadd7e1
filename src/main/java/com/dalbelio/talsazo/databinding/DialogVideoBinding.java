/*
 * Declares three text views and the dialog variable for the dialog_video layout, with static
 * factories that inflate the layout or bind an existing tree. DialogVideoBindingImpl supplies
 * setDialog and gives all three views the same click listener. Overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads.
 */
package com.dalbelio.talsazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.dialog.VideoDialog;

/**
 * Binding for dialog_video: the close button and the voice and video call buttons.
 */
public abstract class DialogVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView imgClose;

  @NonNull
  public final TextView sure;

  /**
   * Set by setDialog in DialogVideoBindingImpl and returned by getDialog; null until assigned.
   */
  @Bindable
  protected VideoDialog mDialog;

  /**
   * The subclass passes the views it located with mapBindings; each final field is set only here.
   */
  protected DialogVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancel, TextView imgClose, TextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.imgClose = imgClose;
    this.sure = sure;
  }

  public abstract void setDialog(@Nullable VideoDialog dialog);

  @Nullable
  public VideoDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVideoBinding>inflateInternal(inflater, R.layout.dialog_video, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root is not attached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<DialogVideoBinding>inflateInternal(inflater, R.layout.dialog_video, null, false, component);
  }

  @NonNull
  public static DialogVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_video layout, as lookup uses that layout id.
    return (DialogVideoBinding)bind(component, view, R.layout.dialog_video);
  }
}
