/*
 * Inflates or wraps the activity_newgame_first view tree and keeps its root LinearLayout along
 * with two included sub-layouts, each held as its own binding object. Both inflate overloads end
 * in bind. bind finds each required child by id, binds each included layout through its binding
 * class, and only then builds the holder. If a child is missing, binding stops with an exception
 * that names that id.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

/**
 * Holds the views of R.layout.activity_newgame_first.
 */
public final class ActivityNewgameFirstBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MoudleIndexNewgameFirstBinding listLayout;

  @NonNull
  public final LayoutTitleBarBinding title;

  public ActivityNewgameFirstBinding(@NonNull LinearLayout rootView,
      @NonNull MoudleIndexNewgameFirstBinding listLayout, @NonNull LayoutTitleBarBinding title) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewgameFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes stay unapplied until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewgameFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot false, so parent only supplies LayoutParams and the
    // addView below does the attaching. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_newgame_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewgameFirstBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the first child
    // that was not found.
    int id;
    missingId: {
      id = R.id.list_layout;
      View listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }
      // The nested bind can throw on its own if the included layout lacks one of its children,
      // even though list_layout itself was found.
      MoudleIndexNewgameFirstBinding binding_listLayout = MoudleIndexNewgameFirstBinding.bind(listLayout);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);
      // The cast throws ClassCastException if the view passed in is not a LinearLayout, even when
      // every child lookup succeeded.
      return new ActivityNewgameFirstBinding((LinearLayout) rootView, binding_listLayout,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
