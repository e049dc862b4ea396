/*
 * Exposes the views of the EVM transaction detail screen as final fields and stores one bindable
 * variable, the transaction row, whose setter the subclass supplies. Callers get an instance from
 * one of the inflate overloads, which all end in inflateInternal with this layout, or from bind
 * for a view already inflated from it. The overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.zendetor.api.infrastructure.db.table.TransInfoEvm;

/**
 * Binding of pn_activity_wallet_token_trans_detail_evm.
 */
public abstract class ActivityTransDetailEvmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvFromLabel;

  @NonNull
  public final TextView tvFromAddress;

  @NonNull
  public final ImageView ivCopyFrom;

  @NonNull
  public final TextView tvToLabel;

  @NonNull
  public final TextView tvToAddress;

  @NonNull
  public final ImageView ivCopyTo;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout layoutNonce;

  @NonNull
  public final TextView tvNonce;

  @NonNull
  public final TextView tvFees;

  @NonNull
  public final RecyclerView rvChanges;

  @NonNull
  public final ImageView ivQueryDetail;

  @NonNull
  public final MaterialCardView mcvSpeedUp;

  @NonNull
  public final LottieAnimationView speedUpAnimation;

  @NonNull
  public final MaterialCardView mcvCancel;

  @NonNull
  public final LottieAnimationView cancelAnimation;

  /**
   * Written only through setTransInfo in the subclass and read back by getTransInfo; null means no
   * transaction is set.
   */
  @Bindable
  protected TransInfoEvm mTransInfo;

  /**
   * Parameter order must match the slot order the subclass reads from mapBindings, because each
   * view is taken by position and not by id.
   */
  protected ActivityTransDetailEvmBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClose, TextView tvTitle, LinearLayout rootLayout, TextView tvTime, TextView tvFromLabel, TextView tvFromAddress, ImageView ivCopyFrom, TextView tvToLabel, TextView tvToAddress, ImageView ivCopyTo, LinearLayout nameContainer, TextView nameText, LinearLayout layoutNonce, TextView tvNonce, TextView tvFees, RecyclerView rvChanges, ImageView ivQueryDetail, MaterialCardView mcvSpeedUp, LottieAnimationView speedUpAnimation, MaterialCardView mcvCancel, LottieAnimationView cancelAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.tvTitle = tvTitle;
    this.rootLayout = rootLayout;
    this.tvTime = tvTime;
    this.tvFromLabel = tvFromLabel;
    this.tvFromAddress = tvFromAddress;
    this.ivCopyFrom = ivCopyFrom;
    this.tvToLabel = tvToLabel;
    this.tvToAddress = tvToAddress;
    this.ivCopyTo = ivCopyTo;
    this.nameContainer = nameContainer;
    this.nameText = nameText;
    this.layoutNonce = layoutNonce;
    this.tvNonce = tvNonce;
    this.tvFees = tvFees;
    this.rvChanges = rvChanges;
    this.ivQueryDetail = ivQueryDetail;
    this.mcvSpeedUp = mcvSpeedUp;
    this.speedUpAnimation = speedUpAnimation;
    this.mcvCancel = mcvCancel;
    this.cancelAnimation = cancelAnimation;
  }

  /**
   * Abstract so the subclass can mark its pending state whenever the transaction changes.
   */
  public abstract void setTransInfo(@Nullable TransInfoEvm transInfo);

  @Nullable
  public TransInfoEvm getTransInfo() {
    // Returns the last value passed to setTransInfo, or null before any call.
    return mTransInfo;
  }

  @NonNull
  public static ActivityTransDetailEvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTransDetailEvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters for the layout's top view.
    return ViewDataBinding.<ActivityTransDetailEvmBinding>inflateInternal(inflater, R.layout.pn_activity_wallet_token_trans_detail_evm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransDetailEvmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTransDetailEvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the layout parameters declared on the layout's top view are not applied
    // until the view is added to a container.
    return ViewDataBinding.<ActivityTransDetailEvmBinding>inflateInternal(inflater, R.layout.pn_activity_wallet_token_trans_detail_evm, null, false, component);
  }

  public static ActivityTransDetailEvmBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one was set on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTransDetailEvmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout for the library's lookup by layout id to return this
    // type.
    return (ActivityTransDetailEvmBinding) bind(component, view, R.layout.pn_activity_wallet_token_trans_detail_evm);
  }
}
