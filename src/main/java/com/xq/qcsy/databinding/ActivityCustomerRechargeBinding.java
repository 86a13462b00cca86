/*
 * Holds typed references to the views of the activity_customer_recharge layout so callers reach
 * them without repeated ID lookups. Either inflate overload builds the tree from that layout and
 * hands its root to bind. bind looks up each of the 32 required child IDs, wraps the included
 * title view in a LayoutTitleBarBinding, and passes everything to the constructor; a caller with
 * an already inflated tree can call bind directly. bind stops at the first ID it cannot find and
 * throws, so an instance only exists when every lookup succeeded. All fields are final and set
 * once in the constructor.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

public final class ActivityCustomerRechargeBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. bind casts the view it is given to
   * RelativeLayout, so the layout's top element must be a RelativeLayout; otherwise bind throws
   * ClassCastException, and only after all child lookups have passed.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ali;

  @NonNull
  public final ImageView aliImg;

  @NonNull
  public final ImageView aliTop;

  @NonNull
  public final LinearLayout beizhuLayout;

  /**
   * Held as a plain View, so any view type under beizhu_line satisfies the lookup in bind.
   */
  @NonNull
  public final View beizhuLine;

  @NonNull
  public final RelativeLayout blance;

  @NonNull
  public final ImageView blanceImg;

  @NonNull
  public final ImageView blanceTop;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final LinearLayout coupon;

  @NonNull
  public final TextView couponMoneyText;

  @NonNull
  public final TextView couponSize;

  @NonNull
  public final ImageView descImg;

  @NonNull
  public final TextView discountMoney;

  /**
   * The only EditText here. If the view under ed_desc is some other type, the assignment in bind
   * throws ClassCastException instead of taking the missing-ID path.
   */
  @NonNull
  public final EditText edDesc;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final FrameLayout frameInputBottom;

  @NonNull
  public final FrameLayout frameSelectPay;

  @NonNull
  public final TextView gameDiscount;

  @NonNull
  public final RelativeLayout gameInfo;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView moneyInfo;

  @NonNull
  public final LinearLayout moneyLayout;

  @NonNull
  public final TextView moneyReal;

  @NonNull
  public final TextView recharge;

  /**
   * A nested binding rather than a View. bind finds the view with ID title and passes it to
   * LayoutTitleBarBinding.bind, so the title bar's own children are reached through this object.
   */
  @NonNull
  public final LayoutTitleBarBinding title;

  @NonNull
  public final FrameLayout titleFrame;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final RelativeLayout wechat;

  @NonNull
  public final ImageView wechatImg;

  /**
   * Stores each argument unchanged, with no null check and no lookup. bind is the path that
   * verifies every view exists before calling this, so a direct caller must supply matching views
   * itself.
   */
  public ActivityCustomerRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ali, @NonNull ImageView aliImg, @NonNull ImageView aliTop,
      @NonNull LinearLayout beizhuLayout, @NonNull View beizhuLine, @NonNull RelativeLayout blance,
      @NonNull ImageView blanceImg, @NonNull ImageView blanceTop,
      @NonNull RelativeLayout bottomLayout, @NonNull LinearLayout coupon,
      @NonNull TextView couponMoneyText, @NonNull TextView couponSize, @NonNull ImageView descImg,
      @NonNull TextView discountMoney, @NonNull EditText edDesc, @NonNull RelativeLayout emptyView,
      @NonNull FrameLayout frameInputBottom, @NonNull FrameLayout frameSelectPay,
      @NonNull TextView gameDiscount, @NonNull RelativeLayout gameInfo,
      @NonNull TextView gameName, @NonNull ImageView img, @NonNull TextView money,
      @NonNull TextView moneyInfo, @NonNull LinearLayout moneyLayout,
      @NonNull TextView moneyReal, @NonNull TextView recharge, @NonNull LayoutTitleBarBinding title,
      @NonNull FrameLayout titleFrame, @NonNull ImageView titleImg, @NonNull RelativeLayout wechat,
      @NonNull ImageView wechatImg) {
    this.rootView = rootView;
    this.ali = ali;
    this.aliImg = aliImg;
    this.aliTop = aliTop;
    this.beizhuLayout = beizhuLayout;
    this.beizhuLine = beizhuLine;
    this.blance = blance;
    this.blanceImg = blanceImg;
    this.blanceTop = blanceTop;
    this.bottomLayout = bottomLayout;
    this.coupon = coupon;
    this.couponMoneyText = couponMoneyText;
    this.couponSize = couponSize;
    this.descImg = descImg;
    this.discountMoney = discountMoney;
    this.edDesc = edDesc;
    this.emptyView = emptyView;
    this.frameInputBottom = frameInputBottom;
    this.frameSelectPay = frameSelectPay;
    this.gameDiscount = gameDiscount;
    this.gameInfo = gameInfo;
    this.gameName = gameName;
    this.img = img;
    this.money = money;
    this.moneyInfo = moneyInfo;
    this.moneyLayout = moneyLayout;
    this.moneyReal = moneyReal;
    this.recharge = recharge;
    this.title = title;
    this.titleFrame = titleFrame;
    this.titleImg = titleImg;
    this.wechat = wechat;
    this.wechatImg = wechatImg;
  }

  /**
   * Satisfies ViewBinding by returning the root stored at construction, typed as RelativeLayout so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment. The caller must then place getRoot()
   * into a window or container itself.
   */
  @NonNull
  public static ActivityCustomerRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so parent only supplies
    // layout params here. The tree is complete before it is added, and bind runs on the same root
    // either way.
    View root = inflater.inflate(R.layout.activity_customer_recharge, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException, so parent
    // is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerRechargeBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a break leaves the labeled block, it still holds the ID
    // that failed.
    int id;
    // Labeled block serving as the single exit for every failed lookup. The normal path returns
    // from inside it, and only a break reaches the code after it.
    missingId: {
      // Lookups run in alphabetical order of ID name, from ali to wechat_img, and the first
      // failure stops the scan. If both coupon and wechat are missing, for example, the error
      // names coupon.
      id = R.id.ali;
      RelativeLayout ali = ViewBindings.findChildViewById(rootView, id);
      if (ali == null) {
        break missingId;
      }

      id = R.id.ali_img;
      ImageView aliImg = ViewBindings.findChildViewById(rootView, id);
      if (aliImg == null) {
        break missingId;
      }

      id = R.id.ali_top;
      ImageView aliTop = ViewBindings.findChildViewById(rootView, id);
      if (aliTop == null) {
        break missingId;
      }

      id = R.id.beizhu_layout;
      LinearLayout beizhuLayout = ViewBindings.findChildViewById(rootView, id);
      if (beizhuLayout == null) {
        break missingId;
      }

      id = R.id.beizhu_line;
      View beizhuLine = ViewBindings.findChildViewById(rootView, id);
      if (beizhuLine == null) {
        break missingId;
      }

      id = R.id.blance;
      RelativeLayout blance = ViewBindings.findChildViewById(rootView, id);
      if (blance == null) {
        break missingId;
      }

      id = R.id.blance_img;
      ImageView blanceImg = ViewBindings.findChildViewById(rootView, id);
      if (blanceImg == null) {
        break missingId;
      }

      id = R.id.blance_top;
      ImageView blanceTop = ViewBindings.findChildViewById(rootView, id);
      if (blanceTop == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.coupon;
      LinearLayout coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.coupon_money_text;
      TextView couponMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (couponMoneyText == null) {
        break missingId;
      }

      id = R.id.coupon_size;
      TextView couponSize = ViewBindings.findChildViewById(rootView, id);
      if (couponSize == null) {
        break missingId;
      }

      id = R.id.desc_img;
      ImageView descImg = ViewBindings.findChildViewById(rootView, id);
      if (descImg == null) {
        break missingId;
      }

      id = R.id.discount_money;
      TextView discountMoney = ViewBindings.findChildViewById(rootView, id);
      if (discountMoney == null) {
        break missingId;
      }

      id = R.id.ed_desc;
      EditText edDesc = ViewBindings.findChildViewById(rootView, id);
      if (edDesc == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.frame_input_bottom;
      FrameLayout frameInputBottom = ViewBindings.findChildViewById(rootView, id);
      if (frameInputBottom == null) {
        break missingId;
      }

      id = R.id.frame_select_pay;
      FrameLayout frameSelectPay = ViewBindings.findChildViewById(rootView, id);
      if (frameSelectPay == null) {
        break missingId;
      }

      id = R.id.game_discount;
      TextView gameDiscount = ViewBindings.findChildViewById(rootView, id);
      if (gameDiscount == null) {
        break missingId;
      }

      id = R.id.game_info;
      RelativeLayout gameInfo = ViewBindings.findChildViewById(rootView, id);
      if (gameInfo == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.money_info;
      TextView moneyInfo = ViewBindings.findChildViewById(rootView, id);
      if (moneyInfo == null) {
        break missingId;
      }

      id = R.id.money_layout;
      LinearLayout moneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (moneyLayout == null) {
        break missingId;
      }

      id = R.id.money_real;
      TextView moneyReal = ViewBindings.findChildViewById(rootView, id);
      if (moneyReal == null) {
        break missingId;
      }

      id = R.id.recharge;
      TextView recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because it is the root of an included layout; its children are
      // resolved by LayoutTitleBarBinding.bind. That call happens before title_frame, title_img,
      // wechat and wechat_img are checked, so anything it throws surfaces first.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      id = R.id.title_frame;
      FrameLayout titleFrame = ViewBindings.findChildViewById(rootView, id);
      if (titleFrame == null) {
        break missingId;
      }

      id = R.id.title_img;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.wechat;
      RelativeLayout wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      id = R.id.wechat_img;
      ImageView wechatImg = ViewBindings.findChildViewById(rootView, id);
      if (wechatImg == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. rootView is cast to RelativeLayout here, and the
      // nested title binding is passed in place of the raw title view.
      return new ActivityCustomerRechargeBinding((RelativeLayout) rootView, ali, aliImg, aliTop,
          beizhuLayout, beizhuLine, blance, blanceImg, blanceTop, bottomLayout, coupon,
          couponMoneyText, couponSize, descImg, discountMoney, edDesc, emptyView, frameInputBottom,
          frameSelectPay, gameDiscount, gameInfo, gameName, img, money, moneyInfo, moneyLayout,
          moneyReal, recharge, binding_title, titleFrame, titleImg, wechat, wechatImg);
    }
    // Turns the failing ID into its resource name, of the form package:id/entry (for example
    // ending in id/ed_desc), so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException so a layout lacking a required view fails at bind time
    // rather than when a field is later used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
