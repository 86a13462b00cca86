/*
 * Wraps the item_index_classify_list layout, whose root view is itself the only bound TextView.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xq.qcsy.R;

public final class ItemIndexClassifyListBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView name;

  /**
   * When built through bind, rootView and name receive the same object.
   */
  public ItemIndexClassifyListBinding(@NonNull TextView rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexClassifyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexClassifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds by hand, so bind always gets the TextView itself; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_index_classify_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexClassifyListBinding bind(@NonNull View rootView) {
    // No id lookup and no missing-view check: the root is cast directly, so a layout whose root is
    // not a TextView fails here with ClassCastException.
    TextView name = (TextView) rootView;
    return new ItemIndexClassifyListBinding((TextView) rootView, name);
  }
}
