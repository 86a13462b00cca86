/*
 * Binds R.layout.dialog_customer into two TextView fields, confirm and content, under a
 * LinearLayout root. inflate produces the tree, and bind looks up confirm and then content,
 * returning the binding only if both exist.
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

public final class DialogCustomerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Checked first, so if both confirm and content are absent, only confirm appears in the
   * exception.
   */
  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView content;

  public DialogCustomerBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its LayoutParams during inflation; attachment is left to addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      // The generic lookup result is cast to TextView on assignment, so a view under content that
      // is not a TextView or subclass throws ClassCastException.
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new DialogCustomerBinding((LinearLayout) rootView, confirm, content);
    }
    // Reached only by a break; the failing numeric ID becomes a resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
