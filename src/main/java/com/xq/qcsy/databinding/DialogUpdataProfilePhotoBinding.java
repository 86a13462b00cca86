/*
 * Takes an already inflated dialog_updata_profile_photo view tree and resolves its cancel, photo
 * and picture TextViews under a LinearLayout root. bind is the only factory: the caller inflates
 * the layout and passes its root in. bind either returns a holder with all three views or throws a
 * NullPointerException naming the first view it did not find.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

/**
 * Holds the three choices of R.layout.dialog_updata_profile_photo.
 */
public final class DialogUpdataProfilePhotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView photo;

  @NonNull
  public final TextView picture;

  public DialogUpdataProfilePhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView photo, @NonNull TextView picture) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.photo = photo;
    this.picture = picture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The caller supplies rootView already inflated. It must be a LinearLayout, and the three views
   * must be among its descendants.
   */
  @NonNull
  public static DialogUpdataProfilePhotoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.photo;
      TextView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.picture;
      TextView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: cancel, photo, then picture, the same order in
      // which they were looked up.
      return new DialogUpdataProfilePhotoBinding((LinearLayout) rootView, cancel, photo, picture);
    }
    // The resource name of the missing view, in package:type/entry form, is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
