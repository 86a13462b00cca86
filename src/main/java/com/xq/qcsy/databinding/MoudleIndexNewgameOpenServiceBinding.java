/*
 * Gives typed access to a LinearLayout root and eight children. Among them are two LinearLayout,
 * TextView and View groups whose ids start with jijiang and today, plus a RecyclerView and a
 * SmartRefreshLayout. bind searches each id under the supplied root in alphabetical order and
 * stops at the first one that yields null. On success the cast root and all eight views go to the
 * constructor, which stores them in final fields.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xq.qcsy.R;

public final class MoudleIndexNewgameOpenServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout jijiangOpen;

  @NonNull
  public final TextView jijiangText;

  /**
   * Declared as plain View, so the lookup for jijiang_view accepts any view type and can fail only
   * when the view is absent.
   */
  @NonNull
  public final View jijiangView;

  @NonNull
  public final RecyclerView openGameList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final LinearLayout todayOpen;

  @NonNull
  public final TextView todayText;

  @NonNull
  public final View todayView;

  /**
   * Several parameters share a type, such as jijiangOpen and todayOpen as LinearLayouts. A swapped
   * argument would still compile but wire the wrong views, so the order in bind's return call is
   * what keeps each field paired with its view.
   */
  public MoudleIndexNewgameOpenServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout jijiangOpen, @NonNull TextView jijiangText,
      @NonNull View jijiangView, @NonNull RecyclerView openGameList,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull LinearLayout todayOpen,
      @NonNull TextView todayText, @NonNull View todayView) {
    this.rootView = rootView;
    this.jijiangOpen = jijiangOpen;
    this.jijiangText = jijiangText;
    this.jijiangView = jijiangView;
    this.openGameList = openGameList;
    this.smartRefresh = smartRefresh;
    this.todayOpen = todayOpen;
    this.todayText = todayText;
    this.todayView = todayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoudleIndexNewgameOpenServiceBinding bind(@NonNull View rootView) {
    // Worked case: if smart_refresh is absent, the four earlier lookups succeed and id is left at
    // R.id.smart_refresh when the break fires. today_open, today_text and today_view are then
    // never searched.
    int id;
    missingId: {
      id = R.id.jijiang_open;
      LinearLayout jijiangOpen = ViewBindings.findChildViewById(rootView, id);
      if (jijiangOpen == null) {
        break missingId;
      }

      id = R.id.jijiang_text;
      TextView jijiangText = ViewBindings.findChildViewById(rootView, id);
      if (jijiangText == null) {
        break missingId;
      }

      id = R.id.jijiang_view;
      View jijiangView = ViewBindings.findChildViewById(rootView, id);
      if (jijiangView == null) {
        break missingId;
      }

      id = R.id.open_game_list;
      RecyclerView openGameList = ViewBindings.findChildViewById(rootView, id);
      if (openGameList == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.today_open;
      LinearLayout todayOpen = ViewBindings.findChildViewById(rootView, id);
      if (todayOpen == null) {
        break missingId;
      }

      id = R.id.today_text;
      TextView todayText = ViewBindings.findChildViewById(rootView, id);
      if (todayText == null) {
        break missingId;
      }

      // today_view is the last required id, so reaching the return means all eight lookups found a
      // view.
      id = R.id.today_view;
      View todayView = ViewBindings.findChildViewById(rootView, id);
      if (todayView == null) {
        break missingId;
      }

      return new MoudleIndexNewgameOpenServiceBinding((LinearLayout) rootView, jijiangOpen,
          jijiangText, jijiangView, openGameList, smartRefresh, todayOpen, todayText, todayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
