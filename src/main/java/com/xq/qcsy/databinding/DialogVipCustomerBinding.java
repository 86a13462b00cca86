/*
 * Binding for a second dialog layout, built only through bind on a view that is already inflated.
 * bind checks seven IDs in order and throws on the first missing one. The root must be a
 * LinearLayout.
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

public final class DialogVipCustomerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView again;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView copy;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final ImageView title;

  @NonNull
  public final LinearLayout wechat;

  @NonNull
  public final TextView wechatId;

  public DialogVipCustomerBinding(@NonNull LinearLayout rootView, @NonNull ImageView again,
      @NonNull ImageView close, @NonNull TextView copy, @NonNull ImageView qrCode,
      @NonNull ImageView title, @NonNull LinearLayout wechat, @NonNull TextView wechatId) {
    this.rootView = rootView;
    this.again = again;
    this.close = close;
    this.copy = copy;
    this.qrCode = qrCode;
    this.title = title;
    this.wechat = wechat;
    this.wechatId = wechatId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipCustomerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.again;
      ImageView again = ViewBindings.findChildViewById(rootView, id);
      if (again == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      // IDs are app-wide resources, so qr_code here is the same int used in DialogScaneQrBinding.
      // findChildViewById searches only inside the given root, so the two layouts do not clash.
      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      // title is an ImageView here, while the list item binding types its title as TextView. Each
      // field type must match the element in its own layout.
      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wechat;
      LinearLayout wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      id = R.id.wechat_id;
      TextView wechatId = ViewBindings.findChildViewById(rootView, id);
      if (wechatId == null) {
        break missingId;
      }

      return new DialogVipCustomerBinding((LinearLayout) rootView, again, close, copy, qrCode,
          title, wechat, wechatId);
    }
    // Reports the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
