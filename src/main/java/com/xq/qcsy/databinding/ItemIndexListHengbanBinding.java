/*
 * Exposes the else_more text view, a RecyclerView and the title_img image from the
 * item_index_list_hengban layout, together with the LinearLayout root. inflate creates the tree
 * and passes it to bind, which looks the three children up in that order and builds the object
 * only when none is missing. A missing child ends the search and is named in a
 * NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

public final class ItemIndexListHengbanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView elseMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView titleImg;

  public ItemIndexListHengbanBinding(@NonNull LinearLayout rootView, @NonNull TextView elseMore,
      @NonNull RecyclerView recyclerView, @NonNull ImageView titleImg) {
    this.rootView = rootView;
    this.elseMore = elseMore;
    this.recyclerView = recyclerView;
    this.titleImg = titleImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexListHengbanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexListHengbanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root; the manual addView below attaches
    // it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_index_list_hengban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexListHengbanBinding bind(@NonNull View rootView) {
    // If recycler_view is absent, id still holds R.id.recycler_view at the break, so its name, not
    // title_img's, reaches the message.
    int id;
    missingId: {
      id = R.id.else_more;
      TextView elseMore = ViewBindings.findChildViewById(rootView, id);
      if (elseMore == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_img;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException for a
      // non-LinearLayout root.
      return new ItemIndexListHengbanBinding((LinearLayout) rootView, elseMore, recyclerView,
          titleImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
