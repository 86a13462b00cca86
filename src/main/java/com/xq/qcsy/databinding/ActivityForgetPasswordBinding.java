/*
 * Binds the activity_forget_password layout to typed fields: a confirm TextView, three EditTexts,
 * a send_sms TextView, and a nested title-bar binding under the ID top. inflate creates the tree
 * and defers to bind. bind resolves confirm, ed_password, ed_phone, ed_sms, send_sms and top in
 * that order and throws on the first that is absent, so only a complete set reaches the
 * constructor.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edSms;

  @NonNull
  public final TextView sendSms;

  /**
   * Comes from R.id.top rather than R.id.title as in the sibling bindings. The view found there is
   * wrapped by LayoutTitleBarBinding.bind.
   */
  @NonNull
  public final LayoutTitleBarBinding top;

  /**
   * Takes views already resolved and performs no null check here, which is why bind is the normal
   * way to create an instance.
   */
  public ActivityForgetPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull EditText edPassword, @NonNull EditText edPhone, @NonNull EditText edSms,
      @NonNull TextView sendSms, @NonNull LayoutTitleBarBinding top) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.edPassword = edPassword;
    this.edPhone = edPhone;
    this.edSms = edSms;
    this.sendSms = sendSms;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A true attachToParent adds the finished root afterwards with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.ed_password;
      // Each EditText lookup is cast at assignment. A view of another type under ed_password,
      // ed_phone or ed_sms throws ClassCastException rather than the missing-ID error.
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.ed_sms;
      EditText edSms = ViewBindings.findChildViewById(rootView, id);
      if (edSms == null) {
        break missingId;
      }

      id = R.id.send_sms;
      TextView sendSms = ViewBindings.findChildViewById(rootView, id);
      if (sendSms == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_top = LayoutTitleBarBinding.bind(top);

      return new ActivityForgetPasswordBinding((LinearLayout) rootView, confirm, edPassword,
          edPhone, edSms, sendSms, binding_top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
