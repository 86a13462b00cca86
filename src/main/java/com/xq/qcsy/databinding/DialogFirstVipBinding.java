/*
 * Wraps the dialog_first_vip layout: a LinearLayout root holding the close and main ImageViews.
 * inflate creates the view tree and calls bind. bind resolves both children by id before building
 * the holder, and throws if either is absent.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

public final class DialogFirstVipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView main;

  public DialogFirstVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ImageView main) {
    this.rootView = rootView;
    this.close = close;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects. With
    // true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.dialog_first_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only the descendants of rootView's children, so an id set on
      // the root itself is never matched.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.main;
      ImageView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // Both lookups succeeded, so every field of the new holder is non-null.
      return new DialogFirstVipBinding((LinearLayout) rootView, close, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
