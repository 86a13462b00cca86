/*
 * Wraps the view tree of R.layout.activity_wallet so callers reach thirteen child views and one
 * nested title-bar binding through typed final fields instead of repeated lookups. Both inflate
 * methods build the tree from the layout and hand its root to bind. bind finds every required
 * child by ID, wraps the title_bar view in a LayoutTitleBarBinding, and only then constructs the
 * binding. Callers that already hold an inflated tree can call bind directly; getRoot returns the
 * root for setContentView or a parent container.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

/**
 * Holds the views of R.layout.activity_wallet.
 */
public final class ActivityWalletBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to LinearLayout in bind; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout aliPay;

  @NonNull
  public final ImageView aliPaySelect;

  @NonNull
  public final TextView btnRecharge;

  @NonNull
  public final EditText edMoney;

  @NonNull
  public final TextView money100;

  @NonNull
  public final TextView money1000;

  @NonNull
  public final TextView money200;

  @NonNull
  public final TextView money2000;

  @NonNull
  public final TextView money50;

  @NonNull
  public final TextView money500;

  /**
   * Holds the binding that LayoutTitleBarBinding.bind built from the title_bar view, not the bare
   * View found under that ID.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final LinearLayout wxPay;

  @NonNull
  public final ImageView wxPaySelect;

  /**
   * Stores the references as given without checking them; bind is the path that has already
   * confirmed each one is non-null.
   */
  public ActivityWalletBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aliPay,
      @NonNull ImageView aliPaySelect, @NonNull TextView btnRecharge, @NonNull EditText edMoney,
      @NonNull TextView money100, @NonNull TextView money1000, @NonNull TextView money200,
      @NonNull TextView money2000, @NonNull TextView money50, @NonNull TextView money500,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvBalance,
      @NonNull LinearLayout wxPay, @NonNull ImageView wxPaySelect) {
    this.rootView = rootView;
    this.aliPay = aliPay;
    this.aliPaySelect = aliPaySelect;
    this.btnRecharge = btnRecharge;
    this.edMoney = edMoney;
    this.money100 = money100;
    this.money1000 = money1000;
    this.money200 = money200;
    this.money2000 = money2000;
    this.money50 = money50;
    this.money500 = money500;
    this.titleBar = titleBar;
    this.tvBalance = tvBalance;
    this.wxPay = wxPay;
    this.wxPaySelect = wxPaySelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no LayoutParams from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent still supplies
    // LayoutParams for the root while the addView below does the attaching; when attachToParent is
    // true, parent is dereferenced and must be non-null.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Written before each lookup so that, after a break, it still holds the ID of the view that
    // was not found.
    int id;
    // Every lookup breaks out of this labeled block on null, and only a full pass reaches the
    // return. Lookups run in ID order from ali_pay to wx_pay_select, so if ed_money and tv_balance
    // were both absent, the exception would name ed_money.
    missingId: {
      id = R.id.ali_pay;
      // findChildViewById searches the children of rootView and their descendants. Assigning its
      // generic result casts it, so a view of the wrong type under this ID throws
      // ClassCastException rather than returning null.
      LinearLayout aliPay = ViewBindings.findChildViewById(rootView, id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.ali_pay_select;
      ImageView aliPaySelect = ViewBindings.findChildViewById(rootView, id);
      if (aliPaySelect == null) {
        break missingId;
      }

      id = R.id.btn_recharge;
      TextView btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.ed_money;
      EditText edMoney = ViewBindings.findChildViewById(rootView, id);
      if (edMoney == null) {
        break missingId;
      }

      id = R.id.money_100;
      TextView money100 = ViewBindings.findChildViewById(rootView, id);
      if (money100 == null) {
        break missingId;
      }

      id = R.id.money_1000;
      TextView money1000 = ViewBindings.findChildViewById(rootView, id);
      if (money1000 == null) {
        break missingId;
      }

      id = R.id.money_200;
      TextView money200 = ViewBindings.findChildViewById(rootView, id);
      if (money200 == null) {
        break missingId;
      }

      id = R.id.money_2000;
      TextView money2000 = ViewBindings.findChildViewById(rootView, id);
      if (money2000 == null) {
        break missingId;
      }

      id = R.id.money_50;
      TextView money50 = ViewBindings.findChildViewById(rootView, id);
      if (money50 == null) {
        break missingId;
      }

      id = R.id.money_500;
      TextView money500 = ViewBindings.findChildViewById(rootView, id);
      if (money500 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View and handed to LayoutTitleBarBinding.bind; the binding that call
      // returns, not this view, is what gets stored.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.wx_pay;
      LinearLayout wxPay = ViewBindings.findChildViewById(rootView, id);
      if (wxPay == null) {
        break missingId;
      }

      id = R.id.wx_pay_select;
      ImageView wxPaySelect = ViewBindings.findChildViewById(rootView, id);
      if (wxPaySelect == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind receives a tree whose root is not a
      // LinearLayout, even when every child was found.
      return new ActivityWalletBinding((LinearLayout) rootView, aliPay, aliPaySelect, btnRecharge,
          edMoney, money100, money1000, money200, money2000, money50, money500, binding_titleBar,
          tvBalance, wxPay, wxPaySelect);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view fails here at bind time rather than later, when a field would first
    // be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
