/*
 * Wraps the activity_profile view tree under a LinearLayout root, exposing thirteen child views:
 * LinearLayouts, TextViews, one ImageView, and a title bar included through LayoutTitleBarBinding.
 * Both inflate overloads funnel into bind. bind searches each child by id in a fixed order and
 * throws on the first one absent, so a returned holder always has every field set. The constructor
 * fills the fields once, and since they are final they cannot be replaced later.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

/**
 * Holds the views of R.layout.activity_profile.
 */
public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field name keeps the capitalised id R.id.AccountNoSetting verbatim, so it starts with an
   * upper-case letter, unlike the other fields.
   */
  @NonNull
  public final LinearLayout AccountNoSetting;

  @NonNull
  public final LinearLayout certification;

  @NonNull
  public final TextView exit;

  @NonNull
  public final TextView personalNikeName;

  @NonNull
  public final TextView phoneNow;

  @NonNull
  public final TextView realStatus;

  /**
   * Holds a binding object, not a View. The title bar's own children are reached through its
   * fields, and its root through getRoot().
   */
  @NonNull
  public final LayoutTitleBarBinding title;

  @NonNull
  public final ImageView touxiang;

  @NonNull
  public final LinearLayout updataNickName;

  @NonNull
  public final LinearLayout updataPassword;

  @NonNull
  public final LinearLayout updataPhone;

  @NonNull
  public final LinearLayout updataProfilePhoto;

  @NonNull
  public final TextView usernum;

  /**
   * Stores the arguments with no checks. Argument order must match the field order used by bind's
   * return statement, since several neighbouring parameters share a type and a swap would still
   * compile.
   */
  public ActivityProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AccountNoSetting, @NonNull LinearLayout certification,
      @NonNull TextView exit, @NonNull TextView personalNikeName, @NonNull TextView phoneNow,
      @NonNull TextView realStatus, @NonNull LayoutTitleBarBinding title,
      @NonNull ImageView touxiang, @NonNull LinearLayout updataNickName,
      @NonNull LinearLayout updataPassword, @NonNull LinearLayout updataPhone,
      @NonNull LinearLayout updataProfilePhoto, @NonNull TextView usernum) {
    this.rootView = rootView;
    this.AccountNoSetting = AccountNoSetting;
    this.certification = certification;
    this.exit = exit;
    this.personalNikeName = personalNikeName;
    this.phoneNow = phoneNow;
    this.realStatus = realStatus;
    this.title = title;
    this.touxiang = touxiang;
    this.updataNickName = updataNickName;
    this.updataPassword = updataPassword;
    this.updataPhone = updataPhone;
    this.updataProfilePhoto = updataProfilePhoto;
    this.usernum = usernum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built from the root's layout_ attributes until a
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached. parent, if given, only shapes its LayoutParams, and the
    // addView below attaches it only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so at any break it still holds the id that was not
    // found.
    int id;
    // Lookups run in the same order as the constructor's parameters. A layout missing several ids
    // reports only the earliest in this sequence.
    missingId: {
      id = R.id.AccountNoSetting;
      // The generic findChildViewById casts at this assignment, so a widget of another type under
      // this id throws ClassCastException here.
      LinearLayout AccountNoSetting = ViewBindings.findChildViewById(rootView, id);
      if (AccountNoSetting == null) {
        break missingId;
      }

      id = R.id.certification;
      LinearLayout certification = ViewBindings.findChildViewById(rootView, id);
      if (certification == null) {
        break missingId;
      }

      id = R.id.exit;
      TextView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.personal_nike_name;
      TextView personalNikeName = ViewBindings.findChildViewById(rootView, id);
      if (personalNikeName == null) {
        break missingId;
      }

      id = R.id.phone_now;
      TextView phoneNow = ViewBindings.findChildViewById(rootView, id);
      if (phoneNow == null) {
        break missingId;
      }

      id = R.id.real_status;
      TextView realStatus = ViewBindings.findChildViewById(rootView, id);
      if (realStatus == null) {
        break missingId;
      }

      id = R.id.title;
      // The title is found as a plain View because LayoutTitleBarBinding.bind does the typing.
      // That call can itself throw if the included bar lacks one of its children.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      id = R.id.touxiang;
      ImageView touxiang = ViewBindings.findChildViewById(rootView, id);
      if (touxiang == null) {
        break missingId;
      }

      id = R.id.updata_nick_name;
      LinearLayout updataNickName = ViewBindings.findChildViewById(rootView, id);
      if (updataNickName == null) {
        break missingId;
      }

      id = R.id.updata_password;
      LinearLayout updataPassword = ViewBindings.findChildViewById(rootView, id);
      if (updataPassword == null) {
        break missingId;
      }

      id = R.id.updata_phone;
      LinearLayout updataPhone = ViewBindings.findChildViewById(rootView, id);
      if (updataPhone == null) {
        break missingId;
      }

      id = R.id.updata_profile_photo;
      LinearLayout updataProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (updataProfilePhoto == null) {
        break missingId;
      }

      id = R.id.usernum;
      TextView usernum = ViewBindings.findChildViewById(rootView, id);
      if (usernum == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given a view that is not a
      // LinearLayout, even after every child has been found.
      return new ActivityProfileBinding((LinearLayout) rootView, AccountNoSetting, certification,
          exit, personalNikeName, phoneNow, realStatus, binding_title, touxiang, updataNickName,
          updataPassword, updataPhone, updataProfilePhoto, usernum);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message identifies
    // the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
