/*
 * Binds the activity_pay_password_state layout to typed fields, two of them ConstraintLayout
 * containers. The inflate path creates the tree without attaching, adds it to a parent if asked,
 * and passes the root to bind. bind checks eight ids in a fixed order, builds the object only when
 * all are present, and otherwise throws an exception naming the first one missing.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityPayPasswordStateBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind supplies it by casting its argument, so the layout root has to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ConstraintLayout, as is modifyLayout; bind fails with ClassCastException rather than
   * null if the view with that id is of another type.
   */
  @NonNull
  public final ConstraintLayout forgetLayout;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ConstraintLayout modifyLayout;

  /**
   * Held only as a View, so type-specific calls need a cast.
   */
  @NonNull
  public final View top;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvType;

  /**
   * Private; reached only from bind once all eight lookups have returned non-null views.
   */
  private ActivityPayPasswordStateBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout forgetLayout, @NonNull HeadView headView,
      @NonNull ConstraintLayout modifyLayout, @NonNull View top, @NonNull TextView tvAccount,
      @NonNull TextView tvForget, @NonNull TextView tvModify, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.forgetLayout = forgetLayout;
    this.headView = headView;
    this.modifyLayout = modifyLayout;
    this.top = top;
    this.tvAccount = tvAccount;
    this.tvForget = tvForget;
    this.tvModify = tvModify;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayPasswordStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout attributes on the root are not resolved against a container at
    // this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayPasswordStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done by the explicit addView, which keeps bind's
    // argument the layout root. attachToParent true with a null parent fails on that call.
    View root = inflater.inflate(R.layout.activity_pay_password_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayPasswordStateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it for the error below.
    int id;
    missingId: {
      id = R.id.forget_layout;
      // forget_layout is checked first, so a layout lacking both it and tv_type reports
      // forget_layout.
      ConstraintLayout forgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgetLayout == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.modify_layout;
      ConstraintLayout modifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyLayout == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ActivityPayPasswordStateBinding((LinearLayout) rootView, forgetLayout, headView,
          modifyLayout, top, tvAccount, tvForget, tvModify, tvType);
    }
    // After a break id holds the missing view's id, which getResourceName turns into readable
    // package:id/name text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
