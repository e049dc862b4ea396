package com.zendetor.gui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.card.MaterialCardView;
import com.zendetor.gui.ui.bridge.PNBridgeActivity;
import com.zendetor.gui.ui.bridge.data.BridgeData;

/** Binds the views of pn_activity_bridge, tagged binding_1..binding_19, to the fields of PNBridgeBinding. */
public class PNBridgeBindingImpl extends PNBridgeBinding {
  private long mDirtyFlags = -1;

  public PNBridgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, null));
  }

  private PNBridgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (RelativeLayout) bindings[3], (LinearLayout) bindings[4], (EditText) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (RelativeLayout) bindings[9], (LinearLayout) bindings[10], (LinearLayout) bindings[11], (TextView) bindings[12], (ImageView) bindings[13], (LinearLayout) bindings[14], (TextView) bindings[15], (LinearLayout) bindings[16], (TextView) bindings[17], (MaterialCardView) bindings[18], (TextView) bindings[19]);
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
  public void setActivity(@Nullable PNBridgeActivity activity) {
    this.mActivity = activity;
  }

  @Override
  public void setFromData(@Nullable BridgeData fromData) {
    this.mFromData = fromData;
  }

  @Override
  public void setToData(@Nullable BridgeData toData) {
    this.mToData = toData;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
