/*
 * Binds the popup_prezzie_value layout. inflate builds the view tree and passes it to bind. bind
 * looks up eight children in a fixed order: one BLImageView and seven TextViews. It then hands
 * them, with the root cast to BLConstraintLayout, to the private constructor. Binding stops at the
 * first missing ID with an exception, so a returned binding holds every view.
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
import com.noober.background.view.BLImageView;
import com.prinoren.app.R;

public final class PopupPrezzieValueBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * The only image view here. It is typed BLImageView, so a child with this ID of another type
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final BLImageView ivImage;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTransit;

  @NonNull
  public final TextView tvTransitValue;

  /**
   * Seven of the parameters share the TextView type, so the argument order in bind must match this
   * list exactly. Swapping two would still compile but store the wrong views.
   */
  private PopupPrezzieValueBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLImageView ivImage, @NonNull TextView tvClose, @NonNull TextView tvCount,
      @NonNull TextView tvPay, @NonNull TextView tvPrice, @NonNull TextView tvTotal,
      @NonNull TextView tvTransit, @NonNull TextView tvTransitValue) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvClose = tvClose;
    this.tvCount = tvCount;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvTotal = tvTotal;
    this.tvTransit = tvTransit;
    this.tvTransitValue = tvTransitValue;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPrezzieValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPrezzieValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attachToRoot false so the parent only provides layout params. The later
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_prezzie_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPrezzieValueBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // Example: if iv_image through tv_price are found but tv_total is missing, id is R.id.tv_total
    // when the block is left. The tv_transit and tv_transit_value lookups then never run.
    missingId: {
      id = R.id.iv_image;
      BLImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_transit;
      TextView tvTransit = ViewBindings.findChildViewById(rootView, id);
      if (tvTransit == null) {
        break missingId;
      }

      id = R.id.tv_transit_value;
      TextView tvTransitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTransitValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the inflated root is a BLConstraintLayout.
      return new PopupPrezzieValueBinding((BLConstraintLayout) rootView, ivImage, tvClose, tvCount,
          tvPay, tvPrice, tvTotal, tvTransit, tvTransitValue);
    }
    // getResourceName turns the failing ID into its package:type/name form for the message, which
    // is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
