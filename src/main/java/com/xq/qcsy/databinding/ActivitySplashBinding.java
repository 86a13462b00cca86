/*
 * Gives typed, non-null access to the four named children of the activity_splash layout and to its
 * RelativeLayout root. inflate builds the view tree and hands its root to bind, which looks up
 * ad_image, bottom_layout, countview and default_view in that order. The first id not found ends
 * the search and is reported by resource name in a NullPointerException, so a partly filled
 * binding is never returned.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

/**
 * Holds the views of R.layout.activity_splash.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView countview;

  @NonNull
  public final ImageView defaultView;

  public ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adImage,
      @NonNull LinearLayout bottomLayout, @NonNull TextView countview,
      @NonNull ImageView defaultView) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.bottomLayout = bottomLayout;
    this.countview = countview;
    this.defaultView = defaultView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters are not applied and the tree is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks here with id still set to that view, so only the first gap is
    // reported; with countview absent the message names countview and default_view is not
    // searched.
    missingId: {
      id = R.id.ad_image;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.countview;
      TextView countview = ViewBindings.findChildViewById(rootView, id);
      if (countview == null) {
        break missingId;
      }

      id = R.id.default_view;
      ImageView defaultView = ViewBindings.findChildViewById(rootView, id);
      if (defaultView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivitySplashBinding((RelativeLayout) rootView, adImage, bottomLayout, countview,
          defaultView);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
