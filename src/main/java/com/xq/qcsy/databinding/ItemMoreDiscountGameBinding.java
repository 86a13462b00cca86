/*
 * Wraps the item_more_discount_game layout in an object that holds typed references to its root
 * LinearLayout and ten children: eight TextViews and two ImageViews. Callers inflate through
 * either inflate overload, or call bind on a root inflated elsewhere. Both routes end in bind,
 * which finds every child by id in a fixed order and builds the object only when all ten are
 * present. The fields are final and set once in the constructor, so the same view references stay
 * for the object's lifetime.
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

public final class ItemMoreDiscountGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView alDiscountText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final ImageView downmoneyIcon;

  @NonNull
  public final ImageView gameListTitleImg;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameTag1;

  @NonNull
  public final TextView gameTag2;

  @NonNull
  public final TextView gameTag3;

  @NonNull
  public final TextView gameTime;

  @NonNull
  public final TextView gameTypeText;

  public ItemMoreDiscountGameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alDiscountText, @NonNull TextView discountText,
      @NonNull ImageView downmoneyIcon, @NonNull ImageView gameListTitleImg,
      @NonNull TextView gameName, @NonNull TextView gameTag1, @NonNull TextView gameTag2,
      @NonNull TextView gameTag3, @NonNull TextView gameTime, @NonNull TextView gameTypeText) {
    this.rootView = rootView;
    this.alDiscountText = alDiscountText;
    this.discountText = discountText;
    this.downmoneyIcon = downmoneyIcon;
    this.gameListTitleImg = gameListTitleImg;
    this.gameName = gameName;
    this.gameTag1 = gameTag1;
    this.gameTag2 = gameTag2;
    this.gameTag3 = gameTag3;
    this.gameTime = gameTime;
    this.gameTypeText = gameTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreDiscountGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreDiscountGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is left to the addView below,
    // which runs only on request and throws if parent is null.
    View root = inflater.inflate(R.layout.item_more_discount_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreDiscountGameBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. The checks run in
    // order from al_discount_text through game_type_text, so only the first absent view is
    // reported.
    missingId: {
      id = R.id.al_discount_text;
      TextView alDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (alDiscountText == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.downmoney_icon;
      ImageView downmoneyIcon = ViewBindings.findChildViewById(rootView, id);
      if (downmoneyIcon == null) {
        break missingId;
      }

      id = R.id.game_list_title_img;
      ImageView gameListTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (gameListTitleImg == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.game_tag_1;
      TextView gameTag1 = ViewBindings.findChildViewById(rootView, id);
      if (gameTag1 == null) {
        break missingId;
      }

      id = R.id.game_tag_2;
      TextView gameTag2 = ViewBindings.findChildViewById(rootView, id);
      if (gameTag2 == null) {
        break missingId;
      }

      id = R.id.game_tag_3;
      TextView gameTag3 = ViewBindings.findChildViewById(rootView, id);
      if (gameTag3 == null) {
        break missingId;
      }

      id = R.id.game_time;
      TextView gameTime = ViewBindings.findChildViewById(rootView, id);
      if (gameTime == null) {
        break missingId;
      }

      id = R.id.game_type_text;
      TextView gameTypeText = ViewBindings.findChildViewById(rootView, id);
      if (gameTypeText == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast of rootView throws
      // ClassCastException if bind receives a root that is not a LinearLayout.
      return new ItemMoreDiscountGameBinding((LinearLayout) rootView, alDiscountText, discountText,
          downmoneyIcon, gameListTitleImg, gameName, gameTag1, gameTag2, gameTag3, gameTime,
          gameTypeText);
    }
    // id still holds the failed lookup, so getResourceName turns it into a readable name. For an
    // absent game_tag_2, the message ends with that resource's name, in the form
    // package:id/game_tag_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
