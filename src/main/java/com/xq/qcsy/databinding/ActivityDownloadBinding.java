/*
 * Binds the activity_download layout. inflate builds the tree and passes it to bind, which finds
 * the download_list RecyclerView, the empty_text TextView and the title view, wraps title in a
 * LayoutTitleBarBinding, and hands all three to the constructor. bind checks them in that order
 * and throws on the first ID it cannot find, so an instance always holds all three.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

public final class ActivityDownloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView downloadList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LayoutTitleBarBinding title;

  public ActivityDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView downloadList, @NonNull TextView emptyText,
      @NonNull LayoutTitleBarBinding title) {
    this.rootView = rootView;
    this.downloadList = downloadList;
    this.emptyText = emptyText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so parent must be non-null when attachToParent is
    // true. During inflation parent is consulted only for layout params.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.download_list;
      RecyclerView downloadList = ViewBindings.findChildViewById(rootView, id);
      if (downloadList == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // If download_list and empty_text were both found but title is absent, id still holds
      // R.id.title at the break, so the message names title.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      // The cast requires the layout root to be a LinearLayout. Otherwise it throws
      // ClassCastException even though every lookup succeeded.
      return new ActivityDownloadBinding((LinearLayout) rootView, downloadList, emptyText,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
