/*
 * Gives typed access to a LinearLayout root holding a TextView and a RecyclerView under the ids
 * game_detil_desc and game_detil_img. bind looks both up below the supplied root, casts the root
 * and builds the binding. The constructor does no checks of its own and only stores what it is
 * given.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

public final class MoudleGameDetilDetilBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView gameDetilDesc;

  @NonNull
  public final RecyclerView gameDetilImg;

  public MoudleGameDetilDetilBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gameDetilDesc, @NonNull RecyclerView gameDetilImg) {
    this.rootView = rootView;
    this.gameDetilDesc = gameDetilDesc;
    this.gameDetilImg = gameDetilImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoudleGameDetilDetilBinding bind(@NonNull View rootView) {
    int id;
    // With two required views there are two exits. If game_detil_desc is missing, the message
    // names it and game_detil_img is not searched; otherwise only a missing game_detil_img can
    // fail.
    missingId: {
      id = R.id.game_detil_desc;
      TextView gameDetilDesc = ViewBindings.findChildViewById(rootView, id);
      if (gameDetilDesc == null) {
        break missingId;
      }

      id = R.id.game_detil_img;
      RecyclerView gameDetilImg = ViewBindings.findChildViewById(rootView, id);
      if (gameDetilImg == null) {
        break missingId;
      }

      return new MoudleGameDetilDetilBinding((LinearLayout) rootView, gameDetilDesc, gameDetilImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
