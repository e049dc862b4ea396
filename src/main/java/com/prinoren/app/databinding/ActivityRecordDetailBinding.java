/*
 * Holds typed references to the views of the activity_record_detail layout, so callers reach them
 * without repeated id lookups. Both inflate overloads build the view tree from that layout and
 * pass its root to bind. bind finds each required child by id and throws if one is absent;
 * otherwise it builds an instance through the private constructor. After that, every field is
 * final and points into the one tree whose root getRoot returns, so the references stay valid as
 * long as that tree is in use.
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

import com.noober.background.view.BLLinearLayout;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityRecordDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to BLLinearLayout, so the layout's top
   * element must be of that class or binding fails with a ClassCastException.
   */
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * Each public field below is assigned once in the constructor and is never null, because bind
   * calls the constructor only after every lookup has returned a view.
   */
  @NonNull
  public final HeadView headView;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressText;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFeeText;

  @NonNull
  public final TextView tvHash;

  @NonNull
  public final TextView tvHashText;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeText;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeText;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found under the same rootView.
   */
  private ActivityRecordDetailBinding(@NonNull BLLinearLayout rootView,
      @NonNull HeadView headView, @NonNull View top, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressText, @NonNull TextView tvFee, @NonNull TextView tvFeeText,
      @NonNull TextView tvHash, @NonNull TextView tvHashText, @NonNull TextView tvQuantity,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTimeText,
      @NonNull TextView tvTip, @NonNull TextView tvType, @NonNull TextView tvTypeText) {
    this.rootView = rootView;
    this.headView = headView;
    this.top = top;
    this.tvAddress = tvAddress;
    this.tvAddressText = tvAddressText;
    this.tvFee = tvFee;
    this.tvFeeText = tvFeeText;
    this.tvHash = tvHash;
    this.tvHashText = tvHashText;
    this.tvQuantity = tvQuantity;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTimeText = tvTimeText;
    this.tvTip = tvTip;
    this.tvType = tvType;
    this.tvTypeText = tvTypeText;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a container and is not
   * attached; the caller decides where to place the returned root.
   */
  @NonNull
  public static ActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, but passing parent still lets it build layout parameters
    // for the root from that parent. Attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id just tried, which
    // skips the return. Reaching the end of the block means every view was found.
    missingId: {
      // Lookups run in this fixed order. If both tv_fee and tv_tip were absent, the break happens
      // at tv_fee and only that id is reported.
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

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_text;
      TextView tvAddressText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressText == null) {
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

      id = R.id.tv_hash;
      TextView tvHash = ViewBindings.findChildViewById(rootView, id);
      if (tvHash == null) {
        break missingId;
      }

      id = R.id.tv_hash_text;
      TextView tvHashText = ViewBindings.findChildViewById(rootView, id);
      if (tvHashText == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_text;
      TextView tvTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeText == null) {
        break missingId;
      }

      // The cast succeeds only when the view given to bind is a BLLinearLayout; none of the
      // lookups above check the root's own type.
      return new ActivityRecordDetailBinding((BLLinearLayout) rootView, headView, top, tvAddress,
          tvAddressText, tvFee, tvFeeText, tvHash, tvHashText, tvQuantity, tvStatus, tvTime,
          tvTimeText, tvTip, tvType, tvTypeText);
    }
    // Turns the numeric id left in id into its resource name, so that a break at tv_fee names
    // tv_fee in the exception message rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
