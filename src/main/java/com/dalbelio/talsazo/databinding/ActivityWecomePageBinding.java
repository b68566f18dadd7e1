/*
 * Exposes the welcome screen's next button and ViewPager, plus one bindable variable: the
 * WelcomePageAct whose click handler the implementation attaches to the button. setAct is left
 * abstract so the implementation can mark its dirty flag and schedule a rebind, while getAct just
 * returns the stored field. The static inflate and bind overloads all resolve to
 * R.layout.activity_wecome_page. When no component is given, they use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.viewpager.widget.ViewPager;

import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.ui.lanch.WelcomePageAct;

/**
 * Binding for activity_wecome_page: the guide pager and the next button shown on its last page.
 */
public abstract class ActivityWecomePageBinding extends ViewDataBinding {
  @NonNull
  public final TextView next;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Holds the act variable, written only through setAct; it may be null, in which case the
   * implementation puts a null click listener on next.
   */
  @Bindable
  protected WelcomePageAct mAct;

  /**
   * Receives views the subclass found through mapBindings; the local field count passed is 0.
   */
  protected ActivityWecomePageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView next, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
    this.viewpager = viewpager;
  }

  /**
   * Implementations must store the value and schedule a rebind so the click listener on next
   * follows the new act.
   */
  public abstract void setAct(@Nullable WelcomePageAct act);

  @Nullable
  public WelcomePageAct getAct() {
    return mAct;
  }

  @NonNull
  public static ActivityWecomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWecomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWecomePageBinding>inflateInternal(inflater, R.layout.activity_wecome_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWecomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWecomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attachToRoot mean the caller must place the returned root itself.
    return ViewDataBinding.<ActivityWecomePageBinding>inflateInternal(inflater, R.layout.activity_wecome_page, null, false, component);
  }

  @NonNull
  public static ActivityWecomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWecomePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_wecome_page.
    return (ActivityWecomePageBinding)bind(component, view, R.layout.activity_wecome_page);
  }
}
