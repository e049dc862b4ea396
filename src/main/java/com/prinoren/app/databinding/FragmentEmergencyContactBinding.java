/*
 * Holds the seven views of the fragment_emergency_contact layout, three ImageViews and four
 * TextViews, under a LinearLayout root. inflate turns the layout into views, and bind looks up all
 * seven by id in a fixed order. The result is either a holder with every field non-null or a
 * NullPointerException naming the first id not found, so callers never need to null-check fields.
 */
package com.prinoren.app.databinding;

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

import com.prinoren.app.R;

public final class FragmentEmergencyContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEmailEdit;

  @NonNull
  public final ImageView ivTimeEdit;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSleepTime;

  @NonNull
  public final TextView tvWindowTime;

  /**
   * The constructor is private, so bind is the only way to obtain an instance, and every field
   * comes from a successful lookup.
   */
  private FragmentEmergencyContactBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEmailEdit, @NonNull ImageView ivTimeEdit,
      @NonNull TextView tvEmail, @NonNull TextView tvName, @NonNull TextView tvSleepTime,
      @NonNull TextView tvWindowTime) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEmailEdit = ivEmailEdit;
    this.ivTimeEdit = ivTimeEdit;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvSleepTime = tvSleepTime;
    this.tvWindowTime = tvWindowTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced to false and attaches afterwards. That way bind always receives
   * the layout's own root, not the parent that inflating with attach set to true would return.
   */
  @NonNull
  public static FragmentEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_emergency_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmergencyContactBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups, each setting id first. If iv_delete exists but iv_email_edit does not, the
    // second check breaks with id = R.id.iv_email_edit and the later five are never searched.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_email_edit;
      ImageView ivEmailEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailEdit == null) {
        break missingId;
      }

      id = R.id.iv_time_edit;
      ImageView ivTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeEdit == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sleep_time;
      TextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = R.id.tv_window_time;
      TextView tvWindowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWindowTime == null) {
        break missingId;
      }

      // The LinearLayout cast relies on the layout's root type; the returned holder keeps the same
      // root object that was passed in.
      return new FragmentEmergencyContactBinding((LinearLayout) rootView, ivDelete, ivEmailEdit,
          ivTimeEdit, tvEmail, tvName, tvSleepTime, tvWindowTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
