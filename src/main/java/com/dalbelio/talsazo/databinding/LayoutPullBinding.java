/*
 * Declares the binding for the layout_pull layout, which exposes its SmartRefreshLayout as pull
 * and its RecyclerView as recyclerView. The inflate and bind factories build the binding either by
 * inflating R.layout.layout_pull or by wrapping an existing view. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and then delegate to the deprecated
 * overloads, which call into ViewDataBinding.
 */
package com.dalbelio.talsazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbelio.talsazo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class LayoutPullBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout pull;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the two views that the concrete subclass resolved from the layout, so callers can reach
   * them without calling findViewById.
   */
  protected LayoutPullBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout pull, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pull = pull;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutPullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<LayoutPullBinding>inflateInternal(inflater, R.layout.layout_pull, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is not attached anywhere, so the caller must add the binding's root view to a
    // parent.
    return ViewDataBinding.<LayoutPullBinding>inflateInternal(inflater, R.layout.layout_pull, null, false, component);
  }

  @NonNull
  public static LayoutPullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPullBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_pull for the cast to the binding type to hold.
    return (LayoutPullBinding)bind(component, view, R.layout.layout_pull);
  }
}
