/*
 * Holds the views of R.layout.activity_search_list: a back image, an empty_view LinearLayout, a
 * request_game TextView, the search_list RecyclerView, a SmartRefreshLayout and the keyword
 * EditText. inflate builds the tree and passes the root to bind. bind finds the six children by ID
 * in order and throws a NullPointerException naming the first one that is missing. There is no
 * nested binding here.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xq.qcsy.R;

/**
 * Holds the views of R.layout.activity_search_list.
 */
public final class ActivitySearchListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView requestGame;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final EditText tvKeyword;

  public ActivitySearchListBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout emptyView, @NonNull TextView requestGame,
      @NonNull RecyclerView searchList, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull EditText tvKeyword) {
    this.rootView = rootView;
    this.back = back;
    this.emptyView = emptyView;
    this.requestGame = requestGame;
    this.searchList = searchList;
    this.smartRefresh = smartRefresh;
    this.tvKeyword = tvKeyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the call return the layout root rather than parent. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchListBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the throw below can read whichever ID the
    // last lookup tried.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.request_game;
      TextView requestGame = ViewBindings.findChildViewById(rootView, id);
      if (requestGame == null) {
        break missingId;
      }

      id = R.id.search_list;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      // The view under smart_refresh must be a SmartRefreshLayout or a subclass of it, or the cast
      // throws ClassCastException.
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      EditText tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      return new ActivitySearchListBinding((LinearLayout) rootView, back, emptyView, requestGame,
          searchList, smartRefresh, tvKeyword);
    }
    // For example, if every view up to and including search_list is found but smart_refresh is
    // absent, id is R.id.smart_refresh here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
