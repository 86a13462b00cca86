/*
 * Wraps the item_system_news layout in an object that holds its root, a layout field and two
 * TextViews, time and title. Inflation and direct binding both end in bind, which either fills
 * every field or throws.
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

public final class ItemSystemNewsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, because bind assigns the root itself here.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  public ItemSystemNewsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.layout = layout;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is left to the addView below, which throws
    // on a null parent.
    View root = inflater.inflate(R.layout.item_system_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused as layout with no lookup, so a root that is not a LinearLayout throws
      // ClassCastException here, before any child is searched.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSystemNewsBinding((LinearLayout) rootView, layout, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
