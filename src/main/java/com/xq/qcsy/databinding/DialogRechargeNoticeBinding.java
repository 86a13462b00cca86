/*
 * Binds the dialog_recharge_notice layout, a LinearLayout root with content and enter TextViews.
 * The inflate overloads inflate that layout and pass it to bind. bind finds the two views in
 * order, returns a full holder on success, and throws a NullPointerException with the missing
 * view's resource name on failure.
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

public final class DialogRechargeNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView enter;

  public DialogRechargeNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView enter) {
    this.rootView = rootView;
    this.content = content;
    this.enter = enter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recharge_notice, parent, false);
    if (attachToParent) {
      // addView runs only after inflation, so the root is attached exactly once. The inflate call
      // itself never attaches it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every required child is looked up in a fixed order, and the first null leaves the labeled
      // block with id still set to that view.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.enter;
      TextView enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      return new DialogRechargeNoticeBinding((LinearLayout) rootView, content, enter);
    }
    // Because the missing view's id was kept in id, its resource name can be resolved here through
    // the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
