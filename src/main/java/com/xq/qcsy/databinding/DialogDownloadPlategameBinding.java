/*
 * Binds R.layout.dialog_download_plategame into four TextView fields, concel, download, online and
 * title, under a LinearLayout root. inflate creates the tree and passes the root to bind. bind
 * resolves the four IDs in that order and constructs the binding only when all are present. A
 * missing ID ends the search at once, so only the first absent view is reported.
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

public final class DialogDownloadPlategameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView concel;

  @NonNull
  public final TextView download;

  @NonNull
  public final TextView online;

  /**
   * Here title is a plain TextView, not a title-bar binding; bind looks it up directly and wraps
   * nothing.
   */
  @NonNull
  public final TextView title;

  public DialogDownloadPlategameBinding(@NonNull LinearLayout rootView, @NonNull TextView concel,
      @NonNull TextView download, @NonNull TextView online, @NonNull TextView title) {
    this.rootView = rootView;
    this.concel = concel;
    this.download = download;
    this.online = online;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadPlategameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadPlategameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for LayoutParams only; the root is attached later through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_download_plategame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadPlategameBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved; if download and title were both absent, id would hold download
    // when the break fires.
    int id;
    missingId: {
      id = R.id.concel;
      TextView concel = ViewBindings.findChildViewById(rootView, id);
      if (concel == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.online;
      TextView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root that is not a LinearLayout.
      return new DialogDownloadPlategameBinding((LinearLayout) rootView, concel, download, online,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
