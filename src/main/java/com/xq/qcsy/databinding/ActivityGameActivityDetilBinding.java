/*
 * Binds the activity_game_activity_detil layout, which needs a content LinearLayout and an
 * included title bar. bind finds content, then title, wraps title in a LayoutTitleBarBinding and
 * builds the instance. The first missing ID, in that order, ends bind with a NullPointerException
 * naming it.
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

public final class ActivityGameActivityDetilBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A LinearLayout container separate from the root, found by bind under the ID content.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LayoutTitleBarBinding title;

  public ActivityGameActivityDetilBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull LayoutTitleBarBinding title) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameActivityDetilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameActivityDetilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game_activity_detil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameActivityDetilBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      // Casting rootView to LinearLayout means bind also rejects a layout whose top element is
      // another type, by throwing ClassCastException.
      return new ActivityGameActivityDetilBinding((LinearLayout) rootView, content, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the resource name of the failing ID; when content is absent, for example,
    // it ends in id/content.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
