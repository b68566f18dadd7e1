/*
 * Declares the single sure view and the dialog variable for the dialog_out layout, plus static
 * factories that inflate that layout or bind an existing tree. DialogOutBindingImpl supplies
 * setDialog and the click wiring. Overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads.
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
import com.dalbelio.talsazo.dialog.OutDialog;

/**
 * Binding for dialog_out: the confirm button.
 */
public abstract class DialogOutBinding extends ViewDataBinding {
  @NonNull
  public final TextView sure;

  /**
   * Set by setDialog in DialogOutBindingImpl and returned by getDialog; null until then.
   */
  @Bindable
  protected OutDialog mDialog;

  /**
   * The subclass supplies the view it found with mapBindings; the field is final and set only
   * here.
   */
  protected DialogOutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sure = sure;
  }

  public abstract void setDialog(@Nullable OutDialog dialog);

  @Nullable
  public OutDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root; otherwise root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOutBinding>inflateInternal(inflater, R.layout.dialog_out, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root stays detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<DialogOutBinding>inflateInternal(inflater, R.layout.dialog_out, null, false, component);
  }

  @NonNull
  public static DialogOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_out layout, since the lookup uses that
    // layout id.
    return (DialogOutBinding)bind(component, view, R.layout.dialog_out);
  }
}
