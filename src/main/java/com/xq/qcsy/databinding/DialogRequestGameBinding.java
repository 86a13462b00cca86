/*
 * Holds the dialog_request_game layout: a LinearLayout root with gameName and platformName
 * EditTexts and a submit TextView. inflate creates the tree and calls bind. bind looks up the
 * three children in order, so a holder exists only when all three are present. Otherwise a
 * NullPointerException names the first missing id.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

public final class DialogRequestGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText gameName;

  @NonNull
  public final EditText platformName;

  @NonNull
  public final TextView submit;

  public DialogRequestGameBinding(@NonNull LinearLayout rootView, @NonNull EditText gameName,
      @NonNull EditText platformName, @NonNull TextView submit) {
    this.rootView = rootView;
    this.gameName = gameName;
    this.platformName = platformName;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the layout's own root even when attachToParent is
    // true. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_request_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two EditText fields are resolved before submit. A miss at any step skips the rest and
      // goes straight to the exception below.
      id = R.id.game_name;
      EditText gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.platform_name;
      EditText platformName = ViewBindings.findChildViewById(rootView, id);
      if (platformName == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views, so the constructor's NonNull
      // fields hold in every instance made by bind.
      return new DialogRequestGameBinding((LinearLayout) rootView, gameName, platformName, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
