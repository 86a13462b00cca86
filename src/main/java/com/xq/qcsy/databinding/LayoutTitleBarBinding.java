/*
 * Holds typed references to a title bar layout's RelativeLayout root, one ImageView and two
 * TextViews. The static bind method finds each child by resource id under a given root. It then
 * passes those children and the cast root to the constructor, and getRoot hands back that root.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

public final class LayoutTitleBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView secTitle;

  @NonNull
  public final TextView title;

  public LayoutTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView secTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.secTitle = secTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was not found. For example, if sec_title is absent, back has already been found and title is
    // never searched.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.sec_title;
      TextView secTitle = ViewBindings.findChildViewById(rootView, id);
      if (secTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, even if all
      // three children exist.
      return new LayoutTitleBarBinding((RelativeLayout) rootView, back, secTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
