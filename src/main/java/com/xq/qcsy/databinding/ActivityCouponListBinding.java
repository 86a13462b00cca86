/*
 * Binds the views of the activity_coupon_list layout: two RecyclerViews, a LinearLayout empty
 * view, a SmartRefreshLayout and an included title bar, under a LinearLayout root. bind resolves
 * the five IDs in field order. It either returns a fully populated holder or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xq.qcsy.R;

/**
 * Holds the views of R.layout.activity_coupon_list.
 */
public final class ActivityCouponListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * couponList and keyongCouponList are both RecyclerViews, so the constructor and bind must keep
   * them in this order.
   */
  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView keyongCouponList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutTitleBarBinding title;

  /**
   * Stores each argument unchanged and does no null checks of its own; bind performs them before
   * calling it.
   */
  public ActivityCouponListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView couponList,
      @NonNull LinearLayout emptyView, @NonNull RecyclerView keyongCouponList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LayoutTitleBarBinding title) {
    this.rootView = rootView;
    this.couponList = couponList;
    this.emptyView = emptyView;
    this.keyongCouponList = keyongCouponList;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with attachToParent false, so the returned view belongs to no
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams built by the parent,
    // while the call still returns the root itself.
    View root = inflater.inflate(R.layout.activity_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coupon_list;
      RecyclerView couponList = ViewBindings.findChildViewById(rootView, id);
      if (couponList == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // If both lists are absent, only R.id.coupon_list is reported, because it is checked first.
      id = R.id.keyong_coupon_list;
      RecyclerView keyongCouponList = ViewBindings.findChildViewById(rootView, id);
      if (keyongCouponList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);
      return new ActivityCouponListBinding((LinearLayout) rootView, couponList, emptyView,
          keyongCouponList, refreshLayout, binding_title);
    }
    // Reached only by a break out of the labelled block; a successful bind returns inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
