/*
 * Wraps the activity_quickrecharge_result view tree: nine required children, namely three
 * ImageViews, four TextViews, one LinearLayout and a title bar included through
 * LayoutTitleBarBinding, all under a LinearLayout root. The inflate overloads produce the tree and
 * call bind. bind resolves each child in a fixed order, binds the title bar through its own class,
 * and throws on the first id it cannot find. The returned holder exposes each view as a final
 * public field for the calling code to fill in.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

/**
 * Holds the views of R.layout.activity_quickrecharge_result.
 */
public final class ActivityQuickrechargeResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The three ImageView fields are typed ImageView, so bind rejects any other widget under their
   * ids with ClassCastException.
   */
  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivPlatformIcon;

  @NonNull
  public final ImageView ivResult;

  /**
   * A nested binding, not a View. Reach the bar's children through its fields and its root through
   * getRoot().
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvMainUrl;

  @NonNull
  public final TextView tvPlatformName;

  @NonNull
  public final TextView tvResult;

  /**
   * Typed LinearLayout, so anything placed into it follows LinearLayout rules. Adding children is
   * left to the calling code.
   */
  @NonNull
  public final LinearLayout webContainer;

  /**
   * Assigns the arguments unchecked. Several neighbouring parameters share a type, so their order
   * must stay in step with bind's return statement.
   */
  public ActivityQuickrechargeResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGameIcon, @NonNull ImageView ivPlatformIcon, @NonNull ImageView ivResult,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvGameName,
      @NonNull TextView tvMainUrl, @NonNull TextView tvPlatformName, @NonNull TextView tvResult,
      @NonNull LinearLayout webContainer) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
    this.ivPlatformIcon = ivPlatformIcon;
    this.ivResult = ivResult;
    this.titleBar = titleBar;
    this.tvGameName = tvGameName;
    this.tvMainUrl = tvMainUrl;
    this.tvPlatformName = tvPlatformName;
    this.tvResult = tvResult;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickrechargeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams until a container
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickrechargeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying LayoutParams. addView below then attaches it
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_quickrecharge_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickrechargeResultBinding bind(@NonNull View rootView) {
    // id always holds the id of the current lookup, so after a break it identifies the missing
    // child.
    int id;
    // Every null lookup breaks out of this block. Example: with tv_main_url absent, the three
    // images and the title bar are already resolved, tv_platform_name, tv_result and web_container
    // are never searched, and the message names tv_main_url.
    missingId: {
      id = R.id.iv_game_icon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.iv_platform_icon;
      ImageView ivPlatformIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatformIcon == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Found as a plain View because LayoutTitleBarBinding.bind does the typing. That call can
      // throw on its own if the included bar lacks one of its children.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_main_url;
      TextView tvMainUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvMainUrl == null) {
        break missingId;
      }

      id = R.id.tv_platform_name;
      TextView tvPlatformName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformName == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.web_container;
      LinearLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind receives something other than a
      // LinearLayout, even after all nine children are found.
      return new ActivityQuickrechargeResultBinding((LinearLayout) rootView, ivGameIcon,
          ivPlatformIcon, ivResult, binding_titleBar, tvGameName, tvMainUrl, tvPlatformName,
          tvResult, webContainer);
    }
    // getResourceName yields the package:type/entry name for the id, so the exception reports
    // which view was missing by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
