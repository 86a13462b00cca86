/*
 * Binds R.layout.activity_withdraw into typed fields: six child views plus a LayoutTitleBarBinding
 * for the title bar. inflate creates the tree, optionally adds it to a parent, and passes the root
 * to bind. bind resolves each ID in turn and builds the binding only when all seven are found.
 * Otherwise it throws, naming the first missing ID.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

/**
 * Holds the views of R.layout.activity_withdraw.
 */
public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * Root LinearLayout of the layout; getRoot returns it for setContentView or a parent container.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnWithdraw;

  @NonNull
  public final EditText edMoney;

  @NonNull
  public final LinearLayout layoutSetAccount;

  /**
   * Only the reference is kept; bind sets no adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView rvDesc;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBalance;

  /**
   * Accepts references without validation; building through bind is what guarantees each one is
   * non-null.
   */
  public ActivityWithdrawBinding(@NonNull LinearLayout rootView, @NonNull TextView btnWithdraw,
      @NonNull EditText edMoney, @NonNull LinearLayout layoutSetAccount,
      @NonNull RecyclerView rvDesc, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvAll, @NonNull TextView tvBalance) {
    this.rootView = rootView;
    this.btnWithdraw = btnWithdraw;
    this.edMoney = edMoney;
    this.layoutSetAccount = layoutSetAccount;
    this.rvDesc = rvDesc;
    this.titleBar = titleBar;
    this.tvAll = tvAll;
    this.tvBalance = tvBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false gives the root layout parameters from
    // that parent, and leaves attaching to the addView below.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the message after a break names the view that
    // failed.
    int id;
    missingId: {
      // Lookups follow ID order, btn_withdraw through tv_balance; with layout_set_account and
      // tv_all both absent, the thrown message would name layout_set_account.
      id = R.id.btn_withdraw;
      TextView btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.ed_money;
      EditText edMoney = ViewBindings.findChildViewById(rootView, id);
      if (edMoney == null) {
        break missingId;
      }

      id = R.id.layout_set_account;
      LinearLayout layoutSetAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetAccount == null) {
        break missingId;
      }

      id = R.id.rv_desc;
      // The assignment casts the found view to RecyclerView, so a view of another type under
      // rv_desc throws ClassCastException here instead of yielding null.
      RecyclerView rvDesc = ViewBindings.findChildViewById(rootView, id);
      if (rvDesc == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Only the binding made from title_bar is kept; the bare View is not stored.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      return new ActivityWithdrawBinding((LinearLayout) rootView, btnWithdraw, edMoney,
          layoutSetAccount, rvDesc, binding_titleBar, tvAll, tvBalance);
    }
    // Reached only by a break from the block above; the numeric ID is converted to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
