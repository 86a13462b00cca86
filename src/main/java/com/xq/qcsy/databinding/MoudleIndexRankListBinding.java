/*
 * Binds a ranking layout: a LinearLayout root with a RecyclerView under rank_list and three
 * same-shaped groups, guanjun, jijun and yajun. Each group is a FrameLayout with a discount
 * TextView, an ImageView, a name TextView and a type TextView. bind looks up all sixteen children
 * below the root in alphabetical order and fails fast on the first absent id. It then casts the
 * root and passes everything to the constructor, whose final public fields callers read directly.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

public final class MoudleIndexRankListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout guanjun;

  @NonNull
  public final TextView guanjunDiscount;

  @NonNull
  public final ImageView guanjunImg;

  @NonNull
  public final TextView guanjunName;

  @NonNull
  public final TextView guanjunType;

  @NonNull
  public final FrameLayout jijun;

  @NonNull
  public final TextView jijunDiscount;

  @NonNull
  public final ImageView jijunImg;

  @NonNull
  public final TextView jijunName;

  @NonNull
  public final TextView jijunType;

  @NonNull
  public final RecyclerView rankList;

  @NonNull
  public final FrameLayout yajun;

  @NonNull
  public final TextView yajunDiscount;

  @NonNull
  public final ImageView yajunImg;

  @NonNull
  public final TextView yajunName;

  @NonNull
  public final TextView yajunType;

  /**
   * There are seventeen parameters in a fixed order. Each group repeats the FrameLayout, TextView,
   * ImageView, TextView, TextView pattern, so swapping two groups' arguments would still compile.
   * The order in bind's return call is what keeps each field paired with its view.
   */
  public MoudleIndexRankListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout guanjun, @NonNull TextView guanjunDiscount,
      @NonNull ImageView guanjunImg, @NonNull TextView guanjunName, @NonNull TextView guanjunType,
      @NonNull FrameLayout jijun, @NonNull TextView jijunDiscount, @NonNull ImageView jijunImg,
      @NonNull TextView jijunName, @NonNull TextView jijunType, @NonNull RecyclerView rankList,
      @NonNull FrameLayout yajun, @NonNull TextView yajunDiscount, @NonNull ImageView yajunImg,
      @NonNull TextView yajunName, @NonNull TextView yajunType) {
    this.rootView = rootView;
    this.guanjun = guanjun;
    this.guanjunDiscount = guanjunDiscount;
    this.guanjunImg = guanjunImg;
    this.guanjunName = guanjunName;
    this.guanjunType = guanjunType;
    this.jijun = jijun;
    this.jijunDiscount = jijunDiscount;
    this.jijunImg = jijunImg;
    this.jijunName = jijunName;
    this.jijunType = jijunType;
    this.rankList = rankList;
    this.yajun = yajun;
    this.yajunDiscount = yajunDiscount;
    this.yajunImg = yajunImg;
    this.yajunName = yajunName;
    this.yajunType = yajunType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoudleIndexRankListBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: with guanjun, guanjun_discount and guanjun_img present but guanjun_name absent,
    // three lookups succeed. The fourth breaks out with id equal to R.id.guanjun_name, and the
    // remaining twelve ids are not checked.
    missingId: {
      id = R.id.guanjun;
      FrameLayout guanjun = ViewBindings.findChildViewById(rootView, id);
      if (guanjun == null) {
        break missingId;
      }

      id = R.id.guanjun_discount;
      TextView guanjunDiscount = ViewBindings.findChildViewById(rootView, id);
      if (guanjunDiscount == null) {
        break missingId;
      }

      id = R.id.guanjun_img;
      ImageView guanjunImg = ViewBindings.findChildViewById(rootView, id);
      if (guanjunImg == null) {
        break missingId;
      }

      id = R.id.guanjun_name;
      TextView guanjunName = ViewBindings.findChildViewById(rootView, id);
      if (guanjunName == null) {
        break missingId;
      }

      id = R.id.guanjun_type;
      TextView guanjunType = ViewBindings.findChildViewById(rootView, id);
      if (guanjunType == null) {
        break missingId;
      }

      // The jijun group starts here. Its five lookups mirror the guanjun ones, and each can end
      // the search the same way.
      id = R.id.jijun;
      FrameLayout jijun = ViewBindings.findChildViewById(rootView, id);
      if (jijun == null) {
        break missingId;
      }

      id = R.id.jijun_discount;
      TextView jijunDiscount = ViewBindings.findChildViewById(rootView, id);
      if (jijunDiscount == null) {
        break missingId;
      }

      id = R.id.jijun_img;
      ImageView jijunImg = ViewBindings.findChildViewById(rootView, id);
      if (jijunImg == null) {
        break missingId;
      }

      id = R.id.jijun_name;
      TextView jijunName = ViewBindings.findChildViewById(rootView, id);
      if (jijunName == null) {
        break missingId;
      }

      id = R.id.jijun_type;
      TextView jijunType = ViewBindings.findChildViewById(rootView, id);
      if (jijunType == null) {
        break missingId;
      }

      // rank_list is checked between the jijun and yajun groups. The lookup order affects only
      // which id is reported when several are missing.
      id = R.id.rank_list;
      RecyclerView rankList = ViewBindings.findChildViewById(rootView, id);
      if (rankList == null) {
        break missingId;
      }

      id = R.id.yajun;
      FrameLayout yajun = ViewBindings.findChildViewById(rootView, id);
      if (yajun == null) {
        break missingId;
      }

      id = R.id.yajun_discount;
      TextView yajunDiscount = ViewBindings.findChildViewById(rootView, id);
      if (yajunDiscount == null) {
        break missingId;
      }

      id = R.id.yajun_img;
      ImageView yajunImg = ViewBindings.findChildViewById(rootView, id);
      if (yajunImg == null) {
        break missingId;
      }

      id = R.id.yajun_name;
      TextView yajunName = ViewBindings.findChildViewById(rootView, id);
      if (yajunName == null) {
        break missingId;
      }

      id = R.id.yajun_type;
      TextView yajunType = ViewBindings.findChildViewById(rootView, id);
      if (yajunType == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view. The cast of the root to LinearLayout
      // can still throw ClassCastException.
      return new MoudleIndexRankListBinding((LinearLayout) rootView, guanjun, guanjunDiscount,
          guanjunImg, guanjunName, guanjunType, jijun, jijunDiscount, jijunImg, jijunName,
          jijunType, rankList, yajun, yajunDiscount, yajunImg, yajunName, yajunType);
    }
    // The id arriving here is whichever lookup failed first, and getResourceName renders it as
    // package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
