/*
 * Gives the agreement dialog typed access to its four text views and one bindable variable: the
 * AgreementDialog that handles their clicks. The dialog object is stored in mDialog through the
 * abstract setDialog, which the implementation completes by marking its dirty flag and scheduling
 * a rebind. getDialog returns the field as is. Every inflate and bind overload resolves to
 * R.layout.dialog_agreement, and those without a component argument use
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

import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.dialog.AgreementDialog;

/**
 * Binding for dialog_agreement: the two agreement links and the disagree and agree buttons.
 */
public abstract class DialogAgreementBinding extends ViewDataBinding {
  /**
   * The four TextView fields are set once in the constructor and never reassigned.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView privacyAgreement;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView userAgreement;

  /**
   * May be null; with no dialog bound, the implementation leaves all four views without a click
   * listener.
   */
  @Bindable
  protected AgreementDialog mDialog;

  /**
   * Parameter order is cancel, privacyAgreement, sure, userAgreement, which the implementation
   * fills from binding slots 3, 2, 4 and 1.
   */
  protected DialogAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancel, TextView privacyAgreement, TextView sure, TextView userAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.privacyAgreement = privacyAgreement;
    this.sure = sure;
    this.userAgreement = userAgreement;
  }

  /**
   * Implementations must store the dialog and schedule a rebind so the four listeners follow it.
   */
  public abstract void setDialog(@Nullable AgreementDialog dialog);

  @Nullable
  public AgreementDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAgreementBinding>inflateInternal(inflater, R.layout.dialog_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root; adding it to a window is left to the caller.
    return ViewDataBinding.<DialogAgreementBinding>inflateInternal(inflater, R.layout.dialog_agreement, null, false, component);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of dialog_agreement.
    return (DialogAgreementBinding)bind(component, view, R.layout.dialog_agreement);
  }
}
