/*
 * Binds the activity_gift_turnover_detail layout to a holder of six typed child views plus its
 * ConstraintLayout root. Either inflate overload creates the tree and funnels it into bind, which
 * resolves each id in turn and builds the holder only when all six are present. Callers then read
 * the public final fields and pass getRoot to whatever hosts the screen. A tree missing any id
 * yields a NullPointerException naming that id instead of a partly filled object.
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

import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityGiftTurnoverDetailBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind. getRoot returns this same instance each
   * time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way in. It stores the references it is given and does no checking
   * of its own.
   */
  private ActivityGiftTurnoverDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadView headView, @NonNull View top, @NonNull TextView tvAccount,
      @NonNull TextView tvAmount, @NonNull TextView tvDetail, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.headView = headView;
    this.top = top;
    this.tvAccount = tvAccount;
    this.tvAmount = tvAmount;
    this.tvDetail = tvDetail;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload equal to inflate(inflater, null, false), so the result is not added to
   * any view.
   */
  @NonNull
  public static ActivityGiftTurnoverDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftTurnoverDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root itself. Attaching
    // afterwards with addView keeps the returned object bound to this layout root instead of to
    // parent.
    View root = inflater.inflate(R.layout.activity_gift_turnover_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftTurnoverDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    // The four TextView lookups follow head_view and top in declaration order. If tv_amount alone
    // is missing, id still holds R.id.tv_amount at the break, so the message names it even though
    // tv_detail and tv_time were never looked up.
    missingId: {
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

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast fails with ClassCastException for a
      // root of any other class.
      return new ActivityGiftTurnoverDetailBinding((ConstraintLayout) rootView, headView, top,
          tvAccount, tvAmount, tvDetail, tvTime);
    }
    // The id that caused the break is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
