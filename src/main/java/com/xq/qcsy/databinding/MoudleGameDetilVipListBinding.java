/*
 * Binds a LinearLayout root with a TextView, a nested LinearLayout and a RecyclerView found under
 * the ids empty_view, vip_layout and vip_list. bind resolves them in that order and builds the
 * binding, or throws naming the first id that has no matching view.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.R;

public final class MoudleGameDetilVipListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emptyView;

  /**
   * bind assigns the lookup result straight into a LinearLayout variable, so a view of another
   * type under vip_layout fails there with ClassCastException rather than with the missing-view
   * error.
   */
  @NonNull
  public final LinearLayout vipLayout;

  @NonNull
  public final RecyclerView vipList;

  public MoudleGameDetilVipListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyView, @NonNull LinearLayout vipLayout, @NonNull RecyclerView vipList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.vipLayout = vipLayout;
    this.vipList = vipList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoudleGameDetilVipListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // MoudleGameDetilActivityBinding uses the same R.id.empty_view. Each lookup searches only
      // under the root it is given, so the shared id does not mix the two layouts' views.
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      LinearLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vip_list;
      RecyclerView vipList = ViewBindings.findChildViewById(rootView, id);
      if (vipList == null) {
        break missingId;
      }

      return new MoudleGameDetilVipListBinding((LinearLayout) rootView, emptyView, vipLayout,
          vipList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
