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
import com.xq.qcsy.view.MyProgressBar;

public final class ItemGameDetilDownloadListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyProgressBar download;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView firstRecharge;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameStatus;

  @NonNull
  public final MyProgressBar horiProgress;

  @NonNull
  public final ImageView platformIcon;

  @NonNull
  public final TextView platformName;

  @NonNull
  public final TextView recharge;

  @NonNull
  public final TextView secondRecharge;

  public ItemGameDetilDownloadListBinding(@NonNull LinearLayout rootView,
      @NonNull MyProgressBar download, @NonNull TextView firstLabel,
      @NonNull TextView firstRecharge, @NonNull TextView gameName, @NonNull TextView gameStatus,
      @NonNull MyProgressBar horiProgress, @NonNull ImageView platformIcon,
      @NonNull TextView platformName, @NonNull TextView recharge,
      @NonNull TextView secondRecharge) {
    this.rootView = rootView;
    this.download = download;
    this.firstLabel = firstLabel;
    this.firstRecharge = firstRecharge;
    this.gameName = gameName;
    this.gameStatus = gameStatus;
    this.horiProgress = horiProgress;
    this.platformIcon = platformIcon;
    this.platformName = platformName;
    this.recharge = recharge;
    this.secondRecharge = secondRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetilDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and no parent-derived layout params are
    // set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetilDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout's root,
    // which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.item_game_detil_download_list, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetilDownloadListBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so that, after a break, it still names the failing view.
    int id;
    missingId: {
      id = R.id.download;
      // The view with ID download must be a MyProgressBar; a view of another class at this ID
      // fails with ClassCastException on assignment.
      MyProgressBar download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.first_recharge;
      TextView firstRecharge = ViewBindings.findChildViewById(rootView, id);
      if (firstRecharge == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.game_status;
      TextView gameStatus = ViewBindings.findChildViewById(rootView, id);
      if (gameStatus == null) {
        break missingId;
      }

      // Example: if hori_progress is absent, download through game_status resolve, the block is
      // left here, and the message ends with id/hori_progress.
      id = R.id.hori_progress;
      MyProgressBar horiProgress = ViewBindings.findChildViewById(rootView, id);
      if (horiProgress == null) {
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

      id = R.id.second_recharge;
      TextView secondRecharge = ViewBindings.findChildViewById(rootView, id);
      if (secondRecharge == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views.
      return new ItemGameDetilDownloadListBinding((LinearLayout) rootView, download, firstLabel,
          firstRecharge, gameName, gameStatus, horiProgress, platformIcon, platformName, recharge,
          secondRecharge);
    }
    // getResourceName maps the numeric ID to a readable package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
