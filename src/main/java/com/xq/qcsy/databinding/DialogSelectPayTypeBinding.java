/*
 * Binds the views of a pay-type selection dialog to typed public fields. The static bind takes an
 * inflated root view and looks up each required child by resource id in a fixed order. It either
 * returns a fully populated instance or throws at the first missing id, and getRoot hands back the
 * outer LinearLayout.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

public final class DialogSelectPayTypeBinding implements ViewBinding {
  public final LinearLayout root;
  public final RelativeLayout aliLayout;
  public final ImageView aliImage;
  public final ImageView aliTopIcon;
  public final RelativeLayout balanceLayout;
  public final ImageView balanceImage;
  public final ImageView balanceTopIcon;
  public final ImageView closeButton;
  public final TextView confirmButton;
  public final ImageView image;
  public final RelativeLayout wechatLayout;
  public final ImageView wechatImage;

  /**
   * Only stores the references it receives and checks nothing, so the non-null guarantee holds
   * only for instances created through bind.
   */
  public DialogSelectPayTypeBinding(LinearLayout root, RelativeLayout aliLayout, ImageView aliImage,
                                    ImageView aliTopIcon, RelativeLayout balanceLayout, ImageView balanceImage,
                                    ImageView balanceTopIcon, ImageView closeButton, TextView confirmButton,
                                    ImageView image, RelativeLayout wechatLayout, ImageView wechatImage) {
    this.root = root;
    this.aliLayout = aliLayout;
    this.aliImage = aliImage;
    this.aliTopIcon = aliTopIcon;
    this.balanceLayout = balanceLayout;
    this.balanceImage = balanceImage;
    this.balanceTopIcon = balanceTopIcon;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.image = image;
    this.wechatLayout = wechatLayout;
    this.wechatImage = wechatImage;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogSelectPayTypeBinding bind(View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed; every break comes after an assignment, which satisfies Java's definite-assignment
    // rule for its use below the block.
    int id;
    missingId: {
      id = R.id.ali;
      // The generic result is cast to the local's type at this assignment, so a view with this id
      // but of another class throws ClassCastException here instead of giving null.
      RelativeLayout aliLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliLayout == null) {
        break missingId;
      }

      id = R.id.ali_img;
      ImageView aliImage = ViewBindings.findChildViewById(rootView, id);
      if (aliImage == null) {
        break missingId;
      }

      id = R.id.ali_top;
      ImageView aliTopIcon = ViewBindings.findChildViewById(rootView, id);
      // If R.id.ali_top is absent, the block is left here, the eight lookups after it never run,
      // and id still equals R.id.ali_top for the error message.
      if (aliTopIcon == null) {
        break missingId;
      }

      id = R.id.blance;
      RelativeLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.blance_img;
      ImageView balanceImage = ViewBindings.findChildViewById(rootView, id);
      if (balanceImage == null) {
        break missingId;
      }

      id = R.id.blance_top;
      ImageView balanceTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (balanceTopIcon == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.wechat;
      RelativeLayout wechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatLayout == null) {
        break missingId;
      }

      id = R.id.wechat_img;
      ImageView wechatImage = ViewBindings.findChildViewById(rootView, id);
      if (wechatImage == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null views; this cast of rootView
      // throws ClassCastException if the layout's outer view is not a LinearLayout.
      return new DialogSelectPayTypeBinding((LinearLayout) rootView, aliLayout, aliImage, aliTopIcon,
          balanceLayout, balanceImage, balanceTopIcon, closeButton, confirmButton, image, wechatLayout,
          wechatImage);
    }
    // Turns the numeric id left by the break into its resource name, so the message names the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
