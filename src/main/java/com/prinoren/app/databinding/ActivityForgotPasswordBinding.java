/*
 * Gives typed access to the views of the forgot-password layout so callers do not look them up one
 * by one. Callers get an instance from inflate, which builds the view tree from the layout
 * resource and passes its root to bind, or from bind on a root they already have. bind finds
 * eleven required child views in a fixed order and builds the binding only when all of them exist.
 * Otherwise it throws an exception that names the first missing id. Every reference is final and
 * set once in the private constructor.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

/**
 * A view binding for the `activity_forgot_password.xml` layout.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * The root of the bound tree, exposed through getRoot. It is the same object that was passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFork;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvService;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAccount, @NonNull EditText etCode, @NonNull ImageView ivBack,
      @NonNull ImageView ivFork, @NonNull ImageView ivLogo, @NonNull View top,
      @NonNull TextView tvChange, @NonNull TextView tvCode, @NonNull TextView tvGetCode,
      @NonNull BLTextView tvNext, @NonNull TextView tvService) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.ivBack = ivBack;
    this.ivFork = ivFork;
    this.ivLogo = ivLogo;
    this.top = top;
    this.tvChange = tvChange;
    this.tvCode = tvCode;
    this.tvGetCode = tvGetCode;
    this.tvNext = tvNext;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must place getRoot() in a hierarchy.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attachment
    // is requested as false and done by hand below, so bind always receives the layout's own root
    // and not the parent.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    // When attachToParent is true, the parent must be non-null or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break out of the labeled block it still names the view
    // that was missing, which the exception message reports.
    int id;
    missingId: {
      // Lookups stop at the first absent view. If both et_account and et_code are missing, only
      // et_account is reported.
      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_fork;
      ImageView ivFork = ViewBindings.findChildViewById(rootView, id);
      if (ivFork == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_next;
      BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
      // root passed to bind is not a ConstraintLayout.
      return new ActivityForgotPasswordBinding((ConstraintLayout) rootView, etAccount, etCode,
          ivBack, ivFork, ivLogo, top, tvChange, tvCode, tvGetCode, tvNext, tvService);
    }
    // Reached only through break missingId. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the absent view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
