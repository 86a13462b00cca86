/*
 * Binds the activity_vipdetil layout: a LinearLayout root and fifteen views found by id, typed as
 * ImageView, TextView, ProgressBar and LinearLayout. No nested binding is involved; every field is
 * a plain view. inflate builds the tree and passes its root to bind, which resolves the ids in
 * alphabetical order of their names, the same order the constructor takes them. The object is
 * constructed only once all fifteen are found, so callers never see a null field; the first failed
 * lookup ends bind with a NullPointerException naming that id.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

/**
 * Holds the views of R.layout.activity_vipdetil.
 */
public final class ActivityVipdetilBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * back is looked up first, so if it is absent it is the view reported, whatever else is missing.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView clubTitle;

  @NonNull
  public final TextView couponAmount;

  @NonNull
  public final TextView couponExpire;

  /**
   * couponReceive and couponReceiveNext are separate TextViews bound from coupon_receive and
   * coupon_receive_next.
   */
  @NonNull
  public final TextView couponReceive;

  @NonNull
  public final TextView couponReceiveNext;

  @NonNull
  public final TextView growthDesc;

  @NonNull
  public final ImageView levelIcon;

  /**
   * levelProgress is a ProgressBar; this class sets no range or progress on it, so callers set
   * both.
   */
  @NonNull
  public final ProgressBar levelProgress;

  @NonNull
  public final TextView nextCouponAmount;

  @NonNull
  public final TextView nextCouponExpire;

  /**
   * nextCouponLayout and receiveCouponLayout are LinearLayouts bound by id like the other views;
   * this class records no parent-child link between them and the TextViews.
   */
  @NonNull
  public final LinearLayout nextCouponLayout;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final LinearLayout receiveCouponLayout;

  @NonNull
  public final TextView upgradeHint;

  public ActivityVipdetilBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView clubTitle, @NonNull TextView couponAmount, @NonNull TextView couponExpire,
      @NonNull TextView couponReceive, @NonNull TextView couponReceiveNext,
      @NonNull TextView growthDesc, @NonNull ImageView levelIcon,
      @NonNull ProgressBar levelProgress, @NonNull TextView nextCouponAmount,
      @NonNull TextView nextCouponExpire, @NonNull LinearLayout nextCouponLayout,
      @NonNull TextView nickname, @NonNull LinearLayout receiveCouponLayout,
      @NonNull TextView upgradeHint) {
    this.rootView = rootView;
    this.back = back;
    this.clubTitle = clubTitle;
    this.couponAmount = couponAmount;
    this.couponExpire = couponExpire;
    this.couponReceive = couponReceive;
    this.couponReceiveNext = couponReceiveNext;
    this.growthDesc = growthDesc;
    this.levelIcon = levelIcon;
    this.levelProgress = levelProgress;
    this.nextCouponAmount = nextCouponAmount;
    this.nextCouponExpire = nextCouponExpire;
    this.nextCouponLayout = nextCouponLayout;
    this.nickname = nickname;
    this.receiveCouponLayout = receiveCouponLayout;
    this.upgradeHint = upgradeHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipdetilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipdetilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind; parent, if given,
    // only supplies layout parameters, and the add comes after.
    View root = inflater.inflate(R.layout.activity_vipdetil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipdetilBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break carries the failing one out; if level_progress
    // and nickname were both missing, id would be R.id.level_progress and nickname would never be
    // searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.club_title;
      TextView clubTitle = ViewBindings.findChildViewById(rootView, id);
      if (clubTitle == null) {
        break missingId;
      }

      id = R.id.coupon_amount;
      TextView couponAmount = ViewBindings.findChildViewById(rootView, id);
      if (couponAmount == null) {
        break missingId;
      }

      id = R.id.coupon_expire;
      TextView couponExpire = ViewBindings.findChildViewById(rootView, id);
      if (couponExpire == null) {
        break missingId;
      }

      id = R.id.coupon_receive;
      TextView couponReceive = ViewBindings.findChildViewById(rootView, id);
      if (couponReceive == null) {
        break missingId;
      }

      id = R.id.coupon_receive_next;
      TextView couponReceiveNext = ViewBindings.findChildViewById(rootView, id);
      if (couponReceiveNext == null) {
        break missingId;
      }

      id = R.id.growth_desc;
      TextView growthDesc = ViewBindings.findChildViewById(rootView, id);
      if (growthDesc == null) {
        break missingId;
      }

      id = R.id.level_icon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.level_progress;
      ProgressBar levelProgress = ViewBindings.findChildViewById(rootView, id);
      if (levelProgress == null) {
        break missingId;
      }

      id = R.id.next_coupon_amount;
      TextView nextCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (nextCouponAmount == null) {
        break missingId;
      }

      id = R.id.next_coupon_expire;
      TextView nextCouponExpire = ViewBindings.findChildViewById(rootView, id);
      if (nextCouponExpire == null) {
        break missingId;
      }

      id = R.id.next_coupon_layout;
      LinearLayout nextCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextCouponLayout == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.receive_coupon_layout;
      LinearLayout receiveCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveCouponLayout == null) {
        break missingId;
      }

      id = R.id.upgrade_hint;
      TextView upgradeHint = ViewBindings.findChildViewById(rootView, id);
      if (upgradeHint == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException; the fifteen
      // arguments follow the lookup order.
      return new ActivityVipdetilBinding((LinearLayout) rootView, back, clubTitle, couponAmount,
          couponExpire, couponReceive, couponReceiveNext, growthDesc, levelIcon, levelProgress,
          nextCouponAmount, nextCouponExpire, nextCouponLayout, nickname, receiveCouponLayout,
          upgradeHint);
    }
    // Only a break reaches here, and getResourceName turns the failing id into the name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
