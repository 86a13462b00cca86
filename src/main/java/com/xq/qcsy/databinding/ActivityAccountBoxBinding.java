/*
 * View binding for the account box screen. inflate builds the tree from activity_account_box, and
 * bind looks up each required child by ID. If a child is missing, bind throws a
 * NullPointerException naming the first ID it could not find. The root is cast to LinearLayout, so
 * the layout's top element must be a LinearLayout. The final fields keep the view references for
 * as long as the binding lives.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xq.qcsy.R;

public final class ActivityAccountBoxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView accountBoxList;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText edKeyword;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final RelativeLayout rvEmptyView;

  @NonNull
  public final TextView rvRequestGame;

  @NonNull
  public final TextView search;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  public ActivityAccountBoxBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView accountBoxList, @NonNull ImageView back, @NonNull EditText edKeyword,
      @NonNull RelativeLayout emptyView, @NonNull RelativeLayout rvEmptyView,
      @NonNull TextView rvRequestGame, @NonNull TextView search,
      @NonNull SmartRefreshLayout smartLayout) {
    this.rootView = rootView;
    this.accountBoxList = accountBoxList;
    this.back = back;
    this.edKeyword = edKeyword;
    this.emptyView = emptyView;
    this.rvEmptyView = rvEmptyView;
    this.rvRequestGame = rvRequestGame;
    this.search = search;
    this.smartLayout = smartLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes with no parent to apply to
    // until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding the view by hand keeps the returned view
    // as the inflated root rather than the parent. bind needs that root. If attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_account_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBoxBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that was not found. The
    // labeled break skips the return and jumps to the error code.
    int id;
    missingId: {
      id = R.id.account_box_list;
      RecyclerView accountBoxList = ViewBindings.findChildViewById(rootView, id);
      if (accountBoxList == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ed_keyword;
      EditText edKeyword = ViewBindings.findChildViewById(rootView, id);
      if (edKeyword == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_empty_view;
      RelativeLayout rvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rvEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_request_game;
      TextView rvRequestGame = ViewBindings.findChildViewById(rootView, id);
      if (rvRequestGame == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.smart_layout;
      SmartRefreshLayout smartLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityAccountBoxBinding((LinearLayout) rootView, accountBoxList, back, edKeyword,
          emptyView, rvEmptyView, rvRequestGame, search, smartLayout);
    }
    // getResourceName turns the numeric ID into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
