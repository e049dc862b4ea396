/*
 * Holds typed references to the views of the NFT list layout, filled once by a subclass
 * constructor and then read by the screen code. Two included layouts arrive as their own bindings,
 * and the pull-to-refresh container is exposed under two field names.
 */
package com.zendetor.gui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of the layout pn_fragment_wallet_nfts: the views the code reads.
 */
public abstract class WalletNFTSFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EmptyStateBaseBinding emptyLayout;

  @NonNull
  public final PnLayoutIncludeBinding layoutInclude;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvNft;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected WalletNFTSFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyStateBaseBinding emptyLayout, PnLayoutIncludeBinding layoutInclude, SmartRefreshLayout refresh, RecyclerView rvNft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.layoutInclude = layoutInclude;
    this.refresh = refresh;
    this.rvNft = rvNft;
    // refreshLayout is the same SmartRefreshLayout instance as refresh, so either name reaches one
    // view.
    this.refreshLayout = refresh;
  }
}
