/*
 * Wraps an inflated activity_report_discount view tree in one object whose fields point at its
 * five EditText inputs, a hint TextView, an icon image and the title bar's binding. Both inflate
 * methods inflate the layout and pass its root to bind. bind resolves each child by ID in a fixed
 * order and builds the instance only if all are present; otherwise it throws a
 * NullPointerException naming the first absent ID. getRoot gives back the LinearLayout the tree
 * starts from.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

/**
 * Holds the views of R.layout.activity_report_discount. Fields are final and set once in the
 * constructor, which does not check its arguments for null.
 */
public final class ActivityReportDiscountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final EditText fourthInput;

  @NonNull
  public final EditText fifthInput;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView iconImage;

  /**
   * A nested binding, not a View, made in bind from the view with ID title.
   */
  @NonNull
  public final LayoutTitleBarBinding title;

  public ActivityReportDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText firstInput, @NonNull EditText secondInput, @NonNull EditText thirdInput,
      @NonNull EditText fourthInput, @NonNull EditText fifthInput, @NonNull TextView hintText,
      @NonNull ImageView iconImage, @NonNull LayoutTitleBarBinding title) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.hintText = hintText;
    this.iconImage = iconImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no parent layout parameters and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's root even when a
    // parent is given; the parent only lends layout parameters unless attachToParent asks for the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_report_discount, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent fails here, because parent is used
      // with no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportDiscountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The five inputs are checked first, then the hint, icon and title. If first_input and
    // hint_text are both absent, first_input is the one named in the exception.
    missingId: {
      id = R.id.first_input;
      EditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.second_input;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.third_input;
      EditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.fourth_input;
      EditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = R.id.fifth_input;
      EditText fifthInput = ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title's own binding is only built once every other lookup has passed, so a missing
      // title is reported before LayoutTitleBarBinding.bind runs.
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      // The cast requires the inflated root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new ActivityReportDiscountBinding((LinearLayout) rootView, firstInput, secondInput,
          thirdInput, fourthInput, fifthInput, hintText, iconImage, binding_title);
    }
    // The message carries the resource name of the ID left in id by the failed check, not the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
