/*
 * Holds typed references to the four TextViews of fm_health_manager_vip and to the
 * HealthManagerVipFm they are bound to. It also provides static inflate and bind entry points.
 * After obtaining a binding, callers pass the page to setFm; the subclass stores it in mFm and
 * rebuilds click handling from it. Every inflate overload reaches ViewDataBinding.inflateInternal
 * with R.layout.fm_health_manager_vip.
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
import com.dalbelio.talsazo.ui.main.headlthmanager.HealthManagerVipFm;

/**
 * Binding for fm_health_manager_vip: the title, the call button for the assigned manager, quick service and member centre.
 */
public abstract class FmHealthManagerVipBinding extends ViewDataBinding {
  @NonNull
  public final TextView callService;

  @NonNull
  public final TextView member;

  @NonNull
  public final TextView quickService;

  @NonNull
  public final TextView title;

  @Bindable
  protected HealthManagerVipFm mFm;

  /**
   * Views arrive in the order callService, member, quickService, title, which differs from the
   * order of their mapping slots in the subclass.
   */
  protected FmHealthManagerVipBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView callService, TextView member, TextView quickService, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callService = callService;
    this.member = member;
    this.quickService = quickService;
    this.title = title;
  }

  /**
   * The subclass records the value, marks it dirty and schedules a rebind; null leaves the three
   * clickable views without a listener after that rebind.
   */
  public abstract void setFm(@Nullable HealthManagerVipFm fm);

  @Nullable
  public HealthManagerVipFm getFm() {
    return mFm;
  }

  @NonNull
  public static FmHealthManagerVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmHealthManagerVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmHealthManagerVipBinding>inflateInternal(inflater, R.layout.fm_health_manager_vip, root, attachToRoot, component);
  }

  @NonNull
  public static FmHealthManagerVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmHealthManagerVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the returned root must be added to a container by the caller.
    return ViewDataBinding.<FmHealthManagerVipBinding>inflateInternal(inflater, R.layout.fm_health_manager_vip, null, false, component);
  }

  @NonNull
  public static FmHealthManagerVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmHealthManagerVipBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from fm_health_manager_vip; the layout id selects the binding
    // class and the cast narrows the result.
    return (FmHealthManagerVipBinding)bind(component, view, R.layout.fm_health_manager_vip);
  }
}
