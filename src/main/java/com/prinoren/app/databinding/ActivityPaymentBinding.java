/*
 * Exposes the activity_payment layout's required child views as typed fields, among them a
 * FragmentContainerView and two BLTextView views. inflate builds the tree without attaching, adds
 * it to a parent when requested, and passes it to bind. bind checks six ids in order and builds
 * the binding only when all are present, otherwise throwing with the first absent id's name.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityPaymentBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout, which the layout root therefore has to be.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so when it is absent the error names container even if other ids are missing
   * too.
   */
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivPayType;

  /**
   * Kept as a base View, with no type-specific API unless cast.
   */
  @NonNull
  public final View top;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final BLTextView tvPayType;

  /**
   * Private; bind reaches it only after each of the six lookups returns a view.
   */
  private ActivityPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView container, @NonNull HeadView headView,
      @NonNull ImageView ivPayType, @NonNull View top, @NonNull BLTextView tvConfirm,
      @NonNull BLTextView tvPayType) {
    this.rootView = rootView;
    this.container = container;
    this.headView = headView;
    this.ivPayType = ivPayType;
    this.top = top;
    this.tvConfirm = tvConfirm;
    this.tvPayType = tvPayType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params are not resolved against any container
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and attached only by the addView below, so bind gets
    // the layout root. attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it for the error below.
    int id;
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_pay_type;
      ImageView ivPayType = ViewBindings.findChildViewById(rootView, id);
      if (ivPayType == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      BLTextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new ActivityPaymentBinding((LinearLayout) rootView, container, headView, ivPayType,
          top, tvConfirm, tvPayType);
    }
    // After a break id names the missing view; getResourceName gives its package:id/name form for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
