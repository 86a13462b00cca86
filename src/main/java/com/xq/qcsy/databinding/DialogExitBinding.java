/*
 * Binds R.layout.dialog_exit into two TextView fields, concel and confirm, under a LinearLayout
 * root. inflate creates the tree, and bind resolves concel and then confirm, returning a binding
 * only when both exist.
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

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView concel;

  @NonNull
  public final TextView confirm;

  /**
   * Stores references without checks; only bind guarantees they are non-null.
   */
  public DialogExitBinding(@NonNull LinearLayout rootView, @NonNull TextView concel,
      @NonNull TextView confirm) {
    this.rootView = rootView;
    this.concel = concel;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams here; the explicit addView does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resolved first, so if both concel and confirm are missing, the exception names concel.
      id = R.id.concel;
      TextView concel = ViewBindings.findChildViewById(rootView, id);
      if (concel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      return new DialogExitBinding((LinearLayout) rootView, concel, confirm);
    }
    // Reached only by a break out of the labeled block; the failing ID is resolved to its name and
    // thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
