/*
 * Holds the dialog_recharge_desc layout's close ImageView and content TextView under a
 * LinearLayout root. Both inflate overloads inflate the layout and delegate to bind. bind resolves
 * the two children in order and returns a holder only when both were found, otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

public final class DialogRechargeDescBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  public DialogRechargeDescBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even when attachToParent is false, so the root's layout_ attributes can be
    // turned into LayoutParams for that parent type.
    View root = inflater.inflate(R.layout.dialog_recharge_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      // findChildViewById is generic, so the ImageView type here is inferred from the variable,
      // not checked by the lookup itself.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new DialogRechargeDescBinding((LinearLayout) rootView, close, content);
    }
    // For a missing content view, the message ends with the resource name of R.id.content in
    // package:id/content form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
