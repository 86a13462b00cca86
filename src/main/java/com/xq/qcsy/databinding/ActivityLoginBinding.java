/*
 * Binds the activity_login layout and exposes its nine children: the agreement check image, back
 * image, text links, login button and the mobile and password inputs. inflate builds the tree and
 * passes its root to bind. bind resolves every child by id in a fixed order and fails on the first
 * absent one, so a returned binding has all fields non-null. Callers use getRoot() as the content
 * and attach listeners or read input through the fields.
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
 * Holds the views of R.layout.activity_login.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is an ImageView rather than a CheckBox, so it carries no checked state of its own.
   */
  @NonNull
  public final ImageView agreeCheck;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final TextView loginButton;

  /**
   * Both inputs are plain EditText views. The binding only holds the references, so text is read
   * and checked by whoever uses it.
   */
  @NonNull
  public final EditText mobileEdit;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final TextView privacyAgreement;

  @NonNull
  public final TextView register;

  @NonNull
  public final TextView userAgreement;

  public ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView agreeCheck,
      @NonNull ImageView back, @NonNull TextView forgetPassword, @NonNull TextView loginButton,
      @NonNull EditText mobileEdit, @NonNull EditText passwordEdit,
      @NonNull TextView privacyAgreement, @NonNull TextView register,
      @NonNull TextView userAgreement) {
    this.rootView = rootView;
    this.agreeCheck = agreeCheck;
    this.back = back;
    this.forgetPassword = forgetPassword;
    this.loginButton = loginButton;
    this.mobileEdit = mobileEdit;
    this.passwordEdit = passwordEdit;
    this.privacyAgreement = privacyAgreement;
    this.register = register;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not parent, is returned; parent is attached
    // afterwards and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed, and a failure breaks out with id still naming that view.
    // For example, a layout lacking both back and register reports back.
    missingId: {
      id = R.id.agree_check;
      ImageView agreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheck == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.forget_password;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.login_button;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.mobile_edit;
      EditText mobileEdit = ViewBindings.findChildViewById(rootView, id);
      if (mobileEdit == null) {
        break missingId;
      }

      id = R.id.password_edit;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.privacy_agreement;
      TextView privacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreement == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      // This line is reached only once all nine lookups succeeded; the cast requires a
      // LinearLayout root.
      return new ActivityLoginBinding((LinearLayout) rootView, agreeCheck, back, forgetPassword,
          loginButton, mobileEdit, passwordEdit, privacyAgreement, register, userAgreement);
    }
    // getResourceName turns the failing id back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
