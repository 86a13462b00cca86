/*
 * Row binding whose root is a SwipeMenuLayout. It offers only the three-argument inflate, which
 * suits list adapters that supply the parent. bind checks five child IDs and throws on the first
 * one missing. swipeMenu is the root itself and is never looked up, so it cannot be the missing
 * view.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.xq.qcsy.R;
import com.xq.qcsy.view.MyProgressBar;

public final class ItemAccountBoxListBinding implements ViewBinding {
  @NonNull
  public final SwipeMenuLayout rootView;

  @NonNull
  public final MyProgressBar horiProgress;

  @NonNull
  public final SwipeMenuLayout swipeMenu;

  @NonNull
  public final TextView recharge;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final TextView userNum;

  public ItemAccountBoxListBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull MyProgressBar horiProgress, @NonNull SwipeMenuLayout swipeMenu,
      @NonNull TextView recharge, @NonNull TextView title, @NonNull ImageView titleImg,
      @NonNull TextView userNum) {
    this.rootView = rootView;
    this.horiProgress = horiProgress;
    this.swipeMenu = swipeMenu;
    this.recharge = recharge;
    this.title = title;
    this.titleImg = titleImg;
    this.userNum = userNum;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBoxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent resolves the row's layout params against it, while false leaves attaching
    // to the caller or the list.
    View root = inflater.inflate(R.layout.item_account_box_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountBoxListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hori_progress;
      // MyProgressBar must be the element type behind hori_progress, or the assignment fails with
      // ClassCastException.
      MyProgressBar horiProgress = ViewBindings.findChildViewById(rootView, id);
      if (horiProgress == null) {
        break missingId;
      }

      // The root is reused as swipeMenu without an ID lookup, so rootView and swipeMenu hold the
      // same object.
      SwipeMenuLayout swipeMenu = (SwipeMenuLayout) rootView;

      id = R.id.recharge;
      TextView recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_img;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.user_num;
      TextView userNum = ViewBindings.findChildViewById(rootView, id);
      if (userNum == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a SwipeMenuLayout.
      return new ItemAccountBoxListBinding((SwipeMenuLayout) rootView, horiProgress, swipeMenu,
          recharge, title, titleImg, userNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
