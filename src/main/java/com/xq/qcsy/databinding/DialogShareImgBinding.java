/*
 * Binds the views of a share dialog layout to typed fields: two option layouts, an image and its
 * container, name and description text, and a share_view layout. bind checks seven child ids in
 * the order listed and stops at the first missing one, so only that id is reported. When all are
 * present, it builds the instance with the root cast to LinearLayout, which getRoot returns.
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

public final class DialogShareImgBinding implements ViewBinding {
  public final LinearLayout root;
  public final LinearLayout commentLayout;
  public final TextView descText;
  public final ImageView image;
  public final RelativeLayout imageLayout;
  public final TextView nameText;
  /**
   * Looked up by R.id.share_view separately from root, which bind takes directly from the view
   * passed in.
   */
  public final LinearLayout shareView;
  public final LinearLayout wechatLayout;

  public DialogShareImgBinding(LinearLayout root, LinearLayout commentLayout, TextView descText,
                               ImageView image, RelativeLayout imageLayout, TextView nameText,
                               LinearLayout shareView, LinearLayout wechatLayout) {
    this.root = root;
    this.commentLayout = commentLayout;
    this.descText = descText;
    this.image = image;
    this.imageLayout = imageLayout;
    this.nameText = nameText;
    this.shareView = shareView;
    this.wechatLayout = wechatLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogShareImgBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.comment;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // R.id.img and R.id.img_layout are checked as two separate ids; the code does not require
      // one to contain the other, only that both exist under rootView.
      id = R.id.img_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.share_view;
      LinearLayout shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.wechat;
      LinearLayout wechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatLayout == null) {
        break missingId;
      }

      // All seven lookups succeeded; for example, a layout lacking only R.id.name never gets here
      // and reports that id, and R.id.share_view and R.id.wechat are never looked up.
      return new DialogShareImgBinding((LinearLayout) rootView, commentLayout, descText, image,
          imageLayout, nameText, shareView, wechatLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
