/*
 * Binds the close and recharge views of a wallet dialog to typed fields. bind requires R.id.close
 * as an ImageView and R.id.recharge as a TextView under the root, and throws a
 * NullPointerException naming the first one absent.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

public final class DialogWalletBinding implements ViewBinding {
  public final LinearLayout root;
  public final ImageView closeButton;
  public final TextView rechargeButton;

  public DialogWalletBinding(LinearLayout root, ImageView closeButton, TextView rechargeButton) {
    this.root = root;
    this.closeButton = closeButton;
    this.rechargeButton = rechargeButton;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogWalletBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Reached only when R.id.close was found; if both ids are missing, only R.id.close is
      // reported because the block exits at the first null.
      id = R.id.recharge;
      TextView rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      return new DialogWalletBinding((LinearLayout) rootView, closeButton, rechargeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
