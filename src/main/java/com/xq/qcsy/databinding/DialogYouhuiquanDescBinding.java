/*
 * Binds a dialog layout's close image and four text views to typed fields. bind looks up
 * R.id.close, R.id.game, R.id.platform, R.id.time and R.id.type in that order and stops at the
 * first that returns null, reporting it by resource name. Otherwise it casts the root to
 * LinearLayout and returns the filled instance.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

public final class DialogYouhuiquanDescBinding implements ViewBinding {
  public final LinearLayout root;
  /**
   * Found by R.id.close, an id also used by DialogWalletBinding and DialogSelectPayTypeBinding;
   * each bind searches only the root passed to it, so the shared id does not clash.
   */
  public final ImageView closeButton;
  public final TextView gameText;
  public final TextView platformText;
  public final TextView timeText;
  public final TextView typeText;

  public DialogYouhuiquanDescBinding(LinearLayout root, ImageView closeButton, TextView gameText,
                                     TextView platformText, TextView timeText, TextView typeText) {
    this.root = root;
    this.closeButton = closeButton;
    this.gameText = gameText;
    this.platformText = platformText;
    this.timeText = timeText;
    this.typeText = typeText;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogYouhuiquanDescBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.game;
      TextView gameText = ViewBindings.findChildViewById(rootView, id);
      if (gameText == null) {
        break missingId;
      }

      id = R.id.platform;
      TextView platformText = ViewBindings.findChildViewById(rootView, id);
      if (platformText == null) {
        break missingId;
      }

      id = R.id.time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      return new DialogYouhuiquanDescBinding((LinearLayout) rootView, closeButton, gameText,
          platformText, timeText, typeText);
    }
    // With five ids checked in order, a layout missing both R.id.time and R.id.type reports only
    // R.id.time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
