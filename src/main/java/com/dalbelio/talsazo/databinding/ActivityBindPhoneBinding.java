/*
 * Binding type for the activity_bind_phone layout, holding typed references to the layout's two
 * text fields and two clickable text views plus the bindable BindPhoneAct variable. Every inflate
 * and bind factory ends in ViewDataBinding with that layout id, and the overloads without a
 * component fill in DataBindingUtil's default one. setAct is left to the concrete binding, which
 * uses the act to wire up click handling.
 */
package com.dalbelio.talsazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.ui.login.BindPhoneAct;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView bindPhone;

  @NonNull
  public final EditText codeEdt;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final EditText phoneEdt;

  /**
   * Stored by the subclass's setAct and read back by getAct; null until set.
   */
  @Bindable
  protected BindPhoneAct mAct;

  /**
   * The four views arrive already found in the inflated hierarchy, in the order the subclass
   * passes them.
   */
  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bindPhone, EditText codeEdt, TextView getCode, EditText phoneEdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindPhone = bindPhone;
    this.codeEdt = codeEdt;
    this.getCode = getCode;
    this.phoneEdt = phoneEdt;
  }

  public abstract void setAct(@Nullable BindPhoneAct act);

  @Nullable
  public BindPhoneAct getAct() {
    return mAct;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this overload behaves like the deprecated one called with
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityBindPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root stays detached until the
    // caller adds it.
    return (ActivityBindPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
  }

  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of inflating one; the view must come from
    // activity_bind_phone.
    return (ActivityBindPhoneBinding)bind(component, view, R.layout.activity_bind_phone);
  }
}
