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
  private long mDirtyFlags = -1;

  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

  static {
    sIncludes.setIncludes(0, new String[] {"pn_view_no_record_center"}, new int[] {1}, new int[] {R.layout.pn_view_no_record_center});
  }

  public WalletNFTSFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
  }

  private WalletNFTSFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (NoRecordViewBindingBase) bindings[1], (SmartRefreshLayout) bindings[2], (RecyclerView) bindings[3]);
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
