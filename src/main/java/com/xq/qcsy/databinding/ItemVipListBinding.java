/*
 * Wraps the item_vip_list layout in an object that holds its root, a container field and two
 * TextViews, vip_price and vip_text. Both inflate overloads finish in bind, which also accepts a
 * root inflated elsewhere.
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

public final class ItemVipListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same object as rootView, since bind assigns the root to it rather than searching
   * for a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView vipPrice;

  @NonNull
  public final TextView vipText;

  public ItemVipListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView vipPrice, @NonNull TextView vipText) {
    this.rootView = rootView;
    this.container = container;
    this.vipPrice = vipPrice;
    this.vipText = vipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false takes layout params from it without attaching. The addView below
    // attaches only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is no lookup here, so this step cannot trigger the missing-view error. A root that
      // is not a LinearLayout throws ClassCastException before vip_price is searched.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.vip_price;
      TextView vipPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice == null) {
        break missingId;
      }

      id = R.id.vip_text;
      TextView vipText = ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      return new ItemVipListBinding((LinearLayout) rootView, container, vipPrice, vipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
