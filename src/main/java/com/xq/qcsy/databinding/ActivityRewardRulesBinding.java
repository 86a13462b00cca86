/*
 * Binds R.layout.activity_reward_rules to three TextViews and a nested title-bar binding. inflate
 * builds the tree and passes its root to bind, which finds first_rule, kefu, sixth_rule and title
 * by ID in that order. The first one not found ends bind with a NullPointerException naming it, so
 * a partly filled binding is never returned.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

/**
 * Holds the views of R.layout.activity_reward_rules.
 */
public final class ActivityRewardRulesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as TextView: bind casts the view found under first_rule, so a view of another class
   * there throws ClassCastException.
   */
  @NonNull
  public final TextView firstRule;

  @NonNull
  public final TextView kefu;

  @NonNull
  public final TextView sixthRule;

  @NonNull
  public final LayoutTitleBarBinding title;

  public ActivityRewardRulesBinding(@NonNull LinearLayout rootView, @NonNull TextView firstRule,
      @NonNull TextView kefu, @NonNull TextView sixthRule, @NonNull LayoutTitleBarBinding title) {
    this.rootView = rootView;
    this.firstRule = firstRule;
    this.kefu = kefu;
    this.sixthRule = sixthRule;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the layout's own root for bind. attachToParent then
    // adds it to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.activity_reward_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardRulesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_rule;
      TextView firstRule = ViewBindings.findChildViewById(rootView, id);
      if (firstRule == null) {
        break missingId;
      }

      id = R.id.kefu;
      TextView kefu = ViewBindings.findChildViewById(rootView, id);
      if (kefu == null) {
        break missingId;
      }

      id = R.id.sixth_rule;
      TextView sixthRule = ViewBindings.findChildViewById(rootView, id);
      if (sixthRule == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);
      // Reached only once all four lookups have succeeded. The root is cast to LinearLayout, which
      // must match the layout's top-level view.
      return new ActivityRewardRulesBinding((LinearLayout) rootView, firstRule, kefu, sixthRule,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
