/*
 * Holds the views of the popup_gift_confirm layout: a BLLinearLayout root plus seven children, one
 * ImageView, one BLTextView and five TextViews. The two inflate overloads create the view tree and
 * pass its root to bind, and bind may also be called on a root inflated elsewhere. bind looks the
 * children up in a fixed order and calls the private constructor only when all seven are found, so
 * every public field stays non-null for the life of the object.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class PopupGiftConfirmBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvConvert;

  @NonNull
  public final TextView tvDetail;

  /**
   * Declared as BLTextView, so the view with id tv_next must be that class or a subclass; the
   * typed lookup result is cast on assignment and a plain TextView there throws
   * ClassCastException.
   */
  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTotal;

  private PopupGiftConfirmBinding(@NonNull BLLinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvAccount, @NonNull TextView tvConvert, @NonNull TextView tvDetail,
      @NonNull BLTextView tvNext, @NonNull TextView tvQuantity, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAccount = tvAccount;
    this.tvConvert = tvConvert;
    this.tvDetail = tvDetail;
    this.tvNext = tvNext;
    this.tvQuantity = tvQuantity;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGiftConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGiftConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, which bind needs; a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.popup_gift_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGiftConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // The order of the lookups decides which id is reported when several are missing: if both
    // tv_detail and tv_total are absent, the break happens at tv_detail and tv_total is never
    // searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_convert;
      TextView tvConvert = ViewBindings.findChildViewById(rootView, id);
      if (tvConvert == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_next;
      BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast to BLLinearLayout throws ClassCastException for a root of another type, instead
      // of the missing-view exception below.
      return new PopupGiftConfirmBinding((BLLinearLayout) rootView, ivClose, tvAccount, tvConvert,
          tvDetail, tvNext, tvQuantity, tvTotal);
    }
    // Resolves the id to a name such as "com.prinoren.app:id/tv_total" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
