/*
 * Binds the views of the activity_game_detil layout to typed fields: 33 child entries plus the
 * LinearLayout root. inflate hands the inflated root to bind, which checks each ID in field order
 * and builds the holder only when every lookup succeeds. The first missing ID breaks out and is
 * reported in a NullPointerException. Three IDs point at included layouts. For those, the found
 * View is passed to MoudleGameDetilActivityBinding.bind, MoudleGameDetilDetilBinding.bind or
 * MoudleGameDetilVipListBinding.bind, and the returned holder is stored instead of the View.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

/**
 * Holds the views of R.layout.activity_game_detil.
 */
public final class ActivityGameDetilBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to this type, so the layout's top element
   * must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView activity;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView detil;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final ImageView download;

  @NonNull
  public final TextView downloadBtn;

  /**
   * Holder of the included layout at R.id.game_activity. That layout's own views are reached
   * through it, not through this class.
   */
  @NonNull
  public final MoudleGameDetilActivityBinding gameActivity;

  /**
   * Holder of the included layout at R.id.game_detil, bound the same way.
   */
  @NonNull
  public final MoudleGameDetilDetilBinding gameDetil;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameOpenTime;

  @NonNull
  public final TextView gameTypeText;

  /**
   * Holder of the included layout at R.id.game_vip, bound like the other two.
   */
  @NonNull
  public final MoudleGameDetilVipListBinding gameVip;

  @NonNull
  public final LinearLayout guanzhu;

  @NonNull
  public final ImageView guanzhuImg;

  @NonNull
  public final TextView guanzhuText;

  @NonNull
  public final LinearLayout kefuLay;

  @NonNull
  public final RecyclerView loveGameList;

  @NonNull
  public final LinearLayout noPlatformGameLayout;

  @NonNull
  public final TextView openServiceText;

  @NonNull
  public final LinearLayout platformGameLayout;

  @NonNull
  public final TextView qiehuan;

  @NonNull
  public final TextView sameGameText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView secRecharge;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView tagOne;

  @NonNull
  public final TextView tagThree;

  @NonNull
  public final TextView tagTwo;

  @NonNull
  public final TextView unLockDiscount;

  @NonNull
  public final TextView vip;

  @NonNull
  public final LinearLayout youhuiquanLayout;

  @NonNull
  public final RecyclerView youhuiquanList;

  /**
   * Takes all 34 values in field order and stores them unchanged. Many share a type, TextView
   * above all, so reordering arguments here or in bind still compiles but wires views to the wrong
   * fields.
   */
  public ActivityGameDetilBinding(@NonNull LinearLayout rootView, @NonNull TextView activity,
      @NonNull ImageView back, @NonNull TextView detil, @NonNull TextView discountText,
      @NonNull ImageView download, @NonNull TextView downloadBtn,
      @NonNull MoudleGameDetilActivityBinding gameActivity,
      @NonNull MoudleGameDetilDetilBinding gameDetil, @NonNull ImageView gameIcon,
      @NonNull TextView gameName, @NonNull TextView gameOpenTime, @NonNull TextView gameTypeText,
      @NonNull MoudleGameDetilVipListBinding gameVip, @NonNull LinearLayout guanzhu,
      @NonNull ImageView guanzhuImg, @NonNull TextView guanzhuText, @NonNull LinearLayout kefuLay,
      @NonNull RecyclerView loveGameList, @NonNull LinearLayout noPlatformGameLayout,
      @NonNull TextView openServiceText, @NonNull LinearLayout platformGameLayout,
      @NonNull TextView qiehuan, @NonNull TextView sameGameText,
      @NonNull NestedScrollView scrollView, @NonNull TextView secRecharge,
      @NonNull ImageView share, @NonNull TextView tagOne, @NonNull TextView tagThree,
      @NonNull TextView tagTwo, @NonNull TextView unLockDiscount, @NonNull TextView vip,
      @NonNull LinearLayout youhuiquanLayout, @NonNull RecyclerView youhuiquanList) {
    this.rootView = rootView;
    this.activity = activity;
    this.back = back;
    this.detil = detil;
    this.discountText = discountText;
    this.download = download;
    this.downloadBtn = downloadBtn;
    this.gameActivity = gameActivity;
    this.gameDetil = gameDetil;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.gameOpenTime = gameOpenTime;
    this.gameTypeText = gameTypeText;
    this.gameVip = gameVip;
    this.guanzhu = guanzhu;
    this.guanzhuImg = guanzhuImg;
    this.guanzhuText = guanzhuText;
    this.kefuLay = kefuLay;
    this.loveGameList = loveGameList;
    this.noPlatformGameLayout = noPlatformGameLayout;
    this.openServiceText = openServiceText;
    this.platformGameLayout = platformGameLayout;
    this.qiehuan = qiehuan;
    this.sameGameText = sameGameText;
    this.scrollView = scrollView;
    this.secRecharge = secRecharge;
    this.share = share;
    this.tagOne = tagOne;
    this.tagThree = tagThree;
    this.tagTwo = tagTwo;
    this.unLockDiscount = unLockDiscount;
    this.vip = vip;
    this.youhuiquanLayout = youhuiquanLayout;
    this.youhuiquanList = youhuiquanList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameDetilBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so LayoutInflater does not apply the root's
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDetilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for LayoutParams. Attaching is left to addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_game_detil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView. If a required view is missing, the exception comes with the root already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGameDetilBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.activity;
      // findChildViewById returns the view as the declared variable type. A view of another class
      // at this ID throws a ClassCastException here, not a NullPointerException later.
      TextView activity = ViewBindings.findChildViewById(rootView, id);
      if (activity == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.detil;
      TextView detil = ViewBindings.findChildViewById(rootView, id);
      if (detil == null) {
        break missingId;
      }

      id = R.id.discountText;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.download_btn;
      TextView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.game_activity;
      // Kept as a plain View and passed to MoudleGameDetilActivityBinding.bind two lines down; the
      // View itself is not stored.
      View gameActivity = ViewBindings.findChildViewById(rootView, id);
      if (gameActivity == null) {
        break missingId;
      }
      MoudleGameDetilActivityBinding binding_gameActivity = MoudleGameDetilActivityBinding.bind(gameActivity);

      id = R.id.game_detil;
      // Same pattern for this include: the found View is only the input to
      // MoudleGameDetilDetilBinding.bind.
      View gameDetil = ViewBindings.findChildViewById(rootView, id);
      if (gameDetil == null) {
        break missingId;
      }
      MoudleGameDetilDetilBinding binding_gameDetil = MoudleGameDetilDetilBinding.bind(gameDetil);

      id = R.id.gameIcon;
      ImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.gameName;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.game_open_time;
      TextView gameOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (gameOpenTime == null) {
        break missingId;
      }

      id = R.id.gameTypeText;
      TextView gameTypeText = ViewBindings.findChildViewById(rootView, id);
      if (gameTypeText == null) {
        break missingId;
      }

      id = R.id.game_vip;
      // The third include takes the same two steps, so a missing R.id.game_vip stops binding
      // before any later ID is checked.
      View gameVip = ViewBindings.findChildViewById(rootView, id);
      if (gameVip == null) {
        break missingId;
      }
      MoudleGameDetilVipListBinding binding_gameVip = MoudleGameDetilVipListBinding.bind(gameVip);

      // Lookups go on in field order. When several views are absent, the exception names only the
      // earliest in this sequence.
      id = R.id.guanzhu;
      LinearLayout guanzhu = ViewBindings.findChildViewById(rootView, id);
      if (guanzhu == null) {
        break missingId;
      }

      id = R.id.guanzhu_img;
      ImageView guanzhuImg = ViewBindings.findChildViewById(rootView, id);
      if (guanzhuImg == null) {
        break missingId;
      }

      id = R.id.guanzhu_text;
      TextView guanzhuText = ViewBindings.findChildViewById(rootView, id);
      if (guanzhuText == null) {
        break missingId;
      }

      id = R.id.kefu_lay;
      LinearLayout kefuLay = ViewBindings.findChildViewById(rootView, id);
      if (kefuLay == null) {
        break missingId;
      }

      id = R.id.love_game_list;
      RecyclerView loveGameList = ViewBindings.findChildViewById(rootView, id);
      if (loveGameList == null) {
        break missingId;
      }

      id = R.id.noPlatformGameLayout;
      LinearLayout noPlatformGameLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPlatformGameLayout == null) {
        break missingId;
      }

      id = R.id.openServiceText;
      TextView openServiceText = ViewBindings.findChildViewById(rootView, id);
      if (openServiceText == null) {
        break missingId;
      }

      id = R.id.platformGameLayout;
      LinearLayout platformGameLayout = ViewBindings.findChildViewById(rootView, id);
      if (platformGameLayout == null) {
        break missingId;
      }

      id = R.id.qiehuan;
      TextView qiehuan = ViewBindings.findChildViewById(rootView, id);
      if (qiehuan == null) {
        break missingId;
      }

      id = R.id.sameGameText;
      TextView sameGameText = ViewBindings.findChildViewById(rootView, id);
      if (sameGameText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Typed as NestedScrollView, so the element at R.id.scrollView must be that class or a
      // subclass of it.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sec_recharge;
      TextView secRecharge = ViewBindings.findChildViewById(rootView, id);
      if (secRecharge == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tagOne;
      TextView tagOne = ViewBindings.findChildViewById(rootView, id);
      if (tagOne == null) {
        break missingId;
      }

      id = R.id.tagThree;
      TextView tagThree = ViewBindings.findChildViewById(rootView, id);
      if (tagThree == null) {
        break missingId;
      }

      id = R.id.tagTwo;
      TextView tagTwo = ViewBindings.findChildViewById(rootView, id);
      if (tagTwo == null) {
        break missingId;
      }

      id = R.id.un_lock_discount;
      TextView unLockDiscount = ViewBindings.findChildViewById(rootView, id);
      if (unLockDiscount == null) {
        break missingId;
      }

      id = R.id.vip;
      TextView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.youhuiquan_layout;
      LinearLayout youhuiquanLayout = ViewBindings.findChildViewById(rootView, id);
      if (youhuiquanLayout == null) {
        break missingId;
      }

      id = R.id.youhuiquan_list;
      // The last lookup. Reaching the return below means all 33 entries were found.
      RecyclerView youhuiquanList = ViewBindings.findChildViewById(rootView, id);
      if (youhuiquanList == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, with the three include holders in place of
      // their Views, and all of them are non-null here.
      return new ActivityGameDetilBinding((LinearLayout) rootView, activity, back, detil,
          discountText, download, downloadBtn, binding_gameActivity, binding_gameDetil, gameIcon,
          gameName, gameOpenTime, gameTypeText, binding_gameVip, guanzhu, guanzhuImg, guanzhuText,
          kefuLay, loveGameList, noPlatformGameLayout, openServiceText, platformGameLayout,
          qiehuan, sameGameText, scrollView, secRecharge, share, tagOne, tagThree, tagTwo,
          unLockDiscount, vip, youhuiquanLayout, youhuiquanList);
    }
    // getResourceName turns the ID left in id into a package:id/entry string, ending in id/tagTwo,
    // for example, when that TextView is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
