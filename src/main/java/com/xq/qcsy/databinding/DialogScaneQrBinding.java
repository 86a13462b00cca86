/*
 * Binding for a dialog layout. It has no inflate method, so callers inflate the layout themselves
 * and pass the root view to bind. bind checks nine child IDs in a fixed order and throws a
 * NullPointerException naming the first one that is missing. aliImg and wxImg are typed as plain
 * View, so any view type in the layout satisfies them.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

public final class DialogScaneQrBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout ali;

  @NonNull
  public final View aliImg;

  @NonNull
  public final TextView aliText;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final LinearLayout wx;

  @NonNull
  public final View wxImg;

  @NonNull
  public final TextView wxText;

  public DialogScaneQrBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ali,
      @NonNull View aliImg, @NonNull TextView aliText, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull ImageView qrCode, @NonNull LinearLayout wx,
      @NonNull View wxImg, @NonNull TextView wxText) {
    this.rootView = rootView;
    this.ali = ali;
    this.aliImg = aliImg;
    this.aliText = aliText;
    this.cancel = cancel;
    this.confirm = confirm;
    this.qrCode = qrCode;
    this.wx = wx;
    this.wxImg = wxImg;
    this.wxText = wxText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScaneQrBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID gets reported. For example, if both cancel and wx are
    // absent, the message names cancel, because it is checked first.
    missingId: {
      id = R.id.ali;
      LinearLayout ali = ViewBindings.findChildViewById(rootView, id);
      if (ali == null) {
        break missingId;
      }

      id = R.id.ali_img;
      View aliImg = ViewBindings.findChildViewById(rootView, id);
      if (aliImg == null) {
        break missingId;
      }

      id = R.id.ali_text;
      TextView aliText = ViewBindings.findChildViewById(rootView, id);
      if (aliText == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.wx;
      LinearLayout wx = ViewBindings.findChildViewById(rootView, id);
      if (wx == null) {
        break missingId;
      }

      id = R.id.wx_img;
      View wxImg = ViewBindings.findChildViewById(rootView, id);
      if (wxImg == null) {
        break missingId;
      }

      id = R.id.wx_text;
      TextView wxText = ViewBindings.findChildViewById(rootView, id);
      if (wxText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new DialogScaneQrBinding((LinearLayout) rootView, ali, aliImg, aliText, cancel, confirm,
          qrCode, wx, wxImg, wxText);
    }
    // Reached only by a break, with id still holding the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
