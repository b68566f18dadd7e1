/*
 * Binding type for the activity_conversation layout, holding typed references to the chat layout,
 * a video container, a web container and a CommonWebView, plus the bindable ConversationAct
 * variable. Every inflate and bind factory ends in ViewDataBinding with the activity_conversation
 * layout id, and the overloads without a component use DataBindingUtil's default one. setAct is
 * defined by the concrete binding.
 */
package com.dalbelio.talsazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.ui.conversation.ConversationAct;
import com.dalbelio.talsazo.utils.CommonWebView;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public abstract class ActivityConversationBinding extends ViewDataBinding {
  /**
   * The four view fields are final and set once from the constructor, in the order the subclass
   * passes them.
   */
  @NonNull
  public final ChatLayout chatLayout;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final RelativeLayout webLayout;

  @NonNull
  public final CommonWebView webView;

  /**
   * Stored by the subclass's setAct and returned by getAct; null until set.
   */
  @Bindable
  protected ConversationAct mAct;

  protected ActivityConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatLayout chatLayout, FrameLayout flVideo, RelativeLayout webLayout, CommonWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatLayout = chatLayout;
    this.flVideo = flVideo;
    this.webLayout = webLayout;
    this.webView = webView;
  }

  public abstract void setAct(@Nullable ConversationAct act);

  @Nullable
  public ConversationAct getAct() {
    return mAct;
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is also added to root.
    return (ActivityConversationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return (ActivityConversationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_conversation, null, false, component);
  }

  public static ActivityConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view, which must be the root of activity_conversation.
    return (ActivityConversationBinding)bind(component, view, R.layout.activity_conversation);
  }
}
