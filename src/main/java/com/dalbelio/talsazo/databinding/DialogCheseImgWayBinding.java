/*
 * Gives the image-source dialog typed access to its two choice views and one bindable variable:
 * the CheseImgWayDialog that handles their clicks. setDialog is abstract so the implementation can
 * flag the change and schedule a rebind, and getDialog returns the stored field. Every inflate and
 * bind overload resolves to R.layout.dialog_chese_img_way. When no component is given, they
 * default to DataBindingUtil.getDefaultComponent().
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
import com.dalbelio.talsazo.dialog.CheseImgWayDialog;

/**
 * Binding for dialog_chese_img_way: the album and camera choices.
 */
public abstract class DialogCheseImgWayBinding extends ViewDataBinding {
  @NonNull
  public final TextView creame;

  @NonNull
  public final TextView pic;

  /**
   * Null is allowed; the implementation then leaves creame and pic without click listeners.
   */
  @Bindable
  protected CheseImgWayDialog mDialog;

  /**
   * Takes creame and pic as found by the implementation, from binding slots 2 and 1.
   */
  protected DialogCheseImgWayBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView creame, TextView pic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creame = creame;
    this.pic = pic;
  }

  /**
   * Implementations must store the dialog and schedule a rebind so both listeners follow it.
   */
  public abstract void setDialog(@Nullable CheseImgWayDialog dialog);

  @Nullable
  public CheseImgWayDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogCheseImgWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheseImgWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCheseImgWayBinding>inflateInternal(inflater, R.layout.dialog_chese_img_way, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCheseImgWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheseImgWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back unattached because the parent is null and attachToRoot is false.
    return ViewDataBinding.<DialogCheseImgWayBinding>inflateInternal(inflater, R.layout.dialog_chese_img_way, null, false, component);
  }

  @NonNull
  public static DialogCheseImgWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheseImgWayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of dialog_chese_img_way.
    return (DialogCheseImgWayBinding)bind(component, view, R.layout.dialog_chese_img_way);
  }
}
