/*
 * Binds the views of the activity_certification layout to typed fields: two EditTexts, three
 * TextViews, two LinearLayout sections and an included title bar, under a LinearLayout root.
 * inflate passes the inflated root to bind, which checks the eight IDs in field order. bind stops
 * at the first missing ID and throws a NullPointerException with that ID's resource name; when all
 * are found, every field is set.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

/**
 * Holds the views of R.layout.activity_certification.
 */
public final class ActivityCertificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView certificationBtn;

  @NonNull
  public final EditText edIdNum;

  @NonNull
  public final EditText edRealName;

  @NonNull
  public final LinearLayout llCertification;

  @NonNull
  public final LinearLayout llCertificationSuccess;

  /**
   * Holds the binding of the included layout at R.id.title_bar, so that layout's own views are
   * reached through this object.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvName;

  /**
   * Stores nine values in order. Several of them share a type (EditText, LinearLayout, TextView),
   * so swapping two still compiles but wires the wrong views to the fields.
   */
  public ActivityCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView certificationBtn, @NonNull EditText edIdNum, @NonNull EditText edRealName,
      @NonNull LinearLayout llCertification, @NonNull LinearLayout llCertificationSuccess,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvIdCard,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.certificationBtn = certificationBtn;
    this.edIdNum = edIdNum;
    this.edRealName = edRealName;
    this.llCertification = llCertification;
    this.llCertificationSuccess = llCertificationSuccess;
    this.titleBar = titleBar;
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for LayoutParams and never attaches. addView below
    // attaches on request and throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.certification_btn;
      TextView certificationBtn = ViewBindings.findChildViewById(rootView, id);
      if (certificationBtn == null) {
        break missingId;
      }

      // The two EditTexts are looked up one after the other. If both are absent, only
      // R.id.ed_id_num is reported, because the first break ends the block.
      id = R.id.ed_id_num;
      EditText edIdNum = ViewBindings.findChildViewById(rootView, id);
      if (edIdNum == null) {
        break missingId;
      }

      id = R.id.ed_real_name;
      EditText edRealName = ViewBindings.findChildViewById(rootView, id);
      if (edRealName == null) {
        break missingId;
      }

      id = R.id.ll_certification;
      LinearLayout llCertification = ViewBindings.findChildViewById(rootView, id);
      if (llCertification == null) {
        break missingId;
      }

      id = R.id.ll_certification_success;
      LinearLayout llCertificationSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llCertificationSuccess == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Found as a plain View, which LayoutTitleBarBinding.bind turns into the holder stored in
      // titleBar.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The one requirement left is the cast: a root
      // of another type throws a ClassCastException.
      return new ActivityCertificationBinding((LinearLayout) rootView, certificationBtn, edIdNum,
          edRealName, llCertification, llCertificationSuccess, binding_titleBar, tvIdCard, tvName);
    }
    // id still holds the ID whose lookup broke out, and getResourceName turns it into a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
