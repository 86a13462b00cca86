/*
 * Exposes a LinearLayout root, a RecyclerView and a SmartRefreshLayout through typed fields. bind
 * finds discount_list and then refresh_layout under the supplied root. It passes them, with the
 * cast root, to the constructor, which stores them unchanged.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xq.qcsy.R;

public final class MoudleIndexDiscountListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView discountList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public MoudleIndexDiscountListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView discountList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.discountList = discountList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoudleIndexDiscountListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.discount_list;
      RecyclerView discountList = ViewBindings.findChildViewById(rootView, id);
      if (discountList == null) {
        break missingId;
      }

      // refresh_layout is searched after discount_list, so when both are absent the error names
      // discount_list. A found view that is not a SmartRefreshLayout fails at this assignment with
      // ClassCastException.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new MoudleIndexDiscountListBinding((LinearLayout) rootView, discountList,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
