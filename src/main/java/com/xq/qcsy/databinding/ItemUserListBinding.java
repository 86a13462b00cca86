/*
 * Exposes a TextView root through a public mutable field that nothing here sets, so getRoot
 * returns null until someone assigns it.
 */
package com.xq.qcsy.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemUserListBinding implements ViewBinding {
  public TextView rootView;

  @Override
  public TextView getRoot() {
    return rootView;
  }

}
