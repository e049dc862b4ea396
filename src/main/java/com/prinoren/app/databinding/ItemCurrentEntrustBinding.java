/*
 * Wraps one inflated layout and exposes its child views as typed final fields, so callers skip
 * repeated id lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated view straight to bind. Bind looks up each
 * required child by id in a fixed order and throws at the first absent one, so a returned instance
 * holds every looked-up child. The root must be a BLConstraintLayout, and that one object is kept
 * twice, as rootView and as root.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class ItemCurrentEntrustBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The same object as rootView, set in bind by casting the root view rather than by searching its
   * children.
   */
  @NonNull
  public final BLConstraintLayout root;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final BLTextView tvCommunityType;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceText;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvQuantityText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeText;

  /**
   * Private so that instances come only from bind, after every view argument has been found.
   */
  private ItemCurrentEntrustBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull BLConstraintLayout root,
      @NonNull BLTextView tvCancel, @NonNull BLTextView tvCommunityType,
      @NonNull TextView tvMarket, @NonNull TextView tvPrice, @NonNull TextView tvPriceText,
      @NonNull TextView tvProgress, @NonNull TextView tvQuantity,
      @NonNull TextView tvQuantityText, @NonNull TextView tvTime, @NonNull TextView tvTimeText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.root = root;
    this.tvCancel = tvCancel;
    this.tvCommunityType = tvCommunityType;
    this.tvMarket = tvMarket;
    this.tvPrice = tvPrice;
    this.tvPriceText = tvPriceText;
    this.tvProgress = tvProgress;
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
  public static ItemCurrentEntrustBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params, and the caller must
    // add the view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentEntrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root that bind needs rather than the parent; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_current_entrust, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentEntrustBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, and on a miss the break leaves the block with id
    // still naming that view. For example, if tv_price and tv_time are both absent, id is
    // R.id.tv_price at the break and tv_time is never searched.
    missingId: {
      id = R.id.progress_bar;
      // The result is cast to the local's type on assignment, so a view with this id but of
      // another class fails with ClassCastException instead of the missing-view error.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a BLConstraintLayout; a missing progress bar
      // is reported before this.
      BLConstraintLayout root = (BLConstraintLayout) rootView;

      id = R.id.tv_cancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_community_type;
      BLTextView tvCommunityType = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityType == null) {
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

      return new ItemCurrentEntrustBinding((BLConstraintLayout) rootView, progressBar, root,
          tvCancel, tvCommunityType, tvMarket, tvPrice, tvPriceText, tvProgress, tvQuantity,
          tvQuantityText, tvTime, tvTimeText);
    }
    // Gives the full resource name in the message, e.g. "com.prinoren.app:id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers of bind need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
