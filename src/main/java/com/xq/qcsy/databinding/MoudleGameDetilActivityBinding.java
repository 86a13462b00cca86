/*
 * Binds a layout whose LinearLayout root contains a RecyclerView and two TextViews, exposing them
 * as final public fields set once by the constructor. bind checks the children in a fixed order:
 * activity_list, then empty_view, then more_activity. It either builds the binding or reports the
 * first id it could not find.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

public final class MoudleGameDetilActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView activityList;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView moreActivity;

  public MoudleGameDetilActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView activityList, @NonNull TextView emptyView,
      @NonNull TextView moreActivity) {
    this.rootView = rootView;
    this.activityList = activityList;
    this.emptyView = emptyView;
    this.moreActivity = moreActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoudleGameDetilActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error path,
    // with id still set to the failing lookup's id.
    missingId: {
      id = R.id.activity_list;
      RecyclerView activityList = ViewBindings.findChildViewById(rootView, id);
      if (activityList == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.more_activity;
      TextView moreActivity = ViewBindings.findChildViewById(rootView, id);
      if (moreActivity == null) {
        break missingId;
      }

      return new MoudleGameDetilActivityBinding((LinearLayout) rootView, activityList, emptyView,
          moreActivity);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    // The exception thrown is a NullPointerException, so callers that catch it must catch that
    // type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
