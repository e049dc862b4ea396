/*
 * Exposes the sixteen child views of a BLConstraintLayout as typed fields: fourteen plain
 * TextViews and two BLTextViews. Most of them come in pairs, a value view and a matching view with
 * a Text suffix. Both inflate methods hand the inflated root to bind. Bind looks up every child by
 * id in the order listed and throws naming the first one it cannot find, so a returned binding
 * holds all sixteen.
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
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class ItemEntrustRecordBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountText;

  @NonNull
  public final BLTextView tvCancel;

  /**
   * Declared as a plain TextView, so bind accepts any TextView subclass under tv_community_type.
   */
  @NonNull
  public final TextView tvCommunityType;

  @NonNull
  public final BLTextView tvDetail;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFeeText;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceText;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressText;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvQuantityText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeText;

  /**
   * Private; the only caller is bind, which calls it after every view has been found.
   */
  private ItemEntrustRecordBinding(@NonNull BLConstraintLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountText, @NonNull BLTextView tvCancel,
      @NonNull TextView tvCommunityType, @NonNull BLTextView tvDetail, @NonNull TextView tvFee,
      @NonNull TextView tvFeeText, @NonNull TextView tvMarket, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceText, @NonNull TextView tvProgress,
      @NonNull TextView tvProgressText, @NonNull TextView tvQuantity,
      @NonNull TextView tvQuantityText, @NonNull TextView tvTime, @NonNull TextView tvTimeText) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvAmountText = tvAmountText;
    this.tvCancel = tvCancel;
    this.tvCommunityType = tvCommunityType;
    this.tvDetail = tvDetail;
    this.tvFee = tvFee;
    this.tvFeeText = tvFeeText;
    this.tvMarket = tvMarket;
    this.tvPrice = tvPrice;
    this.tvPriceText = tvPriceText;
    this.tvProgress = tvProgress;
    this.tvProgressText = tvProgressText;
    this.tvQuantity = tvQuantity;
    this.tvQuantityText = tvQuantityText;
    this.tvTime = tvTime;
    this.tvTimeText = tvTimeText;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntrustRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its layout_ attributes; prefer the
    // three-argument form when the target parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntrustRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the view passed to bind is the layout root; the parent, if
    // given, only shapes layout params.
    View root = inflater.inflate(R.layout.item_entrust_record, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntrustRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the sixteen steps sets id before its lookup and breaks out on null, so after a break
    // id still names the missing view. Order affects only the message: if tv_fee and tv_time are
    // both absent, the break comes at tv_fee, id stays R.id.tv_fee, and tv_time is never searched.
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_text;
      TextView tvAmountText = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // A view with this id that is not a BLTextView raises ClassCastException on assignment
      // instead of the missing-view error.
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_community_type;
      TextView tvCommunityType = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityType == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      // Like tv_cancel, this lookup expects a BLTextView, and any other class under tv_detail
      // fails with ClassCastException.
      BLTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_fee_text;
      TextView tvFeeText = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeText == null) {
        break missingId;
      }

      id = R.id.tv_market;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_text;
      TextView tvPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceText == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_text;
      TextView tvProgressText = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressText == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_quantity_text;
      TextView tvQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_text;
      TextView tvTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeText == null) {
        break missingId;
      }

      // The root cast runs only after all sixteen lookups succeed, so a root of the wrong type is
      // reported after any missing child, and as ClassCastException.
      return new ItemEntrustRecordBinding((BLConstraintLayout) rootView, tvAmount, tvAmountText,
          tvCancel, tvCommunityType, tvDetail, tvFee, tvFeeText, tvMarket, tvPrice, tvPriceText,
          tvProgress, tvProgressText, tvQuantity, tvQuantityText, tvTime, tvTimeText);
    }
    // Yields a full name such as "com.prinoren.app:id/tv_progress_text" for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers of bind and inflate need no null check on the
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
