/*
 * Declares the view fields and the dialog variable for the dialog_hint layout, plus static
 * factories that inflate that layout or bind an existing view tree. DialogHintBindingImpl supplies
 * setDialog and the click wiring. Each factory without a component argument forwards to a
 * deprecated overload, passing DataBindingUtil's default component.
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
import com.dalbelio.talsazo.dialog.HintDialog;

/**
 * Binding for dialog_hint: the quit and go-back buttons.
 */
public abstract class DialogHintBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView sure;

  /**
   * Written by setDialog in DialogHintBindingImpl and read by getDialog; null until a dialog is
   * set.
   */
  @Bindable
  protected HintDialog mDialog;

  /**
   * The subclass passes in the views it found with mapBindings, so both fields are set once and
   * never change.
   */
  protected DialogHintBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancel, TextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.sure = sure;
  }

  public abstract void setDialog(@Nullable HintDialog dialog);

  @Nullable
  public HintDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHintBinding>inflateInternal(inflater, R.layout.dialog_hint, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view of the layout is not attached anywhere, and layout parameters
    // from a parent are not applied.
    return ViewDataBinding.<DialogHintBinding>inflateInternal(inflater, R.layout.dialog_hint, null, false, component);
  }

  @NonNull
  public static DialogHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHintBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_hint layout, because the binding is looked
    // up by that layout id.
    return (DialogHintBinding)bind(component, view, R.layout.dialog_hint);
  }
}
