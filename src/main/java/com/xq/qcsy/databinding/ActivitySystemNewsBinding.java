/*
 * Binds the activity_system_news layout: its LinearLayout root plus eight ids, the last of which,
 * title, is wrapped in a nested LayoutTitleBarBinding. Callers either inflate the layout, which
 * routes the new root through bind, or call bind on a tree they already hold. bind fills locals
 * one id at a time and constructs the binding only after all eight are found, so every field of a
 * returned object is non-null. A failed lookup skips the remaining ids and ends in a
 * NullPointerException naming the missing resource.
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

import com.xq.qcsy.R;

/**
 * Holds the views of R.layout.activity_system_news: the two tabs, their lists and the empty text.
 */
public final class ActivitySystemNewsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout newsLayout;

  @NonNull
  public final TextView newsLayoutText;

  /**
   * newsList and noticeList are two separate RecyclerView instances, each found by its own id.
   */
  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final TextView noticeLayoutText;

  @NonNull
  public final RecyclerView noticeList;

  /**
   * A nested binding for the view with id title, not a View.
   */
  @NonNull
  public final LayoutTitleBarBinding title;

  public ActivitySystemNewsBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyView,
      @NonNull LinearLayout newsLayout, @NonNull TextView newsLayoutText,
      @NonNull RecyclerView newsList, @NonNull LinearLayout noticeLayout,
      @NonNull TextView noticeLayoutText, @NonNull RecyclerView noticeList,
      @NonNull LayoutTitleBarBinding title) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.newsLayout = newsLayout;
    this.newsLayoutText = newsLayoutText;
    this.newsList = newsList;
    this.noticeLayout = noticeLayout;
    this.noticeLayoutText = noticeLayoutText;
    this.noticeList = noticeList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the result the layout root instead of the parent,
    // which is what bind must receive; attaching, if asked for, happens after.
    View root = inflater.inflate(R.layout.activity_system_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemNewsBinding bind(@NonNull View rootView) {
    int id;
    // If news_list is missing, id is R.id.news_list at the break and notice_layout,
    // notice_layout_text, notice_list and title are never looked up.
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.news_layout;
      LinearLayout newsLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsLayout == null) {
        break missingId;
      }

      id = R.id.news_layout_text;
      TextView newsLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (newsLayoutText == null) {
        break missingId;
      }

      id = R.id.news_list;
      RecyclerView newsList = ViewBindings.findChildViewById(rootView, id);
      if (newsList == null) {
        break missingId;
      }

      id = R.id.notice_layout;
      LinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.notice_layout_text;
      TextView noticeLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayoutText == null) {
        break missingId;
      }

      id = R.id.notice_list;
      RecyclerView noticeList = ViewBindings.findChildViewById(rootView, id);
      if (noticeList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs once the title view is known to exist and before the outer object is
      // built, so its result can go straight into the constructor.
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      // The cast requires a LinearLayout root; any other type throws ClassCastException here.
      return new ActivitySystemNewsBinding((LinearLayout) rootView, emptyView, newsLayout,
          newsLayoutText, newsList, noticeLayout, noticeLayoutText, noticeList, binding_title);
    }
    // getResourceName converts the failing id into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
