/*
 * Binds the activity_my_income layout. It exposes three text views, a withdraw button and an
 * included title bar, plus two parallel sets for the income and invite lists. Each set has a tab,
 * tab text, indicator view, list container, refresh layout and RecyclerView. inflate builds the
 * tree and calls bind, which resolves all seventeen children by id in a fixed order, wraps the
 * title bar in a LayoutTitleBarBinding and throws on the first absent id. The binding holds no
 * logic, so any switching between the two lists is done by the caller through these references.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the views of R.layout.activity_my_income.
 */
public final class ActivityMyIncomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Income and invite fields come in matching sets: a LinearLayout list container, RecyclerView,
   * SmartRefreshLayout, tab LinearLayout, indicator View and tab TextView.
   */
  @NonNull
  public final LinearLayout incomeListLayout;

  @NonNull
  public final RecyclerView incomeRecyclerView;

  @NonNull
  public final SmartRefreshLayout incomeRefreshLayout;

  @NonNull
  public final LinearLayout incomeTab;

  /**
   * Typed as plain View, so only generic View operations such as visibility or background are
   * available without a cast.
   */
  @NonNull
  public final View incomeTabIndicator;

  @NonNull
  public final TextView incomeTabText;

  /**
   * incomeText stands apart from the income tab set; it is a separate TextView alongside
   * totalIncomeText and totalWithdrawText.
   */
  @NonNull
  public final TextView incomeText;

  @NonNull
  public final LinearLayout inviteListLayout;

  @NonNull
  public final RecyclerView inviteRecyclerView;

  @NonNull
  public final SmartRefreshLayout inviteRefreshLayout;

  @NonNull
  public final LinearLayout inviteTab;

  @NonNull
  public final View inviteTabIndicator;

  @NonNull
  public final TextView inviteTabText;

  /**
   * Nested binding for the included title bar; its own children are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView totalIncomeText;

  @NonNull
  public final TextView totalWithdrawText;

  /**
   * The withdraw control is a TextView, and its click handling is wired by the caller.
   */
  @NonNull
  public final TextView withdrawButton;

  /**
   * Takes eighteen arguments in the same order bind resolves them, which is alphabetical by id.
   * Swapping two views of the same type here would still compile but wire the wrong views.
   */
  public ActivityMyIncomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout incomeListLayout, @NonNull RecyclerView incomeRecyclerView,
      @NonNull SmartRefreshLayout incomeRefreshLayout, @NonNull LinearLayout incomeTab,
      @NonNull View incomeTabIndicator, @NonNull TextView incomeTabText,
      @NonNull TextView incomeText, @NonNull LinearLayout inviteListLayout,
      @NonNull RecyclerView inviteRecyclerView, @NonNull SmartRefreshLayout inviteRefreshLayout,
      @NonNull LinearLayout inviteTab, @NonNull View inviteTabIndicator,
      @NonNull TextView inviteTabText, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView totalIncomeText, @NonNull TextView totalWithdrawText,
      @NonNull TextView withdrawButton) {
    this.rootView = rootView;
    this.incomeListLayout = incomeListLayout;
    this.incomeRecyclerView = incomeRecyclerView;
    this.incomeRefreshLayout = incomeRefreshLayout;
    this.incomeTab = incomeTab;
    this.incomeTabIndicator = incomeTabIndicator;
    this.incomeTabText = incomeTabText;
    this.incomeText = incomeText;
    this.inviteListLayout = inviteListLayout;
    this.inviteRecyclerView = inviteRecyclerView;
    this.inviteRefreshLayout = inviteRefreshLayout;
    this.inviteTab = inviteTab;
    this.inviteTabIndicator = inviteTabIndicator;
    this.inviteTabText = inviteTabText;
    this.titleBar = titleBar;
    this.totalIncomeText = totalIncomeText;
    this.totalWithdrawText = totalWithdrawText;
    this.withdrawButton = withdrawButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is what bind receives; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_my_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyIncomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it naming the failing view. For example, if
    // invite_tab is absent, every income view has already been found and the error names
    // invite_tab.
    missingId: {
      id = R.id.income_list_layout;
      LinearLayout incomeListLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeListLayout == null) {
        break missingId;
      }

      id = R.id.income_recycler_view;
      RecyclerView incomeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (incomeRecyclerView == null) {
        break missingId;
      }

      id = R.id.income_refresh_layout;
      SmartRefreshLayout incomeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.income_tab;
      LinearLayout incomeTab = ViewBindings.findChildViewById(rootView, id);
      if (incomeTab == null) {
        break missingId;
      }

      // Declared as View, so the indicator may be any widget type; findChildViewById infers its
      // return type from this declaration.
      id = R.id.income_tab_indicator;
      View incomeTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (incomeTabIndicator == null) {
        break missingId;
      }

      id = R.id.income_tab_text;
      TextView incomeTabText = ViewBindings.findChildViewById(rootView, id);
      if (incomeTabText == null) {
        break missingId;
      }

      id = R.id.income_text;
      TextView incomeText = ViewBindings.findChildViewById(rootView, id);
      if (incomeText == null) {
        break missingId;
      }

      id = R.id.invite_list_layout;
      LinearLayout inviteListLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteListLayout == null) {
        break missingId;
      }

      id = R.id.invite_recycler_view;
      RecyclerView inviteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (inviteRecyclerView == null) {
        break missingId;
      }

      id = R.id.invite_refresh_layout;
      SmartRefreshLayout inviteRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteRefreshLayout == null) {
        break missingId;
      }

      id = R.id.invite_tab;
      LinearLayout inviteTab = ViewBindings.findChildViewById(rootView, id);
      if (inviteTab == null) {
        break missingId;
      }

      id = R.id.invite_tab_indicator;
      View inviteTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (inviteTabIndicator == null) {
        break missingId;
      }

      id = R.id.invite_tab_text;
      TextView inviteTabText = ViewBindings.findChildViewById(rootView, id);
      if (inviteTabText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is wrapped as soon as it is found, before the three remaining lookups. If
      // one of those fails, this nested binding is discarded when the exception is thrown.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.total_income_text;
      TextView totalIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (totalIncomeText == null) {
        break missingId;
      }

      id = R.id.total_withdraw_text;
      TextView totalWithdrawText = ViewBindings.findChildViewById(rootView, id);
      if (totalWithdrawText == null) {
        break missingId;
      }

      id = R.id.withdraw_button;
      TextView withdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast requires a LinearLayout root,
      // and binding_titleBar fills the titleBar slot.
      return new ActivityMyIncomeBinding((LinearLayout) rootView, incomeListLayout,
          incomeRecyclerView, incomeRefreshLayout, incomeTab, incomeTabIndicator, incomeTabText,
          incomeText, inviteListLayout, inviteRecyclerView, inviteRefreshLayout, inviteTab,
          inviteTabIndicator, inviteTabText, binding_titleBar, totalIncomeText, totalWithdrawText,
          withdrawButton);
    }
    // getResourceName turns the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
