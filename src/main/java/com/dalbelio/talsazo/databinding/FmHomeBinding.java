/*
 * Gives typed access to the views of the fm_home layout and holds one bindable HomeFm variable.
 * The static inflate overloads inflate R.layout.fm_home through ViewDataBinding, while bind
 * attaches to a view tree already inflated from that layout. Both return an FmHomeBinding whose
 * concrete subclass passes every view to the protected constructor. The constructor only stores
 * those views, so each field is usable as soon as construction ends. Callers then pass a HomeFm to
 * setFm, which the subclass implements, and getFm reads back the value kept in mFm.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.ui.main.HomeFm;
import com.youth.banner.Banner;

/**
 * Being abstract, it leaves setFm and the rebinding work to a subclass; callers depend only on
 * these view fields and the static factories.
 */
public abstract class FmHomeBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null and is assigned once in the constructor, so code can
   * read them directly without looking views up by id.
   */
  @NonNull
  public final TextView appointmentHint;

  @NonNull
  public final RelativeLayout appointmentLayout;

  @NonNull
  public final TextView appointmentTitle;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView famousPersonImage;

  @NonNull
  public final LinearLayout famousPersonLayout;

  @NonNull
  public final TextView famousPersonTitle;

  @NonNull
  public final CardView fastCard;

  @NonNull
  public final ImageView fastRed;

  @NonNull
  public final TextView fastTv;

  @NonNull
  public final TextView headTv;

  @NonNull
  public final TextView huiyuan;

  @NonNull
  public final ImageView imgD;

  @NonNull
  public final ImageView imgZx;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView physicalHint;

  @NonNull
  public final RelativeLayout physicalLayout;

  @NonNull
  public final TextView physicalTitle;

  @NonNull
  public final TextView privceDoctorHint;

  @NonNull
  public final ImageView privceDoctorImg;

  @NonNull
  public final TextView privceDoctorTitle;

  @NonNull
  public final RelativeLayout prviceDoctorLayout;

  @NonNull
  public final RelativeLayout relBanner;

  @NonNull
  public final RelativeLayout relZx;

  @NonNull
  public final ImageView serviceImage;

  @NonNull
  public final LinearLayout serviceLayout;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final TextView titleZx;

  @NonNull
  public final TextView tvZxDetail;

  @NonNull
  public final TextView tvZxDetail2;

  @NonNull
  public final ImageView vip;

  @NonNull
  public final CardView vipCard;

  @NonNull
  public final RelativeLayout vipHintLayout;

  @NonNull
  public final ImageView wechat;

  @NonNull
  public final TextView wechatTips;

  @NonNull
  public final TextView wechatTitle;

  @Bindable
  protected HomeFm mFm;

  protected FmHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appointmentHint, RelativeLayout appointmentLayout, TextView appointmentTitle,
      Banner banner, ImageView famousPersonImage, LinearLayout famousPersonLayout,
      TextView famousPersonTitle, CardView fastCard, ImageView fastRed, TextView fastTv,
      TextView headTv, TextView huiyuan, ImageView imgD, ImageView imgZx, ImageView next,
      TextView physicalHint, RelativeLayout physicalLayout, TextView physicalTitle,
      TextView privceDoctorHint, ImageView privceDoctorImg, TextView privceDoctorTitle,
      RelativeLayout prviceDoctorLayout, RelativeLayout relBanner, RelativeLayout relZx,
      ImageView serviceImage, LinearLayout serviceLayout, TextView serviceTitle,
      TextView titleZx, TextView tvZxDetail, TextView tvZxDetail2, ImageView vip,
      CardView vipCard, RelativeLayout vipHintLayout, ImageView wechat, TextView wechatTips,
      TextView wechatTitle) {
    // _localFieldCount is the number of observable fields the base class must watch; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentHint = appointmentHint;
    this.appointmentLayout = appointmentLayout;
    this.appointmentTitle = appointmentTitle;
    this.banner = banner;
    this.famousPersonImage = famousPersonImage;
    this.famousPersonLayout = famousPersonLayout;
    this.famousPersonTitle = famousPersonTitle;
    this.fastCard = fastCard;
    this.fastRed = fastRed;
    this.fastTv = fastTv;
    this.headTv = headTv;
    this.huiyuan = huiyuan;
    this.imgD = imgD;
    this.imgZx = imgZx;
    this.next = next;
    this.physicalHint = physicalHint;
    this.physicalLayout = physicalLayout;
    this.physicalTitle = physicalTitle;
    this.privceDoctorHint = privceDoctorHint;
    this.privceDoctorImg = privceDoctorImg;
    this.privceDoctorTitle = privceDoctorTitle;
    this.prviceDoctorLayout = prviceDoctorLayout;
    this.relBanner = relBanner;
    this.relZx = relZx;
    this.serviceImage = serviceImage;
    this.serviceLayout = serviceLayout;
    this.serviceTitle = serviceTitle;
    this.titleZx = titleZx;
    this.tvZxDetail = tvZxDetail;
    this.tvZxDetail2 = tvZxDetail2;
    this.vip = vip;
    this.vipCard = vipCard;
    this.vipHintLayout = vipHintLayout;
    this.wechat = wechat;
    this.wechatTips = wechatTips;
    this.wechatTitle = wechatTitle;
  }

  /**
   * The subclass stores the value in mFm and schedules a rebind; the annotation allows null.
   */
  public abstract void setFm(@Nullable HomeFm Fm);

  @Nullable
  public HomeFm getFm() {
    // Returns null before any setFm call or after setFm(null).
    return mFm;
  }

  @NonNull
  public static FmHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component, so this is the overload to call unless a custom
    // binding component is needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to the parent; with false the parent only
    // supplies layout parameters.
    return ViewDataBinding.<FmHomeBinding>inflateInternal(inflater, R.layout.fm_home, root, attachToRoot, component);
  }

  @NonNull
  public static FmHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root's own layout parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FmHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FmHomeBinding>inflateInternal(inflater, R.layout.fm_home, null, false, component);
  }

  public static FmHomeBinding bind(@NonNull View view) {
    // For a view tree already inflated from fm_home by other means, this binds it using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding made against R.layout.fm_home is cast to this type, so view should be the root
    // of that layout.
    return (FmHomeBinding)bind(component, view, R.layout.fm_home);
  }
}
