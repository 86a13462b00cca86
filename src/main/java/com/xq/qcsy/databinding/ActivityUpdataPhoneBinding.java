/*
 * Binds the activity_updata_phone layout: a LinearLayout root, fourteen ids and a nested
 * LayoutTitleBarBinding for the title view. bind looks the ids up in alphabetical order of their
 * names, which is also the constructor's parameter order, so a new view must be added in both
 * places at the matching position. The binding is created only after every lookup succeeds; the
 * first failure stops the search and throws a NullPointerException with that id's resource name.
 * Either inflate overload ends in bind, so both share this check.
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

/**
 * Holds the views of R.layout.activity_updata_phone.
 */
public final class ActivityUpdataPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * btnNext, btnNext2, btnNext3, btnSend and btnSend2 are all typed as TextView, found by the ids
   * btn_next through btn_send2.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnNext2;

  @NonNull
  public final TextView btnNext3;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final TextView btnSend2;

  @NonNull
  public final EditText edNewPhone;

  @NonNull
  public final EditText edNewSms;

  /**
   * llFirst, llSecond and llThird are three LinearLayouts held side by side; this class sets no
   * visibility or content on them and leaves that to callers.
   */
  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llThird;

  /**
   * secEdSms is an EditText separate from edNewSms, bound from the id sec_ed_sms.
   */
  @NonNull
  public final EditText secEdSms;

  /**
   * A nested binding built from the title view, not the view itself.
   */
  @NonNull
  public final LayoutTitleBarBinding title;

  @NonNull
  public final TextView tvOldPhone;

  @NonNull
  public final TextView tvPhone;

  public ActivityUpdataPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull TextView btnNext2, @NonNull TextView btnNext3, @NonNull TextView btnSend,
      @NonNull TextView btnSend2, @NonNull EditText edNewPhone, @NonNull EditText edNewSms,
      @NonNull LinearLayout llFirst, @NonNull LinearLayout llSecond, @NonNull LinearLayout llThird,
      @NonNull EditText secEdSms, @NonNull LayoutTitleBarBinding title,
      @NonNull TextView tvOldPhone, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnNext2 = btnNext2;
    this.btnNext3 = btnNext3;
    this.btnSend = btnSend;
    this.btnSend2 = btnSend2;
    this.edNewPhone = edNewPhone;
    this.edNewSms = edNewSms;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.secEdSms = secEdSms;
    this.title = title;
    this.tvOldPhone = tvOldPhone;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdataPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdataPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the result the layout root, which bind expects; parent only lends
    // layout parameters until the optional add.
    View root = inflater.inflate(R.layout.activity_updata_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdataPhoneBinding bind(@NonNull View rootView) {
    int id;
    // With fourteen lookups, only the first failure in this order is reported; if ll_second and
    // tv_phone were both absent, id would be R.id.ll_second at the break and tv_phone would never
    // be checked.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_next2;
      TextView btnNext2 = ViewBindings.findChildViewById(rootView, id);
      if (btnNext2 == null) {
        break missingId;
      }

      id = R.id.btn_next3;
      TextView btnNext3 = ViewBindings.findChildViewById(rootView, id);
      if (btnNext3 == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_send2;
      TextView btnSend2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSend2 == null) {
        break missingId;
      }

      id = R.id.ed_new_phone;
      EditText edNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (edNewPhone == null) {
        break missingId;
      }

      id = R.id.ed_new_sms;
      EditText edNewSms = ViewBindings.findChildViewById(rootView, id);
      if (edNewSms == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_second;
      LinearLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.ll_third;
      LinearLayout llThird = ViewBindings.findChildViewById(rootView, id);
      if (llThird == null) {
        break missingId;
      }

      id = R.id.sec_ed_sms;
      EditText secEdSms = ViewBindings.findChildViewById(rootView, id);
      if (secEdSms == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is wrapped right after it is found, before tv_old_phone and tv_phone are
      // checked, so a missing tv_phone still throws after this nested bind has already run.
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      id = R.id.tv_old_phone;
      TextView tvOldPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and the arguments follow the same order as the
      // lookups above.
      return new ActivityUpdataPhoneBinding((LinearLayout) rootView, btnNext, btnNext2, btnNext3,
          btnSend, btnSend2, edNewPhone, edNewSms, llFirst, llSecond, llThird, secEdSms,
          binding_title, tvOldPhone, tvPhone);
    }
    // getResourceName turns the failing id into the name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
