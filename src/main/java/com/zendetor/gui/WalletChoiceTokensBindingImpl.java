/*
 * Concrete binding for pn_activity_wallet_choice_tokens, built from an already inflated root. The
 * constructor collects eight view slots, clears the binding tags used to find them, marks itself
 * dirty and requests a rebind. Each later pass only clears that flag and runs the empty-state
 * binding, since the layout has no variables or observed fields.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WalletChoiceTokensBindingImpl extends WalletChoiceTokensBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the included empty-state layout is found by its id, at slot 7; slots 1 to 6 are matched
    // by binding tags.
    sViewsWithIds.put(R.id.emptyState, 7);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public WalletChoiceTokensBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 8 covers the root at slot 0 plus slots 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private WalletChoiceTokensBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (MaterialCardView) bindings[2], (EditText) bindings[3], (ImageView) bindings[4], (SmartRefreshLayout) bindings[5], (RecyclerView) bindings[6], (EmptyStateBaseBinding) bind(bindingComponent, (View) bindings[7], R.layout.pn_view_empty_state));
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.back.setTag(null);
    this.searchCard.setTag(null);
    this.etSearch.setTag(null);
    this.clear.setTag(null);
    this.refreshLayout.setTag(null);
    this.recyclerView.setTag(null);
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
    // With its own flag clear, pending work can still sit in the included empty-state binding.
    return emptyState.hasPendingBindings();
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
    executeBindingsOn(emptyState);
  }
}
