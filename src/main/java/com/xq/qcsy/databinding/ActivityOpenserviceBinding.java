/*
 * Inflates or wraps the activity_openservice view tree, exposing its LinearLayout root and two
 * included layouts as nested binding objects. The inflate overloads produce the view and pass it
 * to bind. bind resolves the content layout first and the title layout second, binding each
 * through its own class. It throws as soon as one of them cannot be found.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

/**
 * Holds the views of R.layout.activity_openservice.
 */
public final class ActivityOpenserviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a View: reach its root through its getRoot() and its inner views
   * through its fields.
   */
  @NonNull
  public final MoudleIndexNewgameOpenServiceBinding content;

  @NonNull
  public final LayoutTitleBarBinding titleLayout;

  public ActivityOpenserviceBinding(@NonNull LinearLayout rootView,
      @NonNull MoudleIndexNewgameOpenServiceBinding content,
      @NonNull LayoutTitleBarBinding titleLayout) {
    this.rootView = rootView;
    this.content = content;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenserviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent provide LayoutParams without adding the view
    // yet. The addView below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_openservice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenserviceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run content first, then title_layout. If both are absent, only content is reported,
    // because the first break ends the search.
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // This can throw before title_layout is ever searched if the included content layout is
      // missing one of its own required children.
      MoudleIndexNewgameOpenServiceBinding binding_content = MoudleIndexNewgameOpenServiceBinding.bind(content);

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleLayout = LayoutTitleBarBinding.bind(titleLayout);
      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ActivityOpenserviceBinding((LinearLayout) rootView, binding_content,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
