/*
 * Binds the views of an update dialog layout, including a MyProgressBar, to typed fields. bind
 * looks up six child ids in a fixed order and leaves the labelled block at the first null, with id
 * naming that view. Otherwise it returns an instance whose getRoot is the outer LinearLayout.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;
import com.xq.qcsy.view.MyProgressBar;

public final class DialogUpdataBinding implements ViewBinding {
  public final LinearLayout root;
  public final LinearLayout bottomLayout;
  public final TextView cancelButton;
  public final TextView confirmButton;
  /**
   * Typed as MyProgressBar, so the view under R.id.hori_progress must be that class or a subclass;
   * any other class there makes bind throw ClassCastException.
   */
  public final MyProgressBar progressBar;
  public final TextView descText;
  public final TextView versionText;

  public DialogUpdataBinding(LinearLayout root, LinearLayout bottomLayout, TextView cancelButton,
                             TextView confirmButton, MyProgressBar progressBar, TextView descText,
                             TextView versionText) {
    this.root = root;
    this.bottomLayout = bottomLayout;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.progressBar = progressBar;
    this.descText = descText;
    this.versionText = versionText;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogUpdataBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The field cancelButton maps to the id R.id.concel; the two names differ, so look this view
      // up in the layout by the id.
      id = R.id.concel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.hori_progress;
      MyProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.updata_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.versionname;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // All six lookups passed; the outer view must also be a LinearLayout for this cast to
      // succeed.
      return new DialogUpdataBinding((LinearLayout) rootView, bottomLayout, cancelButton,
          confirmButton, progressBar, descText, versionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
