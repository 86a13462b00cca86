/*
 * Binds the activity_updata_nickname layout: a LinearLayout root, btnSave, edNickname, ivClear and
 * a LayoutTitleBarBinding built from the title_bar view. The inflate overloads create the tree and
 * call bind, which searches the four ids in that order and builds the object only when all are
 * found. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

/**
 * Holds the views of R.layout.activity_updata_nickname.
 */
public final class ActivityUpdataNicknameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as TextView, so only TextView and View methods are available on it without a cast.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText edNickname;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  public ActivityUpdataNicknameBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull EditText edNickname, @NonNull ImageView ivClear,
      @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edNickname = edNickname;
    this.ivClear = ivClear;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdataNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdataNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind needs; parent only
    // lends layout parameters until the optional addView.
    View root = inflater.inflate(R.layout.activity_updata_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdataNicknameBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks with id still holding that view's id; if iv_clear is missing the
    // message names iv_clear and title_bar is not searched.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ed_nickname;
      EditText edNickname = ViewBindings.findChildViewById(rootView, id);
      if (edNickname == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);
      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new ActivityUpdataNicknameBinding((LinearLayout) rootView, btnSave, edNickname,
          ivClear, binding_titleBar);
    }
    // getResourceName maps the failing id to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
