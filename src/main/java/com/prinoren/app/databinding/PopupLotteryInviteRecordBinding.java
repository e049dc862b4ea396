/*
 * Turns the popup_lottery_invite_record layout into one object that holds its BLConstraintLayout
 * root and seven required child views: a refresh layout, a list and five text views. Either
 * inflate overload builds the view tree and hands it to bind. bind looks up every child by id and
 * calls the private constructor only when all of them are found, so a binding never holds a null
 * view. Callers then read the public final fields and use getRoot to place the popup.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;

public final class PopupLotteryInviteRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose covariant return type gives callers the
   * concrete layout class while the ViewBinding interface sees only a View.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvInvite;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvKyc;

  private PopupLotteryInviteRecordBinding(@NonNull BLConstraintLayout rootView,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvInvite,
      @NonNull TextView tvAccount, @NonNull TextView tvClose, @NonNull TextView tvCount,
      @NonNull TextView tvEmpty, @NonNull TextView tvKyc) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rvInvite = rvInvite;
    this.tvAccount = tvAccount;
    this.tvClose = tvClose;
    this.tvCount = tvCount;
    this.tvEmpty = tvEmpty;
    this.tvKyc = tvKyc;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLotteryInviteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLotteryInviteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Passing parent only gives the root layout params that fit
    // it, and addView below does the attaching, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.popup_lottery_invite_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLotteryInviteRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.refresh;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches, which is what each break tests.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_invite;
      RecyclerView rvInvite = ViewBindings.findChildViewById(rootView, id);
      if (rvInvite == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_kyc;
      TextView tvKyc = ViewBindings.findChildViewById(rootView, id);
      if (tvKyc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a BLConstraintLayout.
      return new PopupLotteryInviteRecordBinding((BLConstraintLayout) rootView, refresh, rvInvite,
          tvAccount, tvClose, tvCount, tvEmpty, tvKyc);
    }
    // If refresh, rv_invite, tv_account and tv_close are found but tv_count is not, id is
    // R.id.tv_count here, and getResourceName turns it into the full resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
