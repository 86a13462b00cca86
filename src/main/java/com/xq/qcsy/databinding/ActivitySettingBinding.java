/*
 * Maps R.layout.activity_setting to the cache-size and version TextViews, the check-update and
 * clear-cache LinearLayouts and a nested title-bar binding. inflate builds the tree and passes its
 * root to bind. bind looks each child up by ID in a fixed order and throws a NullPointerException
 * naming the first one that is missing.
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
 * Holds the views of R.layout.activity_setting.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cacheSize;

  /**
   * Held as a LinearLayout, so bind casts the found view to that class.
   */
  @NonNull
  public final LinearLayout checkUpdate;

  @NonNull
  public final LinearLayout clearCache;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView versionName;

  public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView cacheSize,
      @NonNull LinearLayout checkUpdate, @NonNull LinearLayout clearCache,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.cacheSize = cacheSize;
    this.checkUpdate = checkUpdate;
    this.clearCache = clearCache;
    this.titleBar = titleBar;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the method gets back the layout root. It is added to
    // parent only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cache_size;
      TextView cacheSize = ViewBindings.findChildViewById(rootView, id);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.check_update;
      LinearLayout checkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdate == null) {
        break missingId;
      }

      id = R.id.clear_cache;
      LinearLayout clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Here the nested title-bar binding is built before version_name is looked up. Whatever
      // LayoutTitleBarBinding.bind does with the title view therefore happens even when
      // version_name turns out to be missing.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, cacheSize, checkUpdate, clearCache,
          binding_titleBar, versionName);
    }
    // If every view except version_name is present, id was last set to R.id.version_name, so the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
