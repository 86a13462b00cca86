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

public final class ItemDetilYouhuiquanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView couponFactor;

  @NonNull
  public final TextView couponMoney;

  @NonNull
  public final TextView couponReceive;

  @NonNull
  public final TextView couponType;

  public ItemDetilYouhuiquanBinding(@NonNull LinearLayout rootView, @NonNull TextView couponFactor,
      @NonNull TextView couponMoney, @NonNull TextView couponReceive,
      @NonNull TextView couponType) {
    this.rootView = rootView;
    this.couponFactor = couponFactor;
    this.couponMoney = couponMoney;
    this.couponReceive = couponReceive;
    this.couponType = couponType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetilYouhuiquanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetilYouhuiquanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout's root rather than parent matters because bind casts it to
    // LinearLayout.
    View root = inflater.inflate(R.layout.item_detil_youhuiquan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetilYouhuiquanBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the throw after it can still read the last ID tried.
    int id;
    missingId: {
      id = R.id.coupon_factor;
      TextView couponFactor = ViewBindings.findChildViewById(rootView, id);
      if (couponFactor == null) {
        break missingId;
      }

      id = R.id.coupon_money;
      TextView couponMoney = ViewBindings.findChildViewById(rootView, id);
      if (couponMoney == null) {
        break missingId;
      }

      // Example: with coupon_receive absent, coupon_factor and coupon_money resolve, id becomes
      // R.id.coupon_receive and the message ends with id/coupon_receive.
      id = R.id.coupon_receive;
      TextView couponReceive = ViewBindings.findChildViewById(rootView, id);
      if (couponReceive == null) {
        break missingId;
      }

      id = R.id.coupon_type;
      TextView couponType = ViewBindings.findChildViewById(rootView, id);
      if (couponType == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null.
      return new ItemDetilYouhuiquanBinding((LinearLayout) rootView, couponFactor, couponMoney,
          couponReceive, couponType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
