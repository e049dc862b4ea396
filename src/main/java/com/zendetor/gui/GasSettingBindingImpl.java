/*
 * Finds the 40 tagged views of the gas setting layout with mapBindings and passes slots 1 to 39 to
 * the base constructor. Slot 0, the root LinearLayout, has its tag cleared but is not kept in a
 * field. The dirty flag follows the usual cycle: invalidateAll marks everything, the binding pass
 * clears it, and hasPendingBindings reports whether a pass is due. The view model setter only
 * stores the reference.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the layout pn_activity_set_gas: its views are found by their binding tags.
 * The layout binds no expressions, so a pass only clears the pending state.
 */
public class GasSettingBindingImpl extends GasSettingBinding {
  /**
   * All bits are set at construction, so the binding reads as pending until the constructor's
   * invalidateAll narrows the value to 1.
   */
  private long mDirtyFlags = -1;

  public GasSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 40 slots, with no include table and no id table, so every view is found by its binding tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 40, null, null));
  }

  private GasSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatButton) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (LinearLayout) bindings[5], (TextView) bindings[6], (EditText) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (EditText) bindings[10], (EditText) bindings[11], (View) bindings[12], (View) bindings[13], (TextView) bindings[14], (ImageView) bindings[15], (ImageView) bindings[16], (ImageView) bindings[17], (ImageView) bindings[18], (ImageView) bindings[19], (ImageView) bindings[20], (ImageView) bindings[21], (ImageView) bindings[22], (ImageView) bindings[23], (ImageView) bindings[24], (LinearLayout) bindings[25], (LinearLayout) bindings[26], (LinearLayout) bindings[27], (LinearLayout) bindings[28], (TextView) bindings[29], (TextView) bindings[30], (TextView) bindings[31], (TextView) bindings[32], (TextView) bindings[33], (TextView) bindings[34], (TextView) bindings[35], (TextView) bindings[36], (TextView) bindings[37], (TextView) bindings[38], (TextView) bindings[39]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Each view that was found loses its binding tag, so screen code can use setTag freely. The
    // alias fields need no clearing, since they point at these same views.
    this.btSave.setTag(null);
    this.close.setTag(null);
    this.eip1559Footer.setTag(null);
    this.eip1559Header.setTag(null);
    this.eip1559Layout.setTag(null);
    this.etGasLimit.setTag(null);
    this.etLimit.setTag(null);
    this.etMaxFee.setTag(null);
    this.etMaxPriorityFee.setTag(null);
    this.etMaxTipGwei.setTag(null);
    this.etTipGwei.setTag(null);
    this.fadeEndView.setTag(null);
    this.fadeStartView.setTag(null);
    this.gasLimitError.setTag(null);
    this.ivArrow.setTag(null);
    this.ivFastest.setTag(null);
    this.ivLimitAdd.setTag(null);
    this.ivLimitMinus.setTag(null);
    this.ivMaxTipAdd.setTag(null);
    this.ivMaxTipMinus.setTag(null);
    this.ivSlow.setTag(null);
    this.ivStandard.setTag(null);
    this.ivTipAdd.setTag(null);
    this.ivTipMinus.setTag(null);
    this.llAdvanced.setTag(null);
    this.llMaxTip.setTag(null);
    this.llOpt.setTag(null);
    this.llTip.setTag(null);
    this.tvGasFee.setTag(null);
    this.tvGasFeeSymbol.setTag(null);
    this.tvMaxFee.setTag(null);
    this.tvMaxFeeEstimate.setTag(null);
    this.tvMaxTipError.setTag(null);
    this.tvMaxTipTotal.setTag(null);
    this.tvTipError.setTag(null);
    this.tvTipEstimate.setTag(null);
    this.tvTipTotal.setTag(null);
    this.tvTitle.setTag(null);
    this.tvWaitTime.setTag(null);
    // Stores this binding on the root view, so DataBindingUtil.getBinding on that view returns
    // this instance.
    setRootTag(root);
    // Schedules the first pass; hasPendingBindings stays true until that pass runs.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable is accepted by id, including the view model, so callers must use
    // setGasSettingVm.
    return false;
  }

  @Override
  public void setGasSettingVm(@Nullable GasSettingViewModel gasSettingVm) {
    // Sets no dirty bit and requests no rebind, so setting the view model changes no view and
    // never starts a pass.
    this.gasSettingVm = gasSettingVm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flag is cleared under the same lock that invalidateAll and hasPendingBindings use, so
      // each of them sees the other's write.
      mDirtyFlags = 0;
    }
  }
}
