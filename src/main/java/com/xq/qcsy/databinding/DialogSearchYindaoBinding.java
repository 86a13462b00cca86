/*
 * Wraps the dialog_search_yindao layout: a LinearLayout root with a close ImageView, an input
 * EditText and a search TextView. Both inflate overloads end in bind. bind finds the three
 * children by id in that order and throws on the first that is absent, so a returned holder always
 * carries all three views.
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

public final class DialogSearchYindaoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView search;

  public DialogSearchYindaoBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull EditText input, @NonNull TextView search) {
    this.rootView = rootView;
    this.close = close;
    this.input = input;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchYindaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchYindaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is created detached. Attaching, if requested, happens below, so the value given
    // to bind is always this layout's root.
    View root = inflater.inflate(R.layout.dialog_search_yindao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchYindaoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.input;
      // If close is found but input is not, id now equals R.id.input, and that is the name the
      // exception reports.
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new DialogSearchYindaoBinding((LinearLayout) rootView, close, input, search);
    }
    // The same path serves every missing view, because id is updated before each lookup and the
    // break keeps its last value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
