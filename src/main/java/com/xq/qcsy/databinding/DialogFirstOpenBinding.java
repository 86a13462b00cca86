/*
 * Holds the five TextViews of the dialog_first_open layout (concel, content, deviceTip, enter and
 * storageTip) under a LinearLayout root. The inflate overloads inflate the layout and hand the
 * root to bind. bind looks up the five children in a fixed order and either returns a complete
 * holder or throws, naming the first view it could not find.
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

public final class DialogFirstOpenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView concel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView deviceTip;

  @NonNull
  public final TextView enter;

  @NonNull
  public final TextView storageTip;

  public DialogFirstOpenBinding(@NonNull LinearLayout rootView, @NonNull TextView concel,
      @NonNull TextView content, @NonNull TextView deviceTip, @NonNull TextView enter,
      @NonNull TextView storageTip) {
    this.rootView = rootView;
    this.concel = concel;
    this.content = content;
    this.deviceTip = deviceTip;
    this.enter = enter;
    this.storageTip = storageTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_first_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstOpenBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so when a break leaves the labeled block it
    // names the view that was just found missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If both concel and enter are absent,
      // only concel is reported.
      id = R.id.concel;
      TextView concel = ViewBindings.findChildViewById(rootView, id);
      if (concel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.device_tip;
      TextView deviceTip = ViewBindings.findChildViewById(rootView, id);
      if (deviceTip == null) {
        break missingId;
      }

      id = R.id.enter;
      TextView enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.storage_tip;
      TextView storageTip = ViewBindings.findChildViewById(rootView, id);
      if (storageTip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, even after all five children were found.
      return new DialogFirstOpenBinding((LinearLayout) rootView, concel, content, deviceTip, enter,
          storageTip);
    }
    // getResourceName turns the int id into package:type/entry form, for example ending in
    // id/storage_tip when that view is missing, and that text is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
