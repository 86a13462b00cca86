/*
 * Binds the ten child views of the item_index_list layout, two image views and eight text views
 * including three tags, to final fields beside its LinearLayout root. Both inflate overloads build
 * the tree and then defer to bind, the one place an instance is made. bind walks the ids in a
 * fixed order and constructs the object only after every lookup has returned a view, so no field
 * is null; otherwise the first id found missing is reported. The fields are final, so an instance
 * keeps referring to the tree it was bound to.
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

public final class ItemIndexListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView downmoneyIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameType;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView openTime;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tag3;

  public ItemIndexListBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTitle,
      @NonNull TextView discount, @NonNull ImageView downmoneyIcon, @NonNull TextView gameName,
      @NonNull TextView gameType, @NonNull ImageView icon, @NonNull TextView openTime,
      @NonNull TextView tag1, @NonNull TextView tag2, @NonNull TextView tag3) {
    this.rootView = rootView;
    this.dateTitle = dateTitle;
    this.discount = discount;
    this.downmoneyIcon = downmoneyIcon;
    this.gameName = gameName;
    this.gameType = gameType;
    this.icon = icon;
    this.openTime = openTime;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; passing a parent only supplies layout params for the root, and
    // the manual addView below keeps bind receiving the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_index_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexListBinding bind(@NonNull View rootView) {
    // Set before each lookup so its value on leaving the block names the failing view; with tag2
    // and tag3 both absent, tag2 is reported because it is checked first.
    int id;
    missingId: {
      id = R.id.date_title;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.downmoney_icon;
      ImageView downmoneyIcon = ViewBindings.findChildViewById(rootView, id);
      if (downmoneyIcon == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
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

      id = R.id.open_time;
      TextView openTime = ViewBindings.findChildViewById(rootView, id);
      if (openTime == null) {
        break missingId;
      }

      id = R.id.tag1;
      TextView tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag2;
      TextView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.tag3;
      TextView tag3 = ViewBindings.findChildViewById(rootView, id);
      if (tag3 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ItemIndexListBinding((LinearLayout) rootView, dateTitle, discount, downmoneyIcon,
          gameName, gameType, icon, openTime, tag1, tag2, tag3);
    }
    // Resolves the int id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
