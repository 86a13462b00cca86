/*
 * Binds the jingxun_more text view, a RecyclerView and the title_img image of the
 * item_index_list_item layout, together with its LinearLayout root. inflate builds the tree and
 * hands it to bind, which resolves the three children in order and returns an instance only if all
 * exist. Otherwise it throws a NullPointerException naming the first id not found.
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

public final class ItemIndexListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView jingxunMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView titleImg;

  public ItemIndexListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView jingxunMore,
      @NonNull RecyclerView recyclerView, @NonNull ImageView titleImg) {
    this.rootView = rootView;
    this.jingxunMore = jingxunMore;
    this.recyclerView = recyclerView;
    this.titleImg = titleImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives the layout's own root; a parent here only
    // supplies layout params, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_index_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexListItemBinding bind(@NonNull View rootView) {
    // Set before each lookup; with jingxun_more present but recycler_view missing, recycler_view
    // is the name reported.
    int id;
    missingId: {
      id = R.id.jingxun_more;
      TextView jingxunMore = ViewBindings.findChildViewById(rootView, id);
      if (jingxunMore == null) {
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

      return new ItemIndexListItemBinding((LinearLayout) rootView, jingxunMore, recyclerView,
          titleImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
