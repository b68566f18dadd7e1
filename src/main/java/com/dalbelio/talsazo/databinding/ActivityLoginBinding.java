/*
 * Holds typed references to the views of the activity_login layout and to the LoginAct variable
 * that their clicks are routed to. The static inflate and bind overloads create a binding or
 * attach one to an existing view tree. Overloads without a component fetch DataBindingUtil's
 * default component and delegate, so every path ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_login. ActivityLoginBindingImpl implements setAct and fills the view
 * fields from its mapped view array.
 */
package com.dalbelio.talsazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.ui.login.LoginAct;

/**
 * Binding for activity_login: the phone and code fields, the get-code and login buttons, WeChat login and the agreement row.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView agreementImg;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final EditText codeEdt;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final TextView login;

  @NonNull
  public final EditText phoneEdt;

  @NonNull
  public final TextView privacyAgreement;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final TextView wechat;

  /**
   * Null until setAct runs, and getAct returns it as is, so callers must handle a binding with no
   * activity yet.
   */
  @Bindable
  protected LoginAct mAct;

  /**
   * Each view is assigned to its final field once, here; ActivityLoginBindingImpl passes 0 for
   * _localFieldCount because the layout watches no observable fields.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView agreementImg, LinearLayout agreementLayout, EditText codeEdt, TextView getCode, TextView login, EditText phoneEdt, TextView privacyAgreement, TextView userAgreement, TextView wechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementImg = agreementImg;
    this.agreementLayout = agreementLayout;
    this.codeEdt = codeEdt;
    this.getCode = getCode;
    this.login = login;
    this.phoneEdt = phoneEdt;
    this.privacyAgreement = privacyAgreement;
    this.userAgreement = userAgreement;
    this.wechat = wechat;
  }

  /**
   * ActivityLoginBindingImpl stores the value, marks it dirty and schedules a rebind, so the click
   * listeners follow the new activity.
   */
  public abstract void setAct(@Nullable LoginAct act);

  @Nullable
  public LoginAct getAct() {
    return mAct;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, the same as the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    // The view should be the root of an inflated activity_login tree, because the result is cast
    // to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
