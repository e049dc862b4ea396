/*
 * Binds the popup_contract_invite_share layout, a BLConstraintLayout root, to a RecyclerView and a
 * TextView. Inflate builds the tree and forwards the root to bind. Bind looks up both children and
 * constructs the binding only if both are present. Configuring the list is left to the caller,
 * since nothing here sets an adapter or layout manager on it.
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
import com.prinoren.app.R;

public final class PopupContractInviteShareBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * Only the view reference is stored. Its adapter and layout manager are whatever the layout or
   * the caller gives it.
   */
  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final TextView tvCancel;

  private PopupContractInviteShareBinding(@NonNull BLConstraintLayout rootView,
      @NonNull RecyclerView rvShare, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rvShare = rvShare;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupContractInviteShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupContractInviteShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. The manual addView then attaches
    // it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_contract_invite_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupContractInviteShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives both lookups one exit. After a break, id names the view that was
    // absent.
    missingId: {
      id = R.id.rv_share;
      RecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
      if (rvShare == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when both children exist. A root of any type other than BLConstraintLayout
      // throws ClassCastException.
      return new PopupContractInviteShareBinding((BLConstraintLayout) rootView, rvShare, tvCancel);
    }
    // Example: if rv_share is missing, the message names rv_share and tv_cancel is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
