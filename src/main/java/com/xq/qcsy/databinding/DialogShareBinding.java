/*
 * Binds the two child layouts of a share dialog to typed fields. bind looks up R.id.comment and
 * then R.id.wechat under the given root; if either is absent, the labelled block is left with id
 * holding that id, and its resource name goes into the thrown NullPointerException.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

public final class DialogShareBinding implements ViewBinding {
  public final LinearLayout root;
  public final LinearLayout commentLayout;
  public final LinearLayout wechatLayout;

  public DialogShareBinding(LinearLayout root, LinearLayout commentLayout, LinearLayout wechatLayout) {
    this.root = root;
    this.commentLayout = commentLayout;
    this.wechatLayout = wechatLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogShareBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.comment;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.wechat;
      LinearLayout wechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatLayout == null) {
        break missingId;
      }

      // Both lookups succeeded; the root itself must be a LinearLayout or this cast throws
      // ClassCastException.
      return new DialogShareBinding((LinearLayout) rootView, commentLayout, wechatLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
