/*
 * Binds the activity_add_emergency_contact layout, whose root is a ConstraintLayout, to seven
 * child views: two BLEditText inputs, a HeadView, a top view, a BLTextView and two TextViews.
 * inflate produces the tree and hands it to bind, which looks up each id in sequence and throws
 * naming the first missing one. The private constructor only stores the references, so bind is the
 * single way to create an instance.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityAddEmergencyContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLEditText etEmail;

  @NonNull
  public final BLEditText etName;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final View top;

  @NonNull
  public final BLTextView tvSave;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * etEmail/etName and tvTip/tvTitle are pairs of the same type. Keeping this order in step with
   * the call at the end of bind prevents a silent mix-up that would still compile.
   */
  private ActivityAddEmergencyContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLEditText etEmail, @NonNull BLEditText etName, @NonNull HeadView headView,
      @NonNull View top, @NonNull BLTextView tvSave, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etName = etName;
    this.headView = headView;
    this.top = top;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. addView below does it when asked, and a null parent at that point
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_emergency_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEmergencyContactBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id reported below.
    int id;
    // The search order is et_email, et_name, head_view, top, tv_save, tv_tip, tv_title. For
    // example, if et_name is absent, id stays R.id.et_name and the exception reports it.
    missingId: {
      id = R.id.et_email;
      BLEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      BLEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of this layout is not a ConstraintLayout.
      return new ActivityAddEmergencyContactBinding((ConstraintLayout) rootView, etEmail, etName,
          headView, top, tvSave, tvTip, tvTitle);
    }
    // id names the view whose lookup returned null, shown as its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
