/*
 * Binds a LinearLayout root and nineteen children: seven LinearLayouts, three ImageViews, the four
 * TextViews day, hour, minute and second, two RecyclerViews, a Banner, a CustomGridView and a
 * NestedScrollView. bind looks up each id below the root in alphabetical order and stops at the
 * first one that is absent. That id becomes a NullPointerException carrying its resource name.
 * When all are found, the cast root and the nineteen views go to the constructor, which stores
 * them in final fields for callers to use directly.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;
import com.xq.qcsy.view.CustomGridView;
import com.youth.banner.Banner;

public final class MoudleIndexRecommendListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * CustomGridView comes from the app's own view package. The lookup assigns straight to that
   * type, so a different view type under classify_list fails with ClassCastException.
   */
  @NonNull
  public final CustomGridView classifyList;

  @NonNull
  public final LinearLayout customerService;

  @NonNull
  public final TextView day;

  @NonNull
  public final LinearLayout discountGame;

  @NonNull
  public final RecyclerView discountGameList;

  @NonNull
  public final ImageView discountLeft;

  @NonNull
  public final LinearLayout elseMore;

  @NonNull
  public final TextView hour;

  @NonNull
  public final RecyclerView indexList;

  @NonNull
  public final LinearLayout layoutRecommend;

  @NonNull
  public final TextView minute;

  @NonNull
  public final LinearLayout newRead;

  @NonNull
  public final LinearLayout quickRecharge;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView second;

  @NonNull
  public final LinearLayout smallGame;

  @NonNull
  public final ImageView smallGameGif;

  @NonNull
  public final ImageView smallGameImg;

  /**
   * There are twenty parameters in a fixed order. Several share a type (seven LinearLayouts, four
   * TextViews, three ImageViews, two RecyclerViews), so a misordered call would compile yet bind
   * the wrong views. bind's return call is what keeps them aligned.
   */
  public MoudleIndexRecommendListBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull CustomGridView classifyList, @NonNull LinearLayout customerService,
      @NonNull TextView day, @NonNull LinearLayout discountGame,
      @NonNull RecyclerView discountGameList, @NonNull ImageView discountLeft,
      @NonNull LinearLayout elseMore, @NonNull TextView hour, @NonNull RecyclerView indexList,
      @NonNull LinearLayout layoutRecommend, @NonNull TextView minute,
      @NonNull LinearLayout newRead, @NonNull LinearLayout quickRecharge,
      @NonNull NestedScrollView scrollView, @NonNull TextView second,
      @NonNull LinearLayout smallGame, @NonNull ImageView smallGameGif,
      @NonNull ImageView smallGameImg) {
    this.rootView = rootView;
    this.banner = banner;
    this.classifyList = classifyList;
    this.customerService = customerService;
    this.day = day;
    this.discountGame = discountGame;
    this.discountGameList = discountGameList;
    this.discountLeft = discountLeft;
    this.elseMore = elseMore;
    this.hour = hour;
    this.indexList = indexList;
    this.layoutRecommend = layoutRecommend;
    this.minute = minute;
    this.newRead = newRead;
    this.quickRecharge = quickRecharge;
    this.scrollView = scrollView;
    this.second = second;
    this.smallGame = smallGame;
    this.smallGameGif = smallGameGif;
    this.smallGameImg = smallGameImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoudleIndexRecommendListBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if discount_left is missing, the first six lookups succeed. The seventh sets id
    // to R.id.discount_left and breaks, and the last twelve ids are skipped.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.classify_list;
      CustomGridView classifyList = ViewBindings.findChildViewById(rootView, id);
      if (classifyList == null) {
        break missingId;
      }

      id = R.id.customer_service;
      LinearLayout customerService = ViewBindings.findChildViewById(rootView, id);
      if (customerService == null) {
        break missingId;
      }

      // day, hour, minute and second are looked up separately and are not adjacent in the order,
      // because lookups follow the id names alphabetically. Each of them is required.
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.discount_game;
      LinearLayout discountGame = ViewBindings.findChildViewById(rootView, id);
      if (discountGame == null) {
        break missingId;
      }

      // discount_game and discount_game_list are distinct ids, one a LinearLayout and one a
      // RecyclerView. If either is missing, the message names that exact id.
      id = R.id.discount_game_list;
      RecyclerView discountGameList = ViewBindings.findChildViewById(rootView, id);
      if (discountGameList == null) {
        break missingId;
      }

      id = R.id.discount_left;
      ImageView discountLeft = ViewBindings.findChildViewById(rootView, id);
      if (discountLeft == null) {
        break missingId;
      }

      id = R.id.else_more;
      LinearLayout elseMore = ViewBindings.findChildViewById(rootView, id);
      if (elseMore == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.index_list;
      RecyclerView indexList = ViewBindings.findChildViewById(rootView, id);
      if (indexList == null) {
        break missingId;
      }

      id = R.id.layout_recommend;
      LinearLayout layoutRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommend == null) {
        break missingId;
      }

      id = R.id.minute;
      TextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.new_read;
      LinearLayout newRead = ViewBindings.findChildViewById(rootView, id);
      if (newRead == null) {
        break missingId;
      }

      id = R.id.quick_recharge;
      LinearLayout quickRecharge = ViewBindings.findChildViewById(rootView, id);
      if (quickRecharge == null) {
        break missingId;
      }

      // Unlike the other ids in this method, R.id.scrollView is camelCase, and it is referenced in
      // exactly that form.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.small_game;
      LinearLayout smallGame = ViewBindings.findChildViewById(rootView, id);
      if (smallGame == null) {
        break missingId;
      }

      id = R.id.small_game_gif;
      ImageView smallGameGif = ViewBindings.findChildViewById(rootView, id);
      if (smallGameGif == null) {
        break missingId;
      }

      // small_game_img is the last lookup, so passing this check means all nineteen children were
      // found.
      id = R.id.small_game_img;
      ImageView smallGameImg = ViewBindings.findChildViewById(rootView, id);
      if (smallGameImg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. A root of any other type throws ClassCastException
      // even though every child was found.
      return new MoudleIndexRecommendListBinding((LinearLayout) rootView, banner, classifyList,
          customerService, day, discountGame, discountGameList, discountLeft, elseMore, hour,
          indexList, layoutRecommend, minute, newRead, quickRecharge, scrollView, second,
          smallGame, smallGameGif, smallGameImg);
    }
    // Only the first absent id is reported. Any later missing ids show up only on a later bind
    // call, once that one exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
