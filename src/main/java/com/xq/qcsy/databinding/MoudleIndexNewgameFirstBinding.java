/*
 * Holds a LinearLayout root, a RecyclerView under already_open_list and a SmartRefreshLayout under
 * refresh_layout. bind searches for both children below the given root in that order, then casts
 * the root and builds the binding. Any absent child stops the search and becomes a
 * NullPointerException that carries the child's resource name.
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

public final class MoudleIndexNewgameFirstBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView alreadyOpenList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public MoudleIndexNewgameFirstBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView alreadyOpenList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.alreadyOpenList = alreadyOpenList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind cast and passed in, which meets the ViewBinding contract so
    // callers can use the layout without knowing its concrete type.
    return rootView;
  }

  @NonNull
  public static MoudleIndexNewgameFirstBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.already_open_list;
      RecyclerView alreadyOpenList = ViewBindings.findChildViewById(rootView, id);
      if (alreadyOpenList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new MoudleIndexNewgameFirstBinding((LinearLayout) rootView, alreadyOpenList,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
