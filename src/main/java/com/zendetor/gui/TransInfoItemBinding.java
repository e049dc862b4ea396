/*
 * Holds the eight views of one EVM transaction row plus the TransInfoEvm it shows; subclasses
 * supply setTransInfo, which receives the value to show.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.zendetor.api.infrastructure.db.table.TransInfoEvm;

/**
 * Binding of one EVM transaction row (variable transInfo); TransInfoBinding binds it.
 */
public abstract class TransInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final AppCompatImageView ivToken;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvToken;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected TransInfoEvm mTransInfo;

  protected TransInfoItemBinding(Object _bindingComponent, View _root, ImageView ivAction,
      AppCompatImageView ivToken, MaterialCardView cardView, TextView tvTime, TextView tvStatus,
      TextView tvAddress, TextView tvToken, TextView tvTitle) {
    // Passes 0 local fields, so this binding watches no observable object inside the row for
    // changes.
    super(_bindingComponent, _root, 0);
    this.ivAction = ivAction;
    this.ivToken = ivToken;
    this.cardView = cardView;
    this.tvTime = tvTime;
    this.tvStatus = tvStatus;
    this.tvAddress = tvAddress;
    this.tvToken = tvToken;
    this.tvTitle = tvTitle;
  }

  /**
   * Accepts null, as the annotation declares.
   */
  public abstract void setTransInfo(@Nullable TransInfoEvm transInfo);
}
