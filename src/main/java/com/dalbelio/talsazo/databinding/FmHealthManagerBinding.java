/*
 * Gives typed access to the single FrameLayout of layout fm_health_manager. It also offers the
 * static ways to obtain that access, either by inflating the layout or by attaching to a view that
 * already holds it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fm_health_manager. Both bind overloads go through ViewDataBinding.bind with the same
 * id, so the concrete subclass is picked by the library, not here.
 */
package com.dalbelio.talsazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.talsazo.R;

/**
 * Binding for fm_health_manager: the container of the VIP and non-VIP pages.
 */
public abstract class FmHealthManagerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragment;

  /**
   * Takes the container view found by the subclass during mapping; the field is final, so it stays
   * fixed for the life of this binding.
   */
  protected FmHealthManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
  }

  @NonNull
  public static FmHealthManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component registered with DataBindingUtil, so callers never need to
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmHealthManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmHealthManagerBinding>inflateInternal(inflater, R.layout.fm_health_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FmHealthManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmHealthManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the layout is inflated detached, so the caller must
    // add the returned root view to a container itself.
    return ViewDataBinding.<FmHealthManagerBinding>inflateInternal(inflater, R.layout.fm_health_manager, null, false, component);
  }

  @NonNull
  public static FmHealthManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmHealthManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view; the cast only
    // narrows the ViewDataBinding it returns.
    return (FmHealthManagerBinding)bind(component, view, R.layout.fm_health_manager);
  }
}
