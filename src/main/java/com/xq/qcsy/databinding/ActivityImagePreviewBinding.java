/*
 * Binds the activity_image_preview layout, a FrameLayout root holding a Banner and a
 * RelativeLayout. inflate produces the tree and delegates to bind, which resolves both children by
 * id once so callers can use the fields directly.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;
import com.youth.banner.Banner;

/**
 * Holds the views of R.layout.activity_image_preview.
 */
public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RelativeLayout content;

  public ActivityImagePreviewBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull RelativeLayout content) {
    this.rootView = rootView;
    this.banner = banner;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the layout root even when a parent
    // is given. Parent is then attached manually and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; binding any other view here throws
      // ClassCastException.
      return new ActivityImagePreviewBinding((FrameLayout) rootView, banner, content);
    }
    // This point is reached only through a break, so id holds the banner or content id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
