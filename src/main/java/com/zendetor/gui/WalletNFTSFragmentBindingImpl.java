/*
 * mapBindings walks the inflated root and fills a five-slot array, which the private constructor
 * splits into the root LinearLayout, two included-layout bindings and two views. The flag
 * mDirtyFlags moves to 1 in the constructor's invalidateAll and to 0 after each pass, and
 * hasPendingBindings reads it under the same monitor.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the layout pn_fragment_wallet_nfts: its views are found by their binding tags.
 * The layout binds no expressions, so a pass only clears the pending state.
 */
public class WalletNFTSFragmentBindingImpl extends WalletNFTSFragmentBinding {
  /**
   * Starts at -1, all bits set, so the binding already counts as pending before invalidateAll
   * runs; any non-zero value means a pass is pending.
   */
  private long mDirtyFlags = -1;

  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

  static {
    // Slot 0, the root, contains two included layouts: pn_view_empty_state fills slot 1 and
    // pn_layout_include fills slot 2, so those slots hold bindings rather than plain views.
    sIncludes.setIncludes(0, new String[] {"pn_view_empty_state", "pn_layout_include"}, new int[] {1, 2}, new int[] {R.layout.pn_view_empty_state, R.layout.pn_layout_include});
  }

  public WalletNFTSFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
  }

  private WalletNFTSFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast order must match the slot numbers set in sIncludes and the layout's tags; slots 3
    // and 4 are the refresh container and the list.
    super(bindingComponent, root, 0, (EmptyStateBaseBinding) bindings[1], (PnLayoutIncludeBinding) bindings[2], (SmartRefreshLayout) bindings[3], (RecyclerView) bindings[4]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.refresh.setTag(null);
    this.rvNft.setTag(null);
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
