/*
 * Looks up the scan screen's views once, by the binding tags that mapBindings reads from the
 * layout, and hands them to ScanQrBinding. No variable or observable field is accepted, so the
 * only state is mDirtyFlags: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.budiyev.android.codescanner.CodeScannerView;

/**
 * Binds the layout pn_activity_scan_qr: its views are found by their binding tags.
 * The layout binds no expressions, so a pass only clears the pending state.
 */
public class ScanQrBindingImpl extends ScanQrBinding {
  /**
   * Starts at -1 (all bits set), so the binding already counts as pending before the constructor's
   * invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1;

  public ScanQrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: index 0 is the root and 1 to 6 are the views passed to the parent constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
  }

  private ScanQrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The views reach the parent before the tags are cleared below, and mapBindings has already
    // read those tags, so clearing them loses nothing. Casting bindings[0] to FrameLayout throws
    // ClassCastException if the root is another type.
    super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (View) bindings[3], (ImageView) bindings[4], (CodeScannerView) bindings[5], (TextView) bindings[6]);
    ((FrameLayout) bindings[0]).setTag(null);
    this.btConnectedSite.setTag(null);
    this.btScanPic.setTag(null);
    this.ivBack.setTag(null);
    this.ivMask.setTag(null);
    this.scannerView.setTag(null);
    this.tvTips.setTag(null);
    // Runs after the tag clears, so the root's tag ends up holding this binding rather than null.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id is recognised, so every call returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole pass; there is nothing to write into the views.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
