/*
 * Wraps the item_recharge_record_list layout in an object that holds its root LinearLayout and ten
 * TextView children, from confirm through user_num. The one-argument inflate calls the
 * three-argument one, which inflates, attaches on request and passes the root to bind, and bind
 * can also take a root inflated elsewhere. bind looks each child up in turn and builds the object
 * only when all ten are found; otherwise it throws, naming the first absent one.
 */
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

public final class ItemRechargeRecordListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView gameMoney;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView platformName;

  @NonNull
  public final TextView rechargeStatus;

  @NonNull
  public final TextView rechargeTime;

  @NonNull
  public final TextView userNum;

  /**
   * Takes the views as given without checking them; bind is the path that checks each one for null
   * first.
   */
  public ItemRechargeRecordListBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull TextView copy, @NonNull TextView gameMoney, @NonNull TextView gameName,
      @NonNull TextView money, @NonNull TextView orderNum, @NonNull TextView platformName,
      @NonNull TextView rechargeStatus, @NonNull TextView rechargeTime, @NonNull TextView userNum) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.copy = copy;
    this.gameMoney = gameMoney;
    this.gameName = gameName;
    this.money = money;
    this.orderNum = orderNum;
    this.platformName = platformName;
    this.rechargeStatus = rechargeStatus;
    this.rechargeTime = rechargeTime;
    this.userNum = userNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params come from no container and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so the addView below is the only attach
    // and runs only when requested. A null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_recharge_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeRecordListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out leaves id naming the failed view. For
    // example, a layout lacking order_num passes five checks, then breaks with id set to
    // R.id.order_num.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.game_money;
      TextView gameMoney = ViewBindings.findChildViewById(rootView, id);
      if (gameMoney == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.order_num;
      TextView orderNum = ViewBindings.findChildViewById(rootView, id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.platform_name;
      TextView platformName = ViewBindings.findChildViewById(rootView, id);
      if (platformName == null) {
        break missingId;
      }

      id = R.id.recharge_status;
      TextView rechargeStatus = ViewBindings.findChildViewById(rootView, id);
      if (rechargeStatus == null) {
        break missingId;
      }

      id = R.id.recharge_time;
      TextView rechargeTime = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTime == null) {
        break missingId;
      }

      id = R.id.user_num;
      TextView userNum = ViewBindings.findChildViewById(rootView, id);
      if (userNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a LinearLayout.
      return new ItemRechargeRecordListBinding((LinearLayout) rootView, confirm, copy, gameMoney,
          gameName, money, orderNum, platformName, rechargeStatus, rechargeTime, userNum);
    }
    // getResourceName turns the failed id into a name such as package:id/order_num for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
