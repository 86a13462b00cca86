/*
 * Wraps the item_more_game_list layout in an object that holds its root, three children found by
 * id and a layout field. Inflation and direct binding both end in bind, which either fills every
 * field or throws.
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

public final class ItemMoreGameListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView discount;

  /**
   * This is the same object as rootView, not a separate child, since bind assigns the root to it.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView titleImg;

  public ItemMoreGameListBinding(@NonNull LinearLayout rootView, @NonNull TextView discount,
      @NonNull LinearLayout layout, @NonNull TextView name, @NonNull ImageView titleImg) {
    this.rootView = rootView;
    this.discount = discount;
    this.layout = layout;
    this.name = name;
    this.titleImg = titleImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens in the addView below, only when
    // requested, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_more_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreGameListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      // The root is reused as layout without a lookup, so this step adds no missing-view case. If
      // discount was found, a root that is not a LinearLayout throws ClassCastException here,
      // before name or title_img are checked.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title_img;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      return new ItemMoreGameListBinding((LinearLayout) rootView, discount, layout, name, titleImg);
    }
    // id names whichever of discount, name or title_img was not found, since each id is set just
    // before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
