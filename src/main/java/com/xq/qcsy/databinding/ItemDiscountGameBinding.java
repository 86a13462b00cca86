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

public final class ItemDiscountGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView discountRatio;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView marketDiscount;

  public ItemDiscountGameBinding(@NonNull LinearLayout rootView, @NonNull TextView discountRatio,
      @NonNull TextView gameName, @NonNull ImageView icon, @NonNull TextView marketDiscount) {
    this.rootView = rootView;
    this.discountRatio = discountRatio;
    this.gameName = gameName;
    this.icon = icon;
    this.marketDiscount = marketDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand with addView, so the view returned here is always the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.item_discount_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.discount_ratio;
      TextView discountRatio = ViewBindings.findChildViewById(rootView, id);
      if (discountRatio == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      // An ID that exists but sits on a view that is not an ImageView fails with
      // ClassCastException at this assignment, not with the missing-ID error.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.market_discount;
      TextView marketDiscount = ViewBindings.findChildViewById(rootView, id);
      if (marketDiscount == null) {
        break missingId;
      }

      return new ItemDiscountGameBinding((LinearLayout) rootView, discountRatio, gameName, icon,
          marketDiscount);
    }
    // getResourceName turns the numeric ID back into a readable name, for example one ending in
    // id/market_discount when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
