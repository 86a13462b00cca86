/*
 * Builds a holder for the activity_newsdetil view tree: a title bar included through
 * LayoutTitleBarBinding, one LinearLayout and two TextViews, all under a LinearLayout root. Both
 * inflate overloads delegate to bind, so every entry point runs the same checks. bind looks the
 * children up in a fixed order, throws on the first one absent, and returns a fully populated
 * holder otherwise.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

/**
 * Holds the views of R.layout.activity_newsdetil.
 */
public final class ActivityNewsdetilBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding includeTop;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvDTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the given views as they are, with no checks. The NonNull marks are not enforced here,
   * so code calling this directly rather than through bind must pass real views.
   */
  public ActivityNewsdetilBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding includeTop, @NonNull LinearLayout llMain,
      @NonNull TextView tvDTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.includeTop = includeTop;
    this.llMain = llMain;
    this.tvDTitle = tvDTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsdetilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsdetilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only shapes the LayoutParams. The
    // addView below then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_newsdetil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsdetilBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup breaks out of this block on null, so the return inside is reached only when all
    // four children exist. Example: if ll_main is absent, the title bar is already bound, id still
    // equals R.id.ll_main, tv_d_title and tv_time are never searched, and the message names
    // ll_main.
    missingId: {
      id = R.id.include_top;
      View includeTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTop == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_includeTop = LayoutTitleBarBinding.bind(includeTop);

      id = R.id.ll_main;
      // findChildViewById is generic, so the LinearLayout type is checked at this assignment. A
      // different widget carrying this id throws ClassCastException here rather than yielding
      // null.
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tv_d_title;
      TextView tvDTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityNewsdetilBinding((LinearLayout) rootView, binding_includeTop, llMain,
          tvDTitle, tvTime);
    }
    // getResourceName returns the full package:type/entry name of the id, and the exception
    // message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
