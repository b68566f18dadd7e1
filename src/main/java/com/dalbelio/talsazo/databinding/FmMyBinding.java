/*
 * Gives typed access to the views of the fm_my layout and holds one bindable MyFm variable. The
 * inflate overloads inflate R.layout.fm_my, and bind attaches to an existing tree of that layout.
 * Each returns an FmMyBinding whose subclass passes every view into the protected constructor,
 * which only stores them. After that, setFm supplies the MyFm and getFm returns whatever is kept
 * in mFm.
 */
package com.dalbelio.talsazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.ui.main.MyFm;
import com.github.siyamed.shapeimageview.CircularImageView;

/**
 * Being abstract, it leaves setFm and rebinding to a subclass; callers use only the fields and the
 * static factories.
 */
public abstract class FmMyBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null and is set once in the constructor, so it can be read
   * directly instead of looked up by id.
   */
  @NonNull
  public final LinearLayout appointmentOrders;

  @NonNull
  public final LinearLayout archives;

  @NonNull
  public final LinearLayout callPhone;

  @NonNull
  public final LinearLayout deductionVoucher;

  @NonNull
  public final LinearLayout experienceOrder;

  /**
   * Typed as the shapeimageview library's CircularImageView, so the view supplied for this field
   * must be of that class.
   */
  @NonNull
  public final CircularImageView headImg;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final LinearLayout healthyOrder;

  @NonNull
  public final LinearLayout healthyRecord;

  @NonNull
  public final TextView huiyuan;

  @NonNull
  public final LinearLayout incrementService;

  @NonNull
  public final LinearLayout libaoOrder;

  @NonNull
  public final LinearLayout memberCenter;

  @NonNull
  public final LinearLayout memberOrder;

  @NonNull
  public final ImageView message;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView phone;

  @NonNull
  public final LinearLayout presentation;

  @NonNull
  public final LinearLayout quickService;

  @NonNull
  public final ImageView red;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final ImageView vip;

  @NonNull
  public final RelativeLayout vipHintLayout;

  @NonNull
  public final ImageView vipImg;

  @Bindable
  protected MyFm mFm;

  protected FmMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout appointmentOrders, LinearLayout archives, LinearLayout callPhone,
      LinearLayout deductionVoucher, LinearLayout experienceOrder, CircularImageView headImg,
      RelativeLayout headLayout, LinearLayout healthyOrder, LinearLayout healthyRecord,
      TextView huiyuan, LinearLayout incrementService, LinearLayout libaoOrder,
      LinearLayout memberCenter, LinearLayout memberOrder, ImageView message, TextView nameTv,
      ImageView next, TextView phone, LinearLayout presentation, LinearLayout quickService,
      ImageView red, ImageView setting, ImageView vip, RelativeLayout vipHintLayout,
      ImageView vipImg) {
    // _localFieldCount tells the base class how many observable fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentOrders = appointmentOrders;
    this.archives = archives;
    this.callPhone = callPhone;
    this.deductionVoucher = deductionVoucher;
    this.experienceOrder = experienceOrder;
    this.headImg = headImg;
    this.headLayout = headLayout;
    this.healthyOrder = healthyOrder;
    this.healthyRecord = healthyRecord;
    this.huiyuan = huiyuan;
    this.incrementService = incrementService;
    this.libaoOrder = libaoOrder;
    this.memberCenter = memberCenter;
    this.memberOrder = memberOrder;
    this.message = message;
    this.nameTv = nameTv;
    this.next = next;
    this.phone = phone;
    this.presentation = presentation;
    this.quickService = quickService;
    this.red = red;
    this.setting = setting;
    this.vip = vip;
    this.vipHintLayout = vipHintLayout;
    this.vipImg = vipImg;
  }

  /**
   * Subclasses supply the storing and the rebinding; the annotation allows null.
   */
  public abstract void setFm(@Nullable MyFm Fm);

  @Nullable
  public MyFm getFm() {
    // Null before any setFm call or after setFm(null).
    return mFm;
  }

  @NonNull
  public static FmMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The usual entry point; it fills in the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to the parent; with false the parent only
    // supplies layout parameters.
    return ViewDataBinding.<FmMyBinding>inflateInternal(inflater, R.layout.fm_my, root, attachToRoot, component);
  }

  @NonNull
  public static FmMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return the root unattached.
    return ViewDataBinding.<FmMyBinding>inflateInternal(inflater, R.layout.fm_my, null, false, component);
  }

  public static FmMyBinding bind(@NonNull View view) {
    // For an fm_my tree that was inflated without this class, binds it using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmMyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against R.layout.fm_my and casts the result, so view should be the root of that
    // layout.
    return (FmMyBinding)bind(component, view, R.layout.fm_my);
  }
}
