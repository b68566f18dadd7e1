/*
 * Declares the binding for the layout_viewpager layout, whose only exposed view is the ViewPager
 * field viewPager. The inflate and bind factories create a binding by inflating
 * R.layout.layout_viewpager or by wrapping a view that already exists. The overloads without a
 * component delegate to the deprecated ones with DataBindingUtil's default component, and those
 * overloads end in ViewDataBinding.inflateInternal or bind.
 */
package com.dalbelio.talsazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalbelio.talsazo.R;

public abstract class LayoutViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  /**
   * Receives the ViewPager that the concrete subclass found in the layout and keeps it as a final
   * field.
   */
  protected LayoutViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static LayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the inflated view is added to root depends on attachToRoot.
    return ViewDataBinding.<LayoutViewpagerBinding>inflateInternal(inflater, R.layout.layout_viewpager, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent means the layout's root parameters are not resolved against any
    // container.
    return ViewDataBinding.<LayoutViewpagerBinding>inflateInternal(inflater, R.layout.layout_viewpager, null, false, component);
  }

  @NonNull
  public static LayoutViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutViewpagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id must match the layout the view was inflated from for the cast to succeed.
    return (LayoutViewpagerBinding)bind(component, view, R.layout.layout_viewpager);
  }
}
