/*
 * Holds typed references to the views of the activity_setting layout and to the SettingAct
 * variable. The help row, the service and privacy agreement rows, the update row and the login
 * button are clickable. The version label, the update status text and the next arrow are only
 * exposed for code to change. The static inflate and bind overloads create a binding or attach one
 * to an existing tree. Overloads without a component fetch DataBindingUtil's default component and
 * delegate, so every path ends with R.layout.activity_setting.
 */
package com.dalbelio.talsazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.ui.setting.SettingAct;

/**
 * Binding for activity_setting: help and agreement rows, the update row with its version label and badge, and the login button.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout help;

  @NonNull
  public final TextView login;

  @NonNull
  public final ImageView next;

  @NonNull
  public final RelativeLayout privacyAgreement;

  @NonNull
  public final RelativeLayout serviceAgreement;

  @NonNull
  public final RelativeLayout upapk;

  @NonNull
  public final TextView updataStatus;

  @NonNull
  public final TextView versionName;

  /**
   * Null until setAct runs, and getAct returns it as is.
   */
  @Bindable
  protected SettingAct mAct;

  /**
   * Each view is assigned to its final field once; ActivitySettingBindingImpl passes 0 for
   * _localFieldCount because the layout watches no observable fields.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout help, TextView login, ImageView next, RelativeLayout privacyAgreement, RelativeLayout serviceAgreement, RelativeLayout upapk, TextView updataStatus, TextView versionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.help = help;
    this.login = login;
    this.next = next;
    this.privacyAgreement = privacyAgreement;
    this.serviceAgreement = serviceAgreement;
    this.upapk = upapk;
    this.updataStatus = updataStatus;
    this.versionName = versionName;
  }

  /**
   * ActivitySettingBindingImpl stores the value, marks it dirty and schedules a rebind, so the
   * five click listeners follow the new activity.
   */
  public abstract void setAct(@Nullable SettingAct act);

  @Nullable
  public SettingAct getAct() {
    return mAct;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View view) {
    // The view should be the root of an activity_setting tree, because the result is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
