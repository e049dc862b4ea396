/*
 * Maps twenty-two tagged views, with the root in slot 0 and the rest in the order the parent
 * constructor takes them, and keeps one dirty bit that both invalidateAll and setTransInfo raise.
 * A raised bit asks for a rebind, and the pass then only resets the bit, so the transaction stored
 * by setTransInfo reaches no view through this class.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.zendetor.api.infrastructure.db.table.TransInfoEvm;

public class ActivityTransDetailEvmBindingImpl extends ActivityTransDetailEvmBinding {
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits are set before construction; invalidateAll then narrows the value to bit 1, the only
   * bit the class uses.
   */
  private long mDirtyFlags = -1;

  public ActivityTransDetailEvmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 22 covers slot 0 for the root and slots 1 to 21 for the views passed to the
    // parent.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, null));
  }

  private ActivityTransDetailEvmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (ImageView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (ImageView) bindings[10], (LinearLayout) bindings[11], (TextView) bindings[12], (LinearLayout) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (RecyclerView) bindings[16], (ImageView) bindings[17], (MaterialCardView) bindings[18], (LottieAnimationView) bindings[19], (MaterialCardView) bindings[20], (LottieAnimationView) bindings[21]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.btnClose.setTag(null);
    this.tvTitle.setTag(null);
    this.rootLayout.setTag(null);
    this.tvTime.setTag(null);
    this.tvFromLabel.setTag(null);
    this.tvFromAddress.setTag(null);
    this.ivCopyFrom.setTag(null);
    this.tvToLabel.setTag(null);
    this.tvToAddress.setTag(null);
    this.ivCopyTo.setTag(null);
    this.nameContainer.setTag(null);
    this.nameText.setTag(null);
    this.layoutNonce.setTag(null);
    this.tvNonce.setTag(null);
    this.tvFees.setTag(null);
    this.rvChanges.setTag(null);
    this.ivQueryDetail.setTag(null);
    this.mcvSpeedUp.setTag(null);
    this.speedUpAnimation.setTag(null);
    this.mcvCancel.setTag(null);
    this.cancelAnimation.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void setTransInfo(@Nullable TransInfoEvm transInfo) {
    // The value is stored before the bit is raised, so a pass started by requestRebind sees the
    // new transaction. Repeated calls OR the same bit and leave at most one pass pending.
    this.mTransInfo = transInfo;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so setting transInfo through the generic setVariable path has no
    // effect; callers must use setTransInfo.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
