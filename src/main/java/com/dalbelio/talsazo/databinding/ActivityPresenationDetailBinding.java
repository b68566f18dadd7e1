/*
 * Holds a typed reference to the PDFView of the activity_presenation_detail layout. The static
 * inflate and bind overloads create a binding or attach one to an existing tree. Overloads without
 * a component fetch DataBindingUtil's default component and delegate, so every path ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_presenation_detail. No variables
 * are declared, so no setter exists.
 */
package com.dalbelio.talsazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.talsazo.R;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Binding for activity_presenation_detail: the PDF view of a report.
 */
public abstract class ActivityPresenationDetailBinding extends ViewDataBinding {
  @NonNull
  public final PDFView pdf;

  /**
   * The PDF view is assigned once; ActivityPresenationDetailBindingImpl takes it from slot 1 of
   * its array and passes 0 for _localFieldCount.
   */
  protected ActivityPresenationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, PDFView pdf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdf = pdf;
  }

  @NonNull
  public static ActivityPresenationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPresenationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPresenationDetailBinding>inflateInternal(inflater, R.layout.activity_presenation_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPresenationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPresenationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPresenationDetailBinding>inflateInternal(inflater, R.layout.activity_presenation_detail, null, false, component);
  }

  @NonNull
  public static ActivityPresenationDetailBinding bind(@NonNull View view) {
    // The view should be the root of an activity_presenation_detail tree, because the result is
    // cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPresenationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPresenationDetailBinding)bind(component, view, R.layout.activity_presenation_detail);
  }
}
