/*
 * Binds the fragment_personal layout: a LinearLayout root and twenty-four descendant views, among
 * them TextViews, ImageViews, LinearLayouts, a RecyclerView, a ProgressBar, a NestedScrollView and
 * a FrameLayout. The inflate overloads inflate the layout and pass its root to bind. bind resolves
 * every child in a fixed order through ViewBindings.findChildViewById and stops at the first one
 * not found. The holder is built only after all twenty-four lookups succeed, so every public field
 * of a bound instance refers to a live view.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

public final class FragmentPersonalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final TextView alDownload;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView balanceAmount;

  @NonNull
  public final LinearLayout coupon;

  @NonNull
  public final TextView customerService;

  @NonNull
  public final TextView downloading;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView followGame;

  @NonNull
  public final RecyclerView gameList;

  @NonNull
  public final TextView incomeAmount;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final ProgressBar levelProgress;

  @NonNull
  public final TextView messageCount;

  @NonNull
  public final LinearLayout myIncome;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView rechargeRecord;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final ImageView shareBanner;

  @NonNull
  public final FrameLayout systemNews;

  @NonNull
  public final TextView vipDetail;

  @NonNull
  public final LinearLayout wallet;

  /**
   * Stores each argument without any check, so the non-null guarantee comes only from bind, not
   * from this constructor. Arguments follow the same order as the lookups in bind.
   */
  public FragmentPersonalBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutUs,
      @NonNull TextView alDownload, @NonNull ImageView avatar, @NonNull TextView balanceAmount,
      @NonNull LinearLayout coupon, @NonNull TextView customerService,
      @NonNull TextView downloading, @NonNull LinearLayout emptyView, @NonNull TextView followGame,
      @NonNull RecyclerView gameList, @NonNull TextView incomeAmount, @NonNull ImageView levelIcon,
      @NonNull ProgressBar levelProgress, @NonNull TextView messageCount,
      @NonNull LinearLayout myIncome, @NonNull TextView nickname, @NonNull TextView rechargeRecord,
      @NonNull TextView scoreText, @NonNull NestedScrollView scrollView, @NonNull ImageView setting,
      @NonNull ImageView shareBanner, @NonNull FrameLayout systemNews, @NonNull TextView vipDetail,
      @NonNull LinearLayout wallet) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.alDownload = alDownload;
    this.avatar = avatar;
    this.balanceAmount = balanceAmount;
    this.coupon = coupon;
    this.customerService = customerService;
    this.downloading = downloading;
    this.emptyView = emptyView;
    this.followGame = followGame;
    this.gameList = gameList;
    this.incomeAmount = incomeAmount;
    this.levelIcon = levelIcon;
    this.levelProgress = levelProgress;
    this.messageCount = messageCount;
    this.myIncome = myIncome;
    this.nickname = nickname;
    this.rechargeRecord = rechargeRecord;
    this.scoreText = scoreText;
    this.scrollView = scrollView;
    this.setting = setting;
    this.shareBanner = shareBanner;
    this.systemNews = systemNews;
    this.vipDetail = vipDetail;
    this.wallet = wallet;
  }

  /**
   * Returns the LinearLayout root rather than a plain View, so callers get the concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout_ attributes have nothing to resolve
    // against and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than parent. parent only
    // shapes layout params, and attaching is done by hand below. If attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup. A break leaves it pointing at the first missing view,
    // which the exception below reports.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. If about_us and wallet are both
      // absent, only about_us is reported.
      id = R.id.about_us;
      TextView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.al_download;
      TextView alDownload = ViewBindings.findChildViewById(rootView, id);
      if (alDownload == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.balance_amount;
      TextView balanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (balanceAmount == null) {
        break missingId;
      }

      // Each result's type is inferred from its variable. If the view found with this id is not a
      // LinearLayout, a ClassCastException is raised rather than a null result.
      id = R.id.coupon;
      LinearLayout coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.customer_service;
      TextView customerService = ViewBindings.findChildViewById(rootView, id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.downloading;
      TextView downloading = ViewBindings.findChildViewById(rootView, id);
      if (downloading == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // This id and R.id.scrollView use camelCase entry names, so an error for them shows that
      // spelling, ending in id/followGame or id/scrollView.
      id = R.id.followGame;
      TextView followGame = ViewBindings.findChildViewById(rootView, id);
      if (followGame == null) {
        break missingId;
      }

      // findChildViewById searches inside rootView's children and never matches the root itself,
      // so this RecyclerView must be a descendant of the root.
      id = R.id.game_list;
      RecyclerView gameList = ViewBindings.findChildViewById(rootView, id);
      if (gameList == null) {
        break missingId;
      }

      id = R.id.income_amount;
      TextView incomeAmount = ViewBindings.findChildViewById(rootView, id);
      if (incomeAmount == null) {
        break missingId;
      }

      id = R.id.level_icon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.level_progress;
      ProgressBar levelProgress = ViewBindings.findChildViewById(rootView, id);
      if (levelProgress == null) {
        break missingId;
      }

      id = R.id.message_count;
      TextView messageCount = ViewBindings.findChildViewById(rootView, id);
      if (messageCount == null) {
        break missingId;
      }

      id = R.id.my_income;
      LinearLayout myIncome = ViewBindings.findChildViewById(rootView, id);
      if (myIncome == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.recharge_record;
      TextView rechargeRecord = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRecord == null) {
        break missingId;
      }

      id = R.id.score_text;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.share_banner;
      ImageView shareBanner = ViewBindings.findChildViewById(rootView, id);
      if (shareBanner == null) {
        break missingId;
      }

      id = R.id.system_news;
      FrameLayout systemNews = ViewBindings.findChildViewById(rootView, id);
      if (systemNews == null) {
        break missingId;
      }

      id = R.id.vip_detail;
      TextView vipDetail = ViewBindings.findChildViewById(rootView, id);
      if (vipDetail == null) {
        break missingId;
      }

      // Last lookup. Once it succeeds, all twenty-four children are known to be non-null.
      id = R.id.wallet;
      LinearLayout wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after every child was already found.
      return new FragmentPersonalBinding((LinearLayout) rootView, aboutUs, alDownload, avatar,
          balanceAmount, coupon, customerService, downloading, emptyView, followGame, gameList,
          incomeAmount, levelIcon, levelProgress, messageCount, myIncome, nickname, rechargeRecord,
          scoreText, scrollView, setting, shareBanner, systemNews, vipDetail, wallet);
    }
    // getResourceName turns the saved id into package:type/entry form. For a missing wallet view,
    // the message ends with id/wallet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
