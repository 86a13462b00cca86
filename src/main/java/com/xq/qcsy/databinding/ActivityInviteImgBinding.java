/*
 * Binds the activity_invite_img layout, which exposes no child views, only its ScrollView root;
 * inflate builds the tree and bind wraps the root.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xq.qcsy.R;

/**
 * Holds the views of R.layout.activity_invite_img.
 */
public final class ActivityInviteImgBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  public ActivityInviteImgBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_invite_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteImgBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only validation; a root that is not a
    // ScrollView still fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityInviteImgBinding((ScrollView) rootView);
  }
}
