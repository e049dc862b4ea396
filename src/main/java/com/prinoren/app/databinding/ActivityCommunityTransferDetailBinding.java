/*
 * Wraps the activity_community_transfer_detail layout in an object holding a ConstraintLayout root
 * and six required children. inflate turns the layout resource into a view tree, optionally adds
 * it to a parent, and hands it to bind. bind finds iv_back, top, tv_payee, tv_quantity,
 * tv_receive_time and tv_send_time in that order. It builds the binding only if all of them are
 * present, and otherwise throws naming the first one absent.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;

public final class ActivityCommunityTransferDetailBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout because bind casts it to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as plain View, so any view class with id top satisfies the lookup.
   */
  @NonNull
  public final View top;

  @NonNull
  public final TextView tvPayee;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvReceiveTime;

  @NonNull
  public final TextView tvSendTime;

  /**
   * Called from bind alone, after every lookup has returned non-null.
   */
  private ActivityCommunityTransferDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull View top, @NonNull TextView tvPayee,
      @NonNull TextView tvQuantity, @NonNull TextView tvReceiveTime, @NonNull TextView tvSendTime) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.top = top;
    this.tvPayee = tvPayee;
    this.tvQuantity = tvQuantity;
    this.tvReceiveTime = tvReceiveTime;
    this.tvSendTime = tvSendTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityTransferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching; root layout_* attributes are then not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityTransferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent; the parent
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_community_transfer_detail, parent, false);
    // A true flag needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing view throws while the root is already attached.
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityTransferDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_payee;
      TextView tvPayee = ViewBindings.findChildViewById(rootView, id);
      if (tvPayee == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // Example: if tv_receive_time is the first id absent, id holds R.id.tv_receive_time at the
      // break and tv_send_time is never looked up.
      id = R.id.tv_receive_time;
      TextView tvReceiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveTime == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast to ConstraintLayout is checked at
      // run time.
      return new ActivityCommunityTransferDetailBinding((ConstraintLayout) rootView, ivBack, top,
          tvPayee, tvQuantity, tvReceiveTime, tvSendTime);
    }
    // id is always the first lookup that came back null, since each break exits the block at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
