/*
 * Declares the binding for the fm_perview layout, which exposes a PhotoView named image and a
 * TextView named num as final fields. The static factories either inflate that layout or bind an
 * existing view to it. The overloads without a component argument fill in DataBindingUtil's
 * default component and then delegate to the deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.fm_perview.
 */
package com.dalbelio.talsazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.utils.view.photoview.PhotoView;

public abstract class FmPerviewBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView image;

  @NonNull
  public final TextView num;

  /**
   * The concrete subclass passes in views it has already located, and they are stored here for
   * direct access.
   */
  protected FmPerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView image, TextView num) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.num = num;
  }

  @NonNull
  public static FmPerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmPerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only uses root for its
    // layout parameters.
    return ViewDataBinding.<FmPerviewBinding>inflateInternal(inflater, R.layout.fm_perview, root, attachToRoot, component);
  }

  @NonNull
  public static FmPerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmPerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
    // view hierarchy itself.
    return ViewDataBinding.<FmPerviewBinding>inflateInternal(inflater, R.layout.fm_perview, null, false, component);
  }

  @NonNull
  public static FmPerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmPerviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which generated binding to build for a view that was
    // already inflated from fm_perview.
    return (FmPerviewBinding)bind(component, view, R.layout.fm_perview);
  }
}
