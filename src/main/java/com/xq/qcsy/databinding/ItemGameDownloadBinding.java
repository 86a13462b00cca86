/*
 * Wraps the item_game_download layout so callers reach its ten child views through final fields
 * instead of repeated lookups. Callers either call inflate, which builds the view tree and then
 * passes its root to bind, or call bind directly on an existing tree. bind resolves every child
 * before the object is built, so a constructed instance never holds a null field, and each
 * instance stays tied to the one tree it was bound to.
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
import com.xq.qcsy.view.MyProgressBar;

public final class ItemGameDownloadBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the supplied root to LinearLayout, so a
   * root of any other type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final MyProgressBar horiProgress;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MyProgressBar install;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final TextView qin;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView xu;

  public ItemGameDownloadBinding(@NonNull LinearLayout rootView, @NonNull TextView delete,
      @NonNull MyProgressBar horiProgress, @NonNull ImageView imageView,
      @NonNull MyProgressBar install, @NonNull ImageView iv2, @NonNull TextView qin,
      @NonNull TextView title, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView xu) {
    this.rootView = rootView;
    this.delete = delete;
    this.horiProgress = horiProgress;
    this.imageView = imageView;
    this.install = install;
    this.iv2 = iv2;
    this.qin = qin;
    this.title = title;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.xu = xu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done by hand below, so bind always
    // receives the layout's own root rather than the parent; a non-null parent still lets the
    // inflater build layout params for the root.
    View root = inflater.inflate(R.layout.item_game_download, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDownloadBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup returns null and the block is left, id names
    // exactly the missing view; the first absent id in this order is the one reported.
    int id;
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.hori_progress;
      MyProgressBar horiProgress = ViewBindings.findChildViewById(rootView, id);
      if (horiProgress == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.install;
      MyProgressBar install = ViewBindings.findChildViewById(rootView, id);
      if (install == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.qin;
      TextView qin = ViewBindings.findChildViewById(rootView, id);
      if (qin == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.xu;
      TextView xu = ViewBindings.findChildViewById(rootView, id);
      if (xu == null) {
        break missingId;
      }

      return new ItemGameDownloadBinding((LinearLayout) rootView, delete, horiProgress, imageView,
          install, iv2, qin, title, tv2, tv3, xu);
    }
    // getResourceName turns the int id into its full resource name, of the form package:id/name,
    // so the exception text names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
