/*
 * Binds the activity_updata_password layout: a LinearLayout root, a btnConfirm TextView, three
 * EditText fields and a LayoutTitleBarBinding for the title_bar view. inflate creates the tree and
 * hands its root to bind, which resolves btn_confirm, ed_newpassword, ed_newpassword_confirm,
 * ed_oldpassword and title_bar in that order. The object is built only when all five are found;
 * the first missing one stops the search and is named in a NullPointerException.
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

/**
 * Holds the views of R.layout.activity_updata_password.
 */
public final class ActivityUpdataPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  /**
   * edNewpassword, edNewpasswordConfirm and edOldpassword are three distinct EditText views; this
   * class only stores them and does nothing to compare their contents.
   */
  @NonNull
  public final EditText edNewpassword;

  @NonNull
  public final EditText edNewpasswordConfirm;

  @NonNull
  public final EditText edOldpassword;

  /**
   * A nested binding built from the title_bar view rather than the view itself.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  public ActivityUpdataPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull EditText edNewpassword, @NonNull EditText edNewpasswordConfirm,
      @NonNull EditText edOldpassword, @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edNewpassword = edNewpassword;
    this.edNewpasswordConfirm = edNewpasswordConfirm;
    this.edOldpassword = edOldpassword;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdataPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdataPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root for bind to search; the parent is
    // joined only afterwards and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_updata_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdataPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id changes before every lookup, so a break carries the failing one out; if
    // ed_newpassword_confirm is missing, the message names it and ed_oldpassword and title_bar are
    // not searched.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ed_newpassword;
      EditText edNewpassword = ViewBindings.findChildViewById(rootView, id);
      if (edNewpassword == null) {
        break missingId;
      }

      id = R.id.ed_newpassword_confirm;
      EditText edNewpasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (edNewpasswordConfirm == null) {
        break missingId;
      }

      id = R.id.ed_oldpassword;
      EditText edOldpassword = ViewBindings.findChildViewById(rootView, id);
      if (edOldpassword == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);
      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new ActivityUpdataPasswordBinding((LinearLayout) rootView, btnConfirm, edNewpassword,
          edNewpasswordConfirm, edOldpassword, binding_titleBar);
    }
    // Reached only by a break; the numeric id becomes its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
