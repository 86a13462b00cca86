/*
 * Binds the activity_first_vip layout into typed fields. The inflate overloads create the tree
 * from that layout and delegate to bind, which looks up all_btn, firstvip_main, six_rule, title,
 * youhuiquan_bottom and youhuiquan_top in that order. The title view is wrapped in its own
 * LayoutTitleBarBinding before the last two lookups run. The first missing ID stops bind with a
 * NullPointerException naming it, so a returned binding has every field set.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

public final class ActivityFirstVipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView allBtn;

  @NonNull
  public final RelativeLayout firstvipMain;

  @NonNull
  public final TextView sixRule;

  /**
   * Unlike the other fields, this is a nested binding. Callers reach the title bar's children
   * through it rather than through a View.
   */
  @NonNull
  public final LayoutTitleBarBinding title;

  @NonNull
  public final LinearLayout youhuiquanBottom;

  @NonNull
  public final LinearLayout youhuiquanTop;

  public ActivityFirstVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView allBtn,
      @NonNull RelativeLayout firstvipMain, @NonNull TextView sixRule,
      @NonNull LayoutTitleBarBinding title, @NonNull LinearLayout youhuiquanBottom,
      @NonNull LinearLayout youhuiquanTop) {
    this.rootView = rootView;
    this.allBtn = allBtn;
    this.firstvipMain = firstvipMain;
    this.sixRule = sixRule;
    this.title = title;
    this.youhuiquanBottom = youhuiquanBottom;
    this.youhuiquanTop = youhuiquanTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so inflation can take layout params from it, but the tree is added
    // separately. attachToParent true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_first_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstVipBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the code after the labeled block knows which ID broke out.
    int id;
    missingId: {
      id = R.id.all_btn;
      ImageView allBtn = ViewBindings.findChildViewById(rootView, id);
      if (allBtn == null) {
        break missingId;
      }

      id = R.id.firstvip_main;
      RelativeLayout firstvipMain = ViewBindings.findChildViewById(rootView, id);
      if (firstvipMain == null) {
        break missingId;
      }

      id = R.id.six_rule;
      TextView sixRule = ViewBindings.findChildViewById(rootView, id);
      if (sixRule == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Built as soon as title is found. If LayoutTitleBarBinding.bind throws, youhuiquan_bottom
      // and youhuiquan_top are never checked.
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      id = R.id.youhuiquan_bottom;
      LinearLayout youhuiquanBottom = ViewBindings.findChildViewById(rootView, id);
      if (youhuiquanBottom == null) {
        break missingId;
      }

      id = R.id.youhuiquan_top;
      LinearLayout youhuiquanTop = ViewBindings.findChildViewById(rootView, id);
      if (youhuiquanTop == null) {
        break missingId;
      }

      return new ActivityFirstVipBinding((LinearLayout) rootView, allBtn, firstvipMain, sixRule,
          binding_title, youhuiquanBottom, youhuiquanTop);
    }
    // If only youhuiquan_top is missing, for example, id is R.id.youhuiquan_top here and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
