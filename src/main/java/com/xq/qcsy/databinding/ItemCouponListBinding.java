package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

public final class ItemCouponListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView couponAmount;

  @NonNull
  public final TextView couponCondition;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final TextView couponTime;

  @NonNull
  public final TextView couponType;

  @NonNull
  public final TextView fanwei;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final TextView symbolText;

  /**
   * Assigns each reference as given, with no null or type checks; bind is the path that has
   * already confirmed every view exists.
   */
  public ItemCouponListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowImg,
      @NonNull LinearLayout background, @NonNull TextView confirm, @NonNull TextView couponAmount,
      @NonNull TextView couponCondition, @NonNull TextView couponName, @NonNull TextView couponTime,
      @NonNull TextView couponType, @NonNull TextView fanwei, @NonNull ImageView statusImg,
      @NonNull TextView symbolText) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.background = background;
    this.confirm = confirm;
    this.couponAmount = couponAmount;
    this.couponCondition = couponCondition;
    this.couponName = couponName;
    this.couponTime = couponTime;
    this.couponType = couponType;
    this.fanwei = fanwei;
    this.statusImg = statusImg;
    this.symbolText = symbolText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so layout params can be built for the root; attaching is done
    // separately below, so inflate still returns the layout's own root.
    View root = inflater.inflate(R.layout.item_coupon_list, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow_img;
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.background;
      // The found view is cast to the declared type, so a view with this ID but of another class
      // fails with ClassCastException rather than yielding null.
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.coupon_amount;
      TextView couponAmount = ViewBindings.findChildViewById(rootView, id);
      if (couponAmount == null) {
        break missingId;
      }

      id = R.id.coupon_condition;
      TextView couponCondition = ViewBindings.findChildViewById(rootView, id);
      if (couponCondition == null) {
        break missingId;
      }

      id = R.id.coupon_name;
      TextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.coupon_time;
      TextView couponTime = ViewBindings.findChildViewById(rootView, id);
      if (couponTime == null) {
        break missingId;
      }

      id = R.id.coupon_type;
      TextView couponType = ViewBindings.findChildViewById(rootView, id);
      if (couponType == null) {
        break missingId;
      }

      // fanwei is checked after coupon_type and before status_img, so a failure here means the
      // first eight IDs were found.
      id = R.id.fanwei;
      TextView fanwei = ViewBindings.findChildViewById(rootView, id);
      if (fanwei == null) {
        break missingId;
      }

      id = R.id.status_img;
      ImageView statusImg = ViewBindings.findChildViewById(rootView, id);
      if (statusImg == null) {
        break missingId;
      }

      id = R.id.symbol_text;
      TextView symbolText = ViewBindings.findChildViewById(rootView, id);
      if (symbolText == null) {
        break missingId;
      }

      return new ItemCouponListBinding((RelativeLayout) rootView, arrowImg, background, confirm,
          couponAmount, couponCondition, couponName, couponTime, couponType, fanwei, statusImg,
          symbolText);
    }
    // Example: a tree lacking coupon_time reaches here with id equal to R.id.coupon_time, and the
    // message ends with id/coupon_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
