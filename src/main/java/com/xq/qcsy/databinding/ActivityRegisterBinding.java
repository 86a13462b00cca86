/*
 * Wraps R.layout.activity_register in a typed holder: one ImageView, three EditTexts, four
 * TextViews and the nested title-bar binding. inflate builds the view tree and hands the root to
 * bind. bind looks the children up by ID one after another and builds the binding only once all of
 * them are found. A missing ID leaves the labeled block early and becomes a NullPointerException
 * naming that ID.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

/**
 * Holds the views of R.layout.activity_register.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the view it is given to LinearLayout, so a
   * root of another class raises ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView agreeRadio;

  @NonNull
  public final EditText captcha;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView privacyAgreement;

  @NonNull
  public final TextView registerAgreement;

  @NonNull
  public final TextView registerBtn;

  @NonNull
  public final TextView sendSms;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  public ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull ImageView agreeRadio,
      @NonNull EditText captcha, @NonNull EditText password, @NonNull EditText phone,
      @NonNull TextView privacyAgreement, @NonNull TextView registerAgreement,
      @NonNull TextView registerBtn, @NonNull TextView sendSms,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.agreeRadio = agreeRadio;
    this.captcha = captcha;
    this.password = password;
    this.phone = phone;
    this.privacyAgreement = privacyAgreement;
    this.registerAgreement = registerAgreement;
    this.registerBtn = registerBtn;
    this.sendSms = sendSms;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, which bind searches.
    // When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the view that was not found.
    // Checks run in field order, so if both captcha and phone are missing, only captcha is
    // reported.
    int id;
    missingId: {
      id = R.id.agree_radio;
      ImageView agreeRadio = ViewBindings.findChildViewById(rootView, id);
      if (agreeRadio == null) {
        break missingId;
      }

      id = R.id.captcha;
      EditText captcha = ViewBindings.findChildViewById(rootView, id);
      if (captcha == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.privacy_agreement;
      TextView privacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreement == null) {
        break missingId;
      }

      id = R.id.register_agreement;
      TextView registerAgreement = ViewBindings.findChildViewById(rootView, id);
      if (registerAgreement == null) {
        break missingId;
      }

      id = R.id.register_btn;
      TextView registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.send_sms;
      TextView sendSms = ViewBindings.findChildViewById(rootView, id);
      if (sendSms == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The included title bar is wrapped in its own binding last, after all eight plain views
      // have been found.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);
      return new ActivityRegisterBinding((LinearLayout) rootView, agreeRadio, captcha, password,
          phone, privacyAgreement, registerAgreement, registerBtn, sendSms, binding_titleBar);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
