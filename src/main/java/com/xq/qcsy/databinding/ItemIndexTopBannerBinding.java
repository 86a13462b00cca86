/*
 * Maps the item_index_top_banner layout onto final fields: two image views, banner and icon, and
 * four text views, under a LinearLayout root. inflate produces the tree and bind fills the fields,
 * trying banner, discount, game_type, icon, name and open_time in that order. Construction happens
 * only after all six succeed, and the first failure is thrown as a NullPointerException carrying
 * the view's resource name.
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

public final class ItemIndexTopBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView gameType;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView openTime;

  public ItemIndexTopBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView banner,
      @NonNull TextView discount, @NonNull TextView gameType, @NonNull ImageView icon,
      @NonNull TextView name, @NonNull TextView openTime) {
    this.rootView = rootView;
    this.banner = banner;
    this.discount = discount;
    this.gameType = gameType;
    this.icon = icon;
    this.name = name;
    this.openTime = openTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; passing a parent only supplies layout params, and the manual
    // addView below attaches the root, needing a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_index_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexTopBannerBinding bind(@NonNull View rootView) {
    // Left pointing at the last id tried; if name is missing, id holds R.id.name when the block
    // exits, and getResourceName below turns it into the message.
    int id;
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.game_type;
      TextView gameType = ViewBindings.findChildViewById(rootView, id);
      if (gameType == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.open_time;
      TextView openTime = ViewBindings.findChildViewById(rootView, id);
      if (openTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ItemIndexTopBannerBinding((LinearLayout) rootView, banner, discount, gameType,
          icon, name, openTime);
    }
    // getResourceName gives a string of the form package:id/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
