/*
 * Gives final-field access to the plate_img image and plate_name text of the item_index_list_img
 * layout beside its LinearLayout root. inflate builds the tree and calls bind, which checks both
 * children before constructing, so neither field is ever null in a built instance.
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

public final class ItemIndexListImgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView plateImg;

  @NonNull
  public final TextView plateName;

  public ItemIndexListImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView plateImg,
      @NonNull TextView plateName) {
    this.rootView = rootView;
    this.plateImg = plateImg;
    this.plateName = plateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexListImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexListImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a parent only supplies layout params, and the addView below
    // attaches the root, requiring a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_index_list_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexListImgBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; with both children absent, plate_img is reported because it is
    // checked first.
    int id;
    missingId: {
      id = R.id.plate_img;
      ImageView plateImg = ViewBindings.findChildViewById(rootView, id);
      if (plateImg == null) {
        break missingId;
      }

      id = R.id.plate_name;
      TextView plateName = ViewBindings.findChildViewById(rootView, id);
      if (plateName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemIndexListImgBinding((LinearLayout) rootView, plateImg, plateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
