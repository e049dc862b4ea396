/*
 * Collects the views of the popup_emergency_contact layout: a BLLinearLayout message area, back
 * and continue BLTextViews, and email, name and title TextViews, all under a BLConstraintLayout
 * root. Either inflate overload builds the tree and hands it to bind; bind can also wrap a tree
 * inflated elsewhere. bind resolves the six children in a fixed order and stops at the first one
 * that is missing, throwing a NullPointerException that names it. Only when all six are found does
 * it cast the root and build the binding, whose final fields then never change.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class PopupEmergencyContactBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout messageLayout;

  @NonNull
  public final BLTextView tvBack;

  @NonNull
  public final BLTextView tvContinue;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private PopupEmergencyContactBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLLinearLayout messageLayout, @NonNull BLTextView tvBack,
      @NonNull BLTextView tvContinue, @NonNull TextView tvEmail, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.messageLayout = messageLayout;
    this.tvBack = tvBack;
    this.tvContinue = tvContinue;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params while inflating; the root is attached afterwards by hand,
   * and only when attachToRoot is true, which then needs parent to be non-null.
   */
  @NonNull
  public static PopupEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.popup_emergency_contact, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEmergencyContactBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order message_layout, tv_back, tv_continue, tv_email, tv_name,
    // tv_title, and id is updated before each one. For example, if tv_email is absent, the first
    // three views are found but dropped, id equals R.id.tv_email at the break, and the exception
    // names tv_email even if tv_name is missing too.
    missingId: {
      id = R.id.message_layout;
      BLLinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.tv_back;
      BLTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      BLTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; a root that is not a BLConstraintLayout throws
      // ClassCastException here rather than a missing-view error.
      return new PopupEmergencyContactBinding((BLConstraintLayout) rootView, messageLayout, tvBack,
          tvContinue, tvEmail, tvName, tvTitle);
    }
    // Only reachable through a break: the failing id is converted to its resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
