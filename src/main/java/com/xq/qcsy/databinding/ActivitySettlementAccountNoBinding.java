/*
 * Exposes R.layout.activity_settlement_account_no: the account and input LinearLayouts, the
 * account and name TextViews, the ali_name and ali_num EditTexts, the modify and submit TextViews,
 * and a nested title-bar binding. inflate builds the tree and passes its root to bind. bind looks
 * the nine children up by ID in a fixed order, builds the title binding last, and returns only
 * when all of them are found. The first absent ID ends bind with a NullPointerException naming it.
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
 * Holds the views of R.layout.activity_settlement_account_no.
 */
public final class ActivitySettlementAccountNoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final EditText aliName;

  @NonNull
  public final EditText aliNum;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final TextView modifyButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  public ActivitySettlementAccountNoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountLayout, @NonNull TextView accountText, @NonNull EditText aliName,
      @NonNull EditText aliNum, @NonNull LinearLayout inputLayout, @NonNull TextView modifyButton,
      @NonNull TextView nameText, @NonNull TextView submitButton,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.accountText = accountText;
    this.aliName = aliName;
    this.aliNum = aliNum;
    this.inputLayout = inputLayout;
    this.modifyButton = modifyButton;
    this.nameText = nameText;
    this.submitButton = submitButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettlementAccountNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettlementAccountNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation without attaching yields the layout root, which bind then searches. The optional
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settlement_account_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettlementAccountNoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left either through the return at its end or through a break. A break
    // skips construction, so a binding with a missing view is not returned.
    missingId: {
      id = R.id.account_layout;
      LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.account_text;
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.ali_name;
      EditText aliName = ViewBindings.findChildViewById(rootView, id);
      if (aliName == null) {
        break missingId;
      }

      id = R.id.ali_num;
      // EditText fields are cast on lookup. A plain TextView or any other class under ali_num
      // raises ClassCastException, not the missing-ID error.
      EditText aliNum = ViewBindings.findChildViewById(rootView, id);
      if (aliNum == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.modify_button;
      TextView modifyButton = ViewBindings.findChildViewById(rootView, id);
      if (modifyButton == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);
      // All nine lookups have passed. The root cast to LinearLayout must match the layout's
      // top-level element.
      return new ActivitySettlementAccountNoBinding((LinearLayout) rootView, accountLayout,
          accountText, aliName, aliNum, inputLayout, modifyButton, nameText, submitButton,
          binding_titleBar);
    }
    // If account_layout and account_text exist but ali_name does not, the third lookup breaks and
    // the message names ali_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
