/*
 * Wraps the item_step_discount layout in an object that holds its root LinearLayout and one
 * step_discount_text TextView, built through either inflate overload or through bind on an
 * existing root.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

public final class ItemStepDiscountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView stepDiscountText;

  public ItemStepDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView stepDiscountText) {
    this.rootView = rootView;
    this.stepDiscountText = stepDiscountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below, only on request, and a
    // null parent then throws.
    View root = inflater.inflate(R.layout.item_step_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepDiscountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, the exception below is reached only when step_discount_text
      // is absent.
      id = R.id.step_discount_text;
      TextView stepDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (stepDiscountText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemStepDiscountBinding((LinearLayout) rootView, stepDiscountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
