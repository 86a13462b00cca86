/*
 * Wraps the item_list_index_juzhen layout in an object that holds typed references to its root
 * LinearLayout, a CustomGridView, an ImageView and a TextView. The one-argument inflate delegates
 * to the three-argument one, which inflates, optionally attaches and then hands the root to bind.
 * bind looks each child up by id and fails on the first one it does not find.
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
import com.xq.qcsy.view.CustomGridView;

public final class ItemListIndexJuzhenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomGridView gridView;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final TextView tuijinaMore;

  public ItemListIndexJuzhenBinding(@NonNull LinearLayout rootView,
      @NonNull CustomGridView gridView, @NonNull ImageView titleImg,
      @NonNull TextView tuijinaMore) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.titleImg = titleImg;
    this.tuijinaMore = tuijinaMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListIndexJuzhenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListIndexJuzhenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it without attaching.
    // Attaching happens only in the explicit addView that follows.
    View root = inflater.inflate(R.layout.item_list_index_juzhen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListIndexJuzhenBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break out of this block leaves id naming the view
    // that was not found, and the views after it are not searched.
    missingId: {
      id = R.id.grid_view;
      CustomGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.title_img;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.tuijina_more;
      TextView tuijinaMore = ViewBindings.findChildViewById(rootView, id);
      if (tuijinaMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemListIndexJuzhenBinding((LinearLayout) rootView, gridView, titleImg,
          tuijinaMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
