/*
 * Binds the views of the activity_about_us layout to typed fields. inflate turns the layout into a
 * View and hands it to bind. bind looks up each required ID in turn and builds the holder only
 * when all of them are present. The first missing ID stops the lookups and is reported in a
 * NullPointerException that names its resource. The included title bar is wrapped in its own
 * LayoutTitleBarBinding.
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
 * Holds the views of R.layout.activity_about_us.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * The same object getRoot returns. bind casts the inflated root to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView intro;

  @NonNull
  public final LinearLayout nonOemView;

  /**
   * Holder for the included title bar, bound from the View found at R.id.title; the View itself is
   * not kept.
   */
  @NonNull
  public final LayoutTitleBarBinding title;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView yinsi;

  @NonNull
  public final TextView yonghu;

  public ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView intro,
      @NonNull LinearLayout nonOemView, @NonNull LayoutTitleBarBinding title,
      @NonNull TextView version, @NonNull TextView yinsi, @NonNull TextView yonghu) {
    this.rootView = rootView;
    this.intro = intro;
    this.nonOemView = nonOemView;
    this.title = title;
    this.version = version;
    this.yinsi = yinsi;
    this.yonghu = yonghu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not apply the root's layout_ attributes, and the
    // view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root while parent still supplies
    // LayoutParams. Attaching happens below and needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing view. If only
    // yinsi is absent, for example, the message ends with the resource name of R.id.yinsi.
    missingId: {
      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.non_oem_view;
      LinearLayout nonOemView = ViewBindings.findChildViewById(rootView, id);
      if (nonOemView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.yinsi;
      TextView yinsi = ViewBindings.findChildViewById(rootView, id);
      if (yinsi == null) {
        break missingId;
      }

      id = R.id.yonghu;
      TextView yonghu = ViewBindings.findChildViewById(rootView, id);
      if (yonghu == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((LinearLayout) rootView, intro, nonOemView, binding_title,
          version, yinsi, yonghu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
