/*
 * Gives typed access to R.layout.activity_rank_list. inflate builds the view tree and hands its
 * root to bind, which looks up the rank list and title children by ID and wraps each one in its
 * own nested binding. Every lookup must succeed. The first missing ID ends bind with a
 * NullPointerException that names it, so a caller gets all the views or none.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

/**
 * Holds the views of R.layout.activity_rank_list.
 */
public final class ActivityRankListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MoudleIndexRankListBinding rankList;

  @NonNull
  public final LayoutTitleBarBinding title;

  public ActivityRankListBinding(@NonNull LinearLayout rootView,
      @NonNull MoudleIndexRankListBinding rankList, @NonNull LayoutTitleBarBinding title) {
    this.rootView = rootView;
    this.rankList = rankList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for parent but still return the
    // root itself, which bind needs. addView then attaches it, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rank_list;
      View rankList = ViewBindings.findChildViewById(rootView, id);
      if (rankList == null) {
        break missingId;
      }
      MoudleIndexRankListBinding binding_rankList = MoudleIndexRankListBinding.bind(rankList);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);
      return new ActivityRankListBinding((LinearLayout) rootView, binding_rankList, binding_title);
    }
    // id still holds the lookup that failed. If rank_list is found but title is absent, the
    // message ends in a name of the form package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
