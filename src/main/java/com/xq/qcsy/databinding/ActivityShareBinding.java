/*
 * Wraps the inflated activity_share layout in one object whose final fields point at its views, so
 * callers skip repeated id lookups. The inflate overloads inflate the layout and pass its root to
 * bind, and bind alone can wrap a view tree that already exists. bind resolves seven ids in a
 * fixed order, stops at the first one it cannot find and throws with that id's resource name. The
 * toolbar view is not stored directly but wrapped by LayoutTitleBarBinding.bind.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

/**
 * Holds the views of R.layout.activity_share.
 */
public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView incomeTv;

  @NonNull
  public final ImageView qrcodePic;

  @NonNull
  public final LinearLayout qucikShareShare;

  @NonNull
  public final TextView quickShareLink;

  @NonNull
  public final ConstraintLayout ruleCl;

  @NonNull
  public final TextView shareQrcodeTv;

  /**
   * A nested binding built from the view with id toolbar, not the view itself.
   */
  @NonNull
  public final LayoutTitleBarBinding toolbar;

  public ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull TextView incomeTv,
      @NonNull ImageView qrcodePic, @NonNull LinearLayout qucikShareShare,
      @NonNull TextView quickShareLink, @NonNull ConstraintLayout ruleCl,
      @NonNull TextView shareQrcodeTv, @NonNull LayoutTitleBarBinding toolbar) {
    this.rootView = rootView;
    this.incomeTv = incomeTv;
    this.qrcodePic = qrcodePic;
    this.qucikShareShare = qucikShareShare;
    this.quickShareLink = quickShareLink;
    this.ruleCl = ruleCl;
    this.shareQrcodeTv = shareQrcodeTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the layout's own root for bind to search;
    // parent, when given, only supplies layout parameters here, and the add follows as a separate
    // step.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the view that was not
    // found; if qrcode_pic is absent, id stays R.id.qrcode_pic and the ids after it are never
    // searched.
    missingId: {
      id = R.id.income_tv;
      TextView incomeTv = ViewBindings.findChildViewById(rootView, id);
      if (incomeTv == null) {
        break missingId;
      }

      id = R.id.qrcode_pic;
      ImageView qrcodePic = ViewBindings.findChildViewById(rootView, id);
      if (qrcodePic == null) {
        break missingId;
      }

      id = R.id.qucik_share_share;
      LinearLayout qucikShareShare = ViewBindings.findChildViewById(rootView, id);
      if (qucikShareShare == null) {
        break missingId;
      }

      id = R.id.quick_share_link;
      TextView quickShareLink = ViewBindings.findChildViewById(rootView, id);
      if (quickShareLink == null) {
        break missingId;
      }

      id = R.id.rule_cl;
      ConstraintLayout ruleCl = ViewBindings.findChildViewById(rootView, id);
      if (ruleCl == null) {
        break missingId;
      }

      id = R.id.share_qrcode_tv;
      TextView shareQrcodeTv = ViewBindings.findChildViewById(rootView, id);
      if (shareQrcodeTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_toolbar = LayoutTitleBarBinding.bind(toolbar);
      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException rather than the NullPointerException below.
      return new ActivityShareBinding((LinearLayout) rootView, incomeTv, qrcodePic, qucikShareShare,
          quickShareLink, ruleCl, shareQrcodeTv, binding_toolbar);
    }
    // getResourceName turns the numeric id left by the break into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
