/*
 * Declares the eight views and the dialog variable for the dialog_up_apk layout, with static
 * factories that inflate the layout or bind an existing tree. The views are exposed as public
 * final fields, so a dialog can set their text, progress and visibility directly.
 * DialogUpApkBindingImpl supplies setDialog and wires clicks for next and updata. Factories
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads.
 */
package com.dalbelio.talsazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.dialog.UpApkDialog;

/**
 * Binding for dialog_up_apk: version text, notes, the download progress and the later and update buttons.
 */
public abstract class DialogUpApkBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView next;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView updata;

  /**
   * Written by setDialog in DialogUpApkBindingImpl and read by getDialog; null until a dialog is
   * set.
   */
  @Bindable
  protected UpApkDialog mDialog;

  /**
   * The subclass passes views taken from mapBindings slots, in this fixed parameter order; each
   * field is assigned once.
   */
  protected DialogUpApkBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout btnLayout, TextView content, TextView next, ProgressBar progress, LinearLayout progressLayout, TextView progressTv, TextView reason, TextView updata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.content = content;
    this.next = next;
    this.progress = progress;
    this.progressLayout = progressLayout;
    this.progressTv = progressTv;
    this.reason = reason;
    this.updata = updata;
  }

  public abstract void setDialog(@Nullable UpApkDialog dialog);

  @Nullable
  public UpApkDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogUpApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree joins root; otherwise root only shapes the
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUpApkBinding>inflateInternal(inflater, R.layout.dialog_up_apk, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root of the layout is left detached, with no layout parameters
    // from a parent.
    return ViewDataBinding.<DialogUpApkBinding>inflateInternal(inflater, R.layout.dialog_up_apk, null, false, component);
  }

  @NonNull
  public static DialogUpApkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpApkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_up_apk layout, because lookup is by that
    // layout id.
    return (DialogUpApkBinding)bind(component, view, R.layout.dialog_up_apk);
  }
}
