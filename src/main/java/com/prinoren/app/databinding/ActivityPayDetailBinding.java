/*
 * Holds typed references to the child views of the activity_pay_detail layout, so callers need
 * neither findViewById nor casts. Both inflate overloads end in bind. bind looks up each required
 * id in a fixed order and calls the private constructor only once every lookup has found a view.
 * The first absent id aborts with an exception that names it. getRoot returns the LinearLayout
 * root that bind received.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityPayDetailBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, which casts it to LinearLayout; a layout whose root
   * is any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  /**
   * Declared as plain View, so callers get only the base View API unless they cast.
   */
  @NonNull
  public final View top;

  @NonNull
  public final TextView tvConvert;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameText;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, after every argument has been checked to be
   * non-null.
   */
  private ActivityPayDetailBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull View top, @NonNull TextView tvConvert, @NonNull TextView tvMark,
      @NonNull TextView tvName, @NonNull TextView tvNameText, @NonNull TextView tvOrderId,
      @NonNull TextView tvQuantity, @NonNull TextView tvState, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.headView = headView;
    this.top = top;
    this.tvConvert = tvConvert;
    this.tvMark = tvMark;
    this.tvName = tvName;
    this.tvNameText = tvNameText;
    this.tvOrderId = tvOrderId;
    this.tvQuantity = tvQuantity;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the view itself, so bind receives the layout root
    // rather than the parent that an attaching inflate would return. attachToParent true therefore
    // needs a non-null parent, or the addView call fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_pay_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it for the error below.
    int id;
    missingId: {
      id = R.id.head_view;
      // findChildViewById searches below rootView and never matches rootView itself, so the root
      // cannot stand in for any of these ids.
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_convert;
      TextView tvConvert = ViewBindings.findChildViewById(rootView, id);
      if (tvConvert == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_text;
      TextView tvNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvNameText == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view.
      return new ActivityPayDetailBinding((LinearLayout) rootView, headView, top, tvConvert,
          tvMark, tvName, tvNameText, tvOrderId, tvQuantity, tvState, tvTime);
    }
    // Reached only through a break, so id still holds the first missing view's id; getResourceName
    // turns it into a package:id/name form, for example ending in id/tv_mark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
