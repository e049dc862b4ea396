/*
 * Concrete binding for pn_fragment_wallet_activity: it collects the layout's views into an array,
 * hands them to the base constructor, and drives the two included bindings. It has no variables or
 * observed fields, so the dirty flag only records that a pass is due, and each pass just runs the
 * included bindings.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WalletActivityFragmentBindingImpl extends WalletActivityFragmentBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The two included layouts are located by view id and placed at slots 1 and 4 of the bindings
    // array; slots 2 and 3 are matched by binding tag, and slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutInclude, 1);
    sViewsWithIds.put(R.id.emptyLayout, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public WalletActivityFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private WalletActivityFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (PnLayoutIncludeBinding) bind(bindingComponent, (View) bindings[1], R.layout.pn_layout_include), (SmartRefreshLayout) bindings[2], (RecyclerView) bindings[3], (EmptyStateBaseBinding) bind(bindingComponent, (View) bindings[4], R.layout.pn_view_empty_state));
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.refresh.setTag(null);
    this.rvTrans.setTag(null);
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The screen counts as pending while either included binding still has work, even after its
    // own flag is cleared.
    return layoutInclude.hasPendingBindings() || emptyLayout.hasPendingBindings();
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
    executeBindingsOn(layoutInclude);
    executeBindingsOn(emptyLayout);
  }
}
