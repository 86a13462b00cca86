/*
 * Binds the dialog_permssion_confirm layout, a LinearLayout root with two TextViews, concel and
 * enter. The inflate overloads feed the inflated root to bind. bind checks concel first, then
 * enter, and creates the holder only when both exist.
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

public final class DialogPermssionConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView concel;

  @NonNull
  public final TextView enter;

  public DialogPermssionConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView concel,
      @NonNull TextView enter) {
    this.rootView = rootView;
    this.concel = concel;
    this.enter = enter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermssionConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermssionConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards keeps the returned root
    // the same whether or not the caller asked to attach it.
    View root = inflater.inflate(R.layout.dialog_permssion_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermssionConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // concel is checked first. If both children are missing, the exception reports concel,
      // because the block exits at the first null.
      id = R.id.concel;
      TextView concel = ViewBindings.findChildViewById(rootView, id);
      if (concel == null) {
        break missingId;
      }

      id = R.id.enter;
      TextView enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      return new DialogPermssionConfirmBinding((LinearLayout) rootView, concel, enter);
    }
    // Reached only through a break, so id names the view that was missing. The message is built
    // from its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
