/*
 * Wraps the activity_qucik_recharge view tree: a LinearLayout root holding 45 required children,
 * mostly LinearLayouts, TextViews, EditTexts and ImageViews, plus two RecyclerViews, a ScrollView,
 * a FrameLayout and a title bar included through LayoutTitleBarBinding. Both inflate overloads
 * hand the inflated tree to bind. bind searches every child by id in one fixed sequence, binds the
 * included title bar through its own class, and throws on the first id it cannot find, so a
 * returned holder has no empty field. The fields are final and public, so callers read and
 * configure views through them, but the binding keeps no other state and attaches no listeners.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

/**
 * Holds the views of R.layout.activity_qucik_recharge.
 */
public final class ActivityQucikRechargeBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to LinearLayout, and the value getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Container fields typed LinearLayout. A layout change to another ViewGroup type under the same
   * id makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout cAccountAndTitle;

  @NonNull
  public final LinearLayout cArea;

  @NonNull
  public final LinearLayout cRole;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout coupon;

  /**
   * Typed FrameLayout whatever its name suggests, so code using it gets only FrameLayout
   * behaviour.
   */
  @NonNull
  public final FrameLayout drawerLayout;

  /**
   * Input fields typed EditText. Reading their text is left to the calling code, since the binding
   * only locates them.
   */
  @NonNull
  public final EditText edJkName;

  @NonNull
  public final EditText edPflOrcdName;

  @NonNull
  public final EditText edRole;

  @NonNull
  public final EditText edUserNum;

  @NonNull
  public final EditText edmoney;

  @NonNull
  public final EditText eduserAddress;

  /**
   * Typed TextView despite its prefix, so it offers TextView methods only. Swapping the XML widget
   * to an EditText would still bind, because EditText is a TextView subclass.
   */
  @NonNull
  public final TextView etRechargeMoney;

  /**
   * Image fields typed ImageView. What they display is set by the calling code, not here.
   */
  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivPlatformIcon;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivUploadImg;

  @NonNull
  public final LinearLayout llFirstRecharge;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llRechargeDiscount;

  /**
   * Stored without adapter or layout manager. A RecyclerView shows no items until the calling code
   * sets both.
   */
  @NonNull
  public final RecyclerView rvDiscountStep;

  @NonNull
  public final RecyclerView rvRechargeInfo;

  /**
   * Typed ScrollView. A layout using a different scrolling container under this id would fail the
   * cast in bind.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout srcLayout;

  /**
   * Holds the included title bar's own binding, not a View. Its inner views come from its fields
   * and its root from getRoot().
   */
  @NonNull
  public final LayoutTitleBarBinding tbTitle;

  /**
   * TextView fields for the remaining labels, each required by bind just like the other children.
   */
  @NonNull
  public final TextView tvAccountAndRole;

  @NonNull
  public final TextView tvAccountStatus;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCanUse;

  @NonNull
  public final TextView tvCoupouInfo;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountInfo;

  @NonNull
  public final TextView tvFindAccount;

  @NonNull
  public final TextView tvFindGame;

  @NonNull
  public final TextView tvFirstRecharge;

  @NonNull
  public final TextView tvGameFlag;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvRechargeMoney;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvVerificationGame;

  /**
   * Stores all 46 arguments unchecked. Many neighbouring parameters share a type, so a reordering
   * here or in bind's return would compile and silently put views in the wrong fields.
   */
  public ActivityQucikRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView btnConfirm,
      @NonNull LinearLayout cAccountAndTitle, @NonNull LinearLayout cArea,
      @NonNull LinearLayout cRole, @NonNull LinearLayout confirmLayout,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout coupon,
      @NonNull FrameLayout drawerLayout, @NonNull EditText edJkName,
      @NonNull EditText edPflOrcdName, @NonNull EditText edRole, @NonNull EditText edUserNum,
      @NonNull EditText edmoney, @NonNull EditText eduserAddress, @NonNull TextView etRechargeMoney,
      @NonNull ImageView ivGameIcon, @NonNull ImageView ivPlatformIcon,
      @NonNull ImageView ivQuestion, @NonNull ImageView ivUploadImg,
      @NonNull LinearLayout llFirstRecharge, @NonNull LinearLayout llPassword,
      @NonNull LinearLayout llRechargeDiscount, @NonNull RecyclerView rvDiscountStep,
      @NonNull RecyclerView rvRechargeInfo, @NonNull ScrollView scrollView,
      @NonNull LinearLayout srcLayout, @NonNull LayoutTitleBarBinding tbTitle,
      @NonNull TextView tvAccountAndRole, @NonNull TextView tvAccountStatus,
      @NonNull TextView tvAddress, @NonNull TextView tvCanUse, @NonNull TextView tvCoupouInfo,
      @NonNull TextView tvDiscount, @NonNull TextView tvDiscountInfo,
      @NonNull TextView tvFindAccount, @NonNull TextView tvFindGame,
      @NonNull TextView tvFirstRecharge, @NonNull TextView tvGameFlag, @NonNull TextView tvGameName,
      @NonNull TextView tvNickname, @NonNull TextView tvPassword, @NonNull TextView tvRechargeMoney,
      @NonNull TextView tvRole, @NonNull TextView tvVerificationGame) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnConfirm = btnConfirm;
    this.cAccountAndTitle = cAccountAndTitle;
    this.cArea = cArea;
    this.cRole = cRole;
    this.confirmLayout = confirmLayout;
    this.contentLayout = contentLayout;
    this.coupon = coupon;
    this.drawerLayout = drawerLayout;
    this.edJkName = edJkName;
    this.edPflOrcdName = edPflOrcdName;
    this.edRole = edRole;
    this.edUserNum = edUserNum;
    this.edmoney = edmoney;
    this.eduserAddress = eduserAddress;
    this.etRechargeMoney = etRechargeMoney;
    this.ivGameIcon = ivGameIcon;
    this.ivPlatformIcon = ivPlatformIcon;
    this.ivQuestion = ivQuestion;
    this.ivUploadImg = ivUploadImg;
    this.llFirstRecharge = llFirstRecharge;
    this.llPassword = llPassword;
    this.llRechargeDiscount = llRechargeDiscount;
    this.rvDiscountStep = rvDiscountStep;
    this.rvRechargeInfo = rvRechargeInfo;
    this.scrollView = scrollView;
    this.srcLayout = srcLayout;
    this.tbTitle = tbTitle;
    this.tvAccountAndRole = tvAccountAndRole;
    this.tvAccountStatus = tvAccountStatus;
    this.tvAddress = tvAddress;
    this.tvCanUse = tvCanUse;
    this.tvCoupouInfo = tvCoupouInfo;
    this.tvDiscount = tvDiscount;
    this.tvDiscountInfo = tvDiscountInfo;
    this.tvFindAccount = tvFindAccount;
    this.tvFindGame = tvFindGame;
    this.tvFirstRecharge = tvFirstRecharge;
    this.tvGameFlag = tvGameFlag;
    this.tvGameName = tvGameName;
    this.tvNickname = tvNickname;
    this.tvPassword = tvPassword;
    this.tvRechargeMoney = tvRechargeMoney;
    this.tvRole = tvRole;
    this.tvVerificationGame = tvVerificationGame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQucikRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not turned into LayoutParams until a
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQucikRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent used only for LayoutParams. The explicit addView then attaches
    // it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qucik_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQucikRechargeBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when any lookup breaks out it still holds the id
    // that was not found.
    int id;
    // The block is exited early by the first null lookup. The return at its end runs only if all
    // 45 lookups succeed, and later ids are never searched once one fails.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById is generic, so the declared type is checked at each assignment like this
      // one. A widget of another class under the id throws ClassCastException, not a missing-view
      // error.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.c_account_and_title;
      LinearLayout cAccountAndTitle = ViewBindings.findChildViewById(rootView, id);
      if (cAccountAndTitle == null) {
        break missingId;
      }

      id = R.id.c_area;
      LinearLayout cArea = ViewBindings.findChildViewById(rootView, id);
      if (cArea == null) {
        break missingId;
      }

      id = R.id.c_role;
      LinearLayout cRole = ViewBindings.findChildViewById(rootView, id);
      if (cRole == null) {
        break missingId;
      }

      id = R.id.confirm_layout;
      LinearLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.coupon;
      LinearLayout coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      // The FrameLayout cast is checked here. If this id named some other ViewGroup, binding would
      // stop with ClassCastException even though the view exists.
      FrameLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.ed_jk_name;
      EditText edJkName = ViewBindings.findChildViewById(rootView, id);
      if (edJkName == null) {
        break missingId;
      }

      id = R.id.ed_pfl_orcd_name;
      EditText edPflOrcdName = ViewBindings.findChildViewById(rootView, id);
      if (edPflOrcdName == null) {
        break missingId;
      }

      id = R.id.ed_role;
      EditText edRole = ViewBindings.findChildViewById(rootView, id);
      if (edRole == null) {
        break missingId;
      }

      id = R.id.ed_user_num;
      EditText edUserNum = ViewBindings.findChildViewById(rootView, id);
      if (edUserNum == null) {
        break missingId;
      }

      id = R.id.edmoney;
      EditText edmoney = ViewBindings.findChildViewById(rootView, id);
      if (edmoney == null) {
        break missingId;
      }

      id = R.id.eduser_address;
      EditText eduserAddress = ViewBindings.findChildViewById(rootView, id);
      if (eduserAddress == null) {
        break missingId;
      }

      id = R.id.et_recharge_money;
      // Declared TextView, so an EditText in the XML under this id is still accepted and exposed
      // only through TextView methods.
      TextView etRechargeMoney = ViewBindings.findChildViewById(rootView, id);
      if (etRechargeMoney == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.iv_platform_icon;
      ImageView ivPlatformIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatformIcon == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_upload_img;
      ImageView ivUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImg == null) {
        break missingId;
      }

      id = R.id.ll_first_recharge;
      LinearLayout llFirstRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llFirstRecharge == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_recharge_discount;
      LinearLayout llRechargeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeDiscount == null) {
        break missingId;
      }

      id = R.id.rv_discount_step;
      // Both RecyclerViews must be present. A layout lacking either one fails here, after every
      // earlier child has already been resolved.
      RecyclerView rvDiscountStep = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscountStep == null) {
        break missingId;
      }

      id = R.id.rv_recharge_info;
      RecyclerView rvRechargeInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvRechargeInfo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The id spelling scrollView is used verbatim, and the looked-up view must be a ScrollView
      // or the assignment throws.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.src_layout;
      LinearLayout srcLayout = ViewBindings.findChildViewById(rootView, id);
      if (srcLayout == null) {
        break missingId;
      }

      id = R.id.tb_title;
      // Found as a plain View because LayoutTitleBarBinding.bind types it. That nested bind can
      // throw for the included bar's own missing children before the remaining TextViews are
      // searched.
      View tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_tbTitle = LayoutTitleBarBinding.bind(tbTitle);

      id = R.id.tv_account_and_role;
      TextView tvAccountAndRole = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountAndRole == null) {
        break missingId;
      }

      id = R.id.tv_account_status;
      TextView tvAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountStatus == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_can_use;
      TextView tvCanUse = ViewBindings.findChildViewById(rootView, id);
      if (tvCanUse == null) {
        break missingId;
      }

      id = R.id.tv_coupou_info;
      TextView tvCoupouInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupouInfo == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_info;
      TextView tvDiscountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountInfo == null) {
        break missingId;
      }

      id = R.id.tv_find_account;
      TextView tvFindAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvFindAccount == null) {
        break missingId;
      }

      id = R.id.tv_find_game;
      TextView tvFindGame = ViewBindings.findChildViewById(rootView, id);
      if (tvFindGame == null) {
        break missingId;
      }

      id = R.id.tv_first_recharge;
      TextView tvFirstRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstRecharge == null) {
        break missingId;
      }

      id = R.id.tv_game_flag;
      TextView tvGameFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvGameFlag == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_recharge_money;
      TextView tvRechargeMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeMoney == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_verification_game;
      // The last lookup. Reaching the return below means every one of the 45 ids resolved, so no
      // field of the new holder is null.
      TextView tvVerificationGame = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationGame == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a non-LinearLayout. Arguments
      // follow the constructor's parameter order exactly.
      return new ActivityQucikRechargeBinding((LinearLayout) rootView, bottomLayout, btnConfirm,
          cAccountAndTitle, cArea, cRole, confirmLayout, contentLayout, coupon, drawerLayout,
          edJkName, edPflOrcdName, edRole, edUserNum, edmoney, eduserAddress, etRechargeMoney,
          ivGameIcon, ivPlatformIcon, ivQuestion, ivUploadImg, llFirstRecharge, llPassword,
          llRechargeDiscount, rvDiscountStep, rvRechargeInfo, scrollView, srcLayout,
          binding_tbTitle, tvAccountAndRole, tvAccountStatus, tvAddress, tvCanUse, tvCoupouInfo,
          tvDiscount, tvDiscountInfo, tvFindAccount, tvFindGame, tvFirstRecharge, tvGameFlag,
          tvGameName, tvNickname, tvPassword, tvRechargeMoney, tvRole, tvVerificationGame);
    }
    // Example: if only ll_password is absent, id equals R.id.ll_password at the break, and the
    // message carries that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
