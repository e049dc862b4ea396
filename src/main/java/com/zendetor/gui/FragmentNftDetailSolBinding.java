/*
 * Holds eighteen views of the NFT detail layout as final fields set once by the constructor, plus
 * two variables, nftInfo and viewModel, that callers set through abstract setters implemented in
 * FragmentNftDetailSolBindingImpl. The getters return whatever was last stored, or null before any
 * set.
 */
package com.zendetor.gui;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.github.lzyzsd.circleprogresskt.DonutProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.zendetor.api.infrastructure.db.table.NftInfo;

/**
 * Binding of the layout pn_fragment_wallet_nft_detail_sol: the views the code reads and the variables it sets.
 */
public abstract class FragmentNftDetailSolBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View btBack;

  @NonNull
  public final View btQuery;

  @NonNull
  public final TextView etvDescription;

  @NonNull
  public final FrameLayout flGltf;

  @NonNull
  public final FrameLayout flNFT;

  @NonNull
  public final View gltfIndicator;

  @NonNull
  public final ImageView ivNFT;

  @NonNull
  public final View llExternalUrl;

  @NonNull
  public final MaterialCardView mcvNFT;

  /**
   * A DonutProgress from the circleprogresskt library, not a platform ProgressBar.
   */
  @NonNull
  public final DonutProgress progressBar;

  @NonNull
  public final View rlAddress;

  @NonNull
  public final RecyclerView rvAttributes;

  @NonNull
  public final SurfaceView svGltf;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvExternalUrl;

  @NonNull
  public final TextView tvNoAttributes;

  @NonNull
  public final TextView tvNoDescription;

  @Bindable
  protected NftInfo nftInfo;

  /**
   * The Impl's send-card click listener reads this at tap time, so a later setViewModel takes
   * effect on the next tap; while it is null, taps do nothing.
   */
  @Bindable
  protected SendAddressViewModel2 viewModel;

  /**
   * Order matches the Impl's bindings[1] to bindings[18]; bindings[19] is kept by the Impl and not
   * passed here.
   */
  protected FragmentNftDetailSolBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, View btBack, View btQuery, TextView etvDescription, FrameLayout flGltf, FrameLayout flNFT, View gltfIndicator, ImageView ivNFT, View llExternalUrl, MaterialCardView mcvNFT, DonutProgress progressBar, View rlAddress, RecyclerView rvAttributes, SurfaceView svGltf, TextView tvAddress, TextView tvExternalUrl, TextView tvNoAttributes, TextView tvNoDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btBack = btBack;
    this.btQuery = btQuery;
    this.etvDescription = etvDescription;
    this.flGltf = flGltf;
    this.flNFT = flNFT;
    this.gltfIndicator = gltfIndicator;
    this.ivNFT = ivNFT;
    this.llExternalUrl = llExternalUrl;
    this.mcvNFT = mcvNFT;
    this.progressBar = progressBar;
    this.rlAddress = rlAddress;
    this.rvAttributes = rvAttributes;
    this.svGltf = svGltf;
    this.tvAddress = tvAddress;
    this.tvExternalUrl = tvExternalUrl;
    this.tvNoAttributes = tvNoAttributes;
    this.tvNoDescription = tvNoDescription;
  }

  /**
   * The Impl stores the value as is; getNftInfo hands it back.
   */
  public abstract void setNftInfo(@Nullable NftInfo nftInfo);

  /**
   * Null until setNftInfo is called with a value.
   */
  @Nullable
  public NftInfo getNftInfo() {
    return nftInfo;
  }

  /**
   * Stores the view model the send card uses; null is allowed and leaves taps without effect.
   */
  public abstract void setViewModel(@Nullable SendAddressViewModel2 viewModel);

  @Nullable
  public SendAddressViewModel2 getViewModel() {
    return viewModel;
  }
}
