/*
 * Gives typed access to the search screen in R.layout.activity_search_history: back, clear and
 * delete image views, an EditText, a search TextView, a TagFlowLayout and a Banner. inflate builds
 * the tree and hands its root to bind. bind looks the seven children up by ID in a fixed order and
 * returns the binding only when all of them are present. This binding has no included title bar,
 * so no nested binding is built.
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
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the views of R.layout.activity_search_history.
 */
public final class ActivitySearchHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final ImageView deleteHistory;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final TextView search;

  /**
   * Library widget types such as this one and the Banner below are cast like platform views. The
   * layout must therefore declare these classes, or subclasses of them, under their IDs.
   */
  @NonNull
  public final TagFlowLayout searchHistory;

  @NonNull
  public final Banner searchHotListShu;

  public ActivitySearchHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView clearText, @NonNull ImageView deleteHistory, @NonNull EditText edSearch,
      @NonNull TextView search, @NonNull TagFlowLayout searchHistory,
      @NonNull Banner searchHotListShu) {
    this.rootView = rootView;
    this.back = back;
    this.clearText = clearText;
    this.deleteHistory = deleteHistory;
    this.edSearch = edSearch;
    this.search = search;
    this.searchHistory = searchHistory;
    this.searchHotListShu = searchHotListShu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root here because attachment is off. The manual addView
    // attaches it, and it requires a non-null parent when asked to.
    View root = inflater.inflate(R.layout.activity_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id naming the missing view. If both
    // back and search are absent, only back is reported because it is checked first.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clear_text;
      ImageView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.delete_history;
      ImageView deleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (deleteHistory == null) {
        break missingId;
      }

      id = R.id.ed_search;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_history;
      TagFlowLayout searchHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchHistory == null) {
        break missingId;
      }

      id = R.id.search_hot_list_shu;
      Banner searchHotListShu = ViewBindings.findChildViewById(rootView, id);
      if (searchHotListShu == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has passed.
      return new ActivitySearchHistoryBinding((LinearLayout) rootView, back, clearText,
          deleteHistory, edSearch, search, searchHistory, searchHotListShu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
