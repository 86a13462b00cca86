/*
 * Binds a fragment layout's two RecyclerViews, its search layout and text, and a
 * SmartRefreshLayout to typed fields. bind looks up five ids in a fixed order and throws a
 * NullPointerException naming the first absent one. On success, the root cast to LinearLayout is
 * what getRoot returns.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xq.qcsy.R;

public final class FragmentClassifyBinding implements ViewBinding {
  public final LinearLayout root;
  /**
   * Bound from R.id.clasify_text_list, while classifyList comes from R.id.classify_list; the two
   * ids differ by one letter, so layout edits must keep both exactly as spelled here.
   */
  public final RecyclerView textList;
  public final RecyclerView classifyList;
  public final LinearLayout searchLayout;
  public final TextView searchDescText;
  /**
   * Typed as SmartRefreshLayout, so the view under R.id.smart_refresh must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  public final SmartRefreshLayout refreshLayout;

  public FragmentClassifyBinding(LinearLayout root, RecyclerView textList, RecyclerView classifyList,
                                 LinearLayout searchLayout, TextView searchDescText,
                                 SmartRefreshLayout refreshLayout) {
    this.root = root;
    this.textList = textList;
    this.classifyList = classifyList;
    this.searchLayout = searchLayout;
    this.searchDescText = searchDescText;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentClassifyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.clasify_text_list;
      RecyclerView textList = ViewBindings.findChildViewById(rootView, id);
      if (textList == null) {
        break missingId;
      }

      id = R.id.classify_list;
      RecyclerView classifyList = ViewBindings.findChildViewById(rootView, id);
      if (classifyList == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_desc;
      TextView searchDescText = ViewBindings.findChildViewById(rootView, id);
      if (searchDescText == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // All five views were found; nothing here checks how they are nested, only that each exists
      // under rootView.
      return new FragmentClassifyBinding((LinearLayout) rootView, textList, classifyList, searchLayout,
          searchDescText, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
