/*
 * Holds typed references to the member and title TextViews of fm_health_manager_not_vip and to the
 * HealthManagerNotVipFm they are bound to. It also provides the static inflate and bind entry
 * points. Callers obtain a binding and then call setFm; the subclass stores the value in mFm and
 * rebuilds click handling from it. getFm returns whatever setFm last stored, or null before any
 * call.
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
import com.dalbelio.talsazo.ui.main.headlthmanager.HealthManagerNotVipFm;

/**
 * Binding for fm_health_manager_not_vip: the title and the member-centre button.
 */
public abstract class FmHealthManagerNotVipBinding extends ViewDataBinding {
  @NonNull
  public final TextView member;

  @NonNull
  public final TextView title;

  @Bindable
  protected HealthManagerNotVipFm mFm;

  protected FmHealthManagerNotVipBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView member, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.member = member;
    this.title = title;
  }

  /**
   * Abstract so the subclass can mark its dirty flag and schedule a rebind after storing the
   * value; null leaves member with no click handler after the next rebind.
   */
  public abstract void setFm(@Nullable HealthManagerNotVipFm fm);

  @Nullable
  public HealthManagerNotVipFm getFm() {
    return mFm;
  }

  @NonNull
  public static FmHealthManagerNotVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmHealthManagerNotVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view; with attachToRoot true the view is also
    // added to root.
    return ViewDataBinding.<FmHealthManagerNotVipBinding>inflateInternal(inflater, R.layout.fm_health_manager_not_vip, root, attachToRoot, component);
  }

  @NonNull
  public static FmHealthManagerNotVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmHealthManagerNotVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and detached, so the returned root must be added to a container by
    // the caller.
    return ViewDataBinding.<FmHealthManagerNotVipBinding>inflateInternal(inflater, R.layout.fm_health_manager_not_vip, null, false, component);
  }

  @NonNull
  public static FmHealthManagerNotVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmHealthManagerNotVipBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from fm_health_manager_not_vip; the layout id selects the
    // binding class and the cast narrows the result.
    return (FmHealthManagerNotVipBinding)bind(component, view, R.layout.fm_health_manager_not_vip);
  }
}
