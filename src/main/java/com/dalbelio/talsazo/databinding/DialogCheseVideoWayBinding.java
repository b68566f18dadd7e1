/*
 * Gives the call-type dialog typed access to its video and voice views and to one bindable
 * variable, a CheseVideoWayDialog. setDialog is abstract, left for an implementation to store the
 * value and schedule a rebind, and getDialog returns the field. Every inflate and bind overload
 * resolves to R.layout.dialog_chese_video_way. When no component is passed, they use
 * DataBindingUtil.getDefaultComponent().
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
import com.dalbelio.talsazo.dialog.CheseVideoWayDialog;

/**
 * Binding for dialog_chese_video_way: the voice and video call choices.
 */
public abstract class DialogCheseVideoWayBinding extends ViewDataBinding {
  @NonNull
  public final TextView video;

  @NonNull
  public final TextView voice;

  /**
   * Null until setDialog stores a value; getDialog returns it as is.
   */
  @Bindable
  protected CheseVideoWayDialog mDialog;

  /**
   * Stores views already located by the subclass; _localFieldCount is forwarded to ViewDataBinding
   * unchanged.
   */
  protected DialogCheseVideoWayBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView video, TextView voice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.video = video;
    this.voice = voice;
  }

  /**
   * getDialog reads mDialog, so an implementation must store the value there for getDialog to
   * return it.
   */
  public abstract void setDialog(@Nullable CheseVideoWayDialog dialog);

  @Nullable
  public CheseVideoWayDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogCheseVideoWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheseVideoWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCheseVideoWayBinding>inflateInternal(inflater, R.layout.dialog_chese_video_way, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCheseVideoWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheseVideoWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must attach the returned root.
    return ViewDataBinding.<DialogCheseVideoWayBinding>inflateInternal(inflater, R.layout.dialog_chese_video_way, null, false, component);
  }

  @NonNull
  public static DialogCheseVideoWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheseVideoWayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of dialog_chese_video_way.
    return (DialogCheseVideoWayBinding)bind(component, view, R.layout.dialog_chese_video_way);
  }
}
