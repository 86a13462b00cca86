/*
 * Exposes the views of R.layout.activity_revenue_and_expenditure_records: the in and out
 * LinearLayout tabs, a plain View indicator for each, a RecyclerView, a SwipeRefreshLayout and a
 * nested title-bar binding. inflate builds the tree and passes its root to bind. bind finds the
 * seven children by ID in a fixed order and returns the binding only if none is missing. Otherwise
 * it throws a NullPointerException naming the first absent ID.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

/**
 * Holds the views of R.layout.activity_revenue_and_expenditure_records.
 */
public final class ActivityRevenueAndExpenditureRecordsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Kept as a plain View, so bind applies no widget-class cast to it and accepts any view type
   * under this ID.
   */
  @NonNull
  public final View inIndicator;

  @NonNull
  public final LinearLayout inTab;

  @NonNull
  public final View outIndicator;

  @NonNull
  public final LinearLayout outTab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LayoutTitleBarBinding title;

  public ActivityRevenueAndExpenditureRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull View inIndicator, @NonNull LinearLayout inTab, @NonNull View outIndicator,
      @NonNull LinearLayout outTab, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull LayoutTitleBarBinding title) {
    this.rootView = rootView;
    this.inIndicator = inIndicator;
    this.inTab = inTab;
    this.outIndicator = outIndicator;
    this.outTab = outTab;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRevenueAndExpenditureRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRevenueAndExpenditureRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create suitable layout params. Because the
    // inflater does not attach, it returns the layout root for bind. A null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_revenue_and_expenditure_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRevenueAndExpenditureRecordsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.in_indicator;
      View inIndicator = ViewBindings.findChildViewById(rootView, id);
      if (inIndicator == null) {
        break missingId;
      }

      id = R.id.in_tab;
      LinearLayout inTab = ViewBindings.findChildViewById(rootView, id);
      if (inTab == null) {
        break missingId;
      }

      id = R.id.out_indicator;
      View outIndicator = ViewBindings.findChildViewById(rootView, id);
      if (outIndicator == null) {
        break missingId;
      }

      id = R.id.out_tab;
      LinearLayout outTab = ViewBindings.findChildViewById(rootView, id);
      if (outTab == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // This refresh layout is the androidx SwipeRefreshLayout, not the SmartRefreshLayout used by
      // some sibling bindings. A view of another class here fails the cast with
      // ClassCastException.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);
      return new ActivityRevenueAndExpenditureRecordsBinding((LinearLayout) rootView, inIndicator,
          inTab, outIndicator, outTab, recyclerView, refreshLayout, binding_title);
    }
    // Reached only through a break, with id left at the failed lookup. For example, if out_tab is
    // missing after in_indicator, in_tab and out_indicator were found, the message names out_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
