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

public final class ItemDownloadListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView firstDiscount;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final ImageView platformIcon;

  @NonNull
  public final TextView platformName;

  @NonNull
  public final TextView recharge;

  @NonNull
  public final TextView secondDiscount;

  /**
   * Accepts the views without validation; every field is final, so the references are kept for the
   * holder's life and never reassigned.
   */
  public ItemDownloadListBinding(@NonNull LinearLayout rootView, @NonNull TextView delete,
      @NonNull TextView firstDiscount, @NonNull ImageView gameIcon, @NonNull TextView gameName,
      @NonNull ImageView platformIcon, @NonNull TextView platformName, @NonNull TextView recharge,
      @NonNull TextView secondDiscount) {
    this.rootView = rootView;
    this.delete = delete;
    this.firstDiscount = firstDiscount;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.platformIcon = platformIcon;
    this.platformName = platformName;
    this.recharge = recharge;
    this.secondDiscount = secondDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a detached root for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_download_list, parent, false);
    // A true flag with a null parent throws NullPointerException here, after inflation has already
    // happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete;
      // Looked up first, so a tree missing several of these views always reports delete if it is
      // among them.
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.first_discount;
      TextView firstDiscount = ViewBindings.findChildViewById(rootView, id);
      if (firstDiscount == null) {
        break missingId;
      }

      id = R.id.game_icon;
      ImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.platform_icon;
      ImageView platformIcon = ViewBindings.findChildViewById(rootView, id);
      if (platformIcon == null) {
        break missingId;
      }

      id = R.id.platform_name;
      TextView platformName = ViewBindings.findChildViewById(rootView, id);
      if (platformName == null) {
        break missingId;
      }

      id = R.id.recharge;
      TextView recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.second_discount;
      TextView secondDiscount = ViewBindings.findChildViewById(rootView, id);
      if (secondDiscount == null) {
        break missingId;
      }

      // The root cast to LinearLayout fails with ClassCastException if bind is handed a different
      // root type.
      return new ItemDownloadListBinding((LinearLayout) rootView, delete, firstDiscount, gameIcon,
          gameName, platformIcon, platformName, recharge, secondDiscount);
    }
    // Example: if only second_discount is absent, seven lookups succeed and the exception names
    // id/second_discount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
