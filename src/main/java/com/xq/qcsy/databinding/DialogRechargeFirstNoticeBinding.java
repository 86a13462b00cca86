/*
 * Wraps the dialog_recharge_first_notice layout: a LinearLayout root holding the kefu and recharge
 * TextViews. inflate creates the tree and bind attaches the references. bind throws, naming the
 * first absent id, if either child cannot be found.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

public final class DialogRechargeFirstNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView kefu;

  @NonNull
  public final TextView recharge;

  public DialogRechargeFirstNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView kefu,
      @NonNull TextView recharge) {
    this.rootView = rootView;
    this.kefu = kefu;
    this.recharge = recharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeFirstNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add the returned root to a window or
    // container itself, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeFirstNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recharge_first_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeFirstNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before recharge, so a layout missing both views is reported as missing kefu.
      id = R.id.kefu;
      TextView kefu = ViewBindings.findChildViewById(rootView, id);
      if (kefu == null) {
        break missingId;
      }

      id = R.id.recharge;
      TextView recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which ties this holder to a layout whose top element is
      // that type.
      return new DialogRechargeFirstNoticeBinding((LinearLayout) rootView, kefu, recharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
