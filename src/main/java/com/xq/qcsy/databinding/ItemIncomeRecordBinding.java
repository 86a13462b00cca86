/*
 * Gives typed access to the three text views of the item_income_record layout under its
 * LinearLayout root. inflate builds the tree and calls bind, which finds income_mobile,
 * income_money and income_time in that order and constructs the object only when all three exist.
 * The first one missing ends the search and is reported by resource name in a
 * NullPointerException.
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

public final class ItemIncomeRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView incomeMobile;

  @NonNull
  public final TextView incomeMoney;

  @NonNull
  public final TextView incomeTime;

  public ItemIncomeRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView incomeMobile,
      @NonNull TextView incomeMoney, @NonNull TextView incomeTime) {
    this.rootView = rootView;
    this.incomeMobile = incomeMobile;
    this.incomeMoney = incomeMoney;
    this.incomeTime = incomeTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a parent here only supplies layout params, and the manual
    // addView below attaches the root, requiring a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_income_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeRecordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; if only income_money is missing, id holds R.id.income_money
    // when the block exits, and that name goes into the message.
    int id;
    missingId: {
      id = R.id.income_mobile;
      TextView incomeMobile = ViewBindings.findChildViewById(rootView, id);
      if (incomeMobile == null) {
        break missingId;
      }

      id = R.id.income_money;
      TextView incomeMoney = ViewBindings.findChildViewById(rootView, id);
      if (incomeMoney == null) {
        break missingId;
      }

      id = R.id.income_time;
      TextView incomeTime = ViewBindings.findChildViewById(rootView, id);
      if (incomeTime == null) {
        break missingId;
      }

      return new ItemIncomeRecordBinding((LinearLayout) rootView, incomeMobile, incomeMoney,
          incomeTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
