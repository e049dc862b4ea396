/*
 * Collects the views of the EVM NFT detail screen and its three bindable variables (a name, the
 * NFT and a view model) for a subclass that implements the setters. The constructor takes
 * twenty-one views but fills twenty-six fields, because five fields are second names for views
 * already passed in. The getters only return what a subclass setter stored in the protected
 * fields.
 */
package com.zendetor.gui;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.github.lzyzsd.circleprogresskt.DonutProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.zendetor.api.infrastructure.db.table.NftInfo;
import com.zendetor.gui.view.expandabletextview.ExpandableTextView;

/**
 * Binding of the layout pn_fragment_wallet_nft_detail_evm: the views the code reads and the variables it sets.
 */
public abstract class NftDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView btBack;

  @NonNull
  public final ImageView btQuery;

  @NonNull
  public final ExpandableTextView tvDescription;

  @NonNull
  public final TextView externalUrlView;

  @NonNull
  public final RelativeLayout flNFT;

  @NonNull
  public final AppCompatImageView viewGltfTip;

  /**
   * A separate ImageView from nftImage; each comes from its own constructor parameter.
   */
  @NonNull
  public final ImageView ivNFT;

  @NonNull
  public final ImageView nftImage;

  @NonNull
  public final MaterialCardView mcvNFT;

  @NonNull
  public final DonutProgress progressBar;

  @NonNull
  public final RecyclerView rvAttributes;

  @NonNull
  public final RelativeLayout externalUrlLayout;

  @NonNull
  public final SurfaceView svGltf;

  @NonNull
  public final TextView mintView;

  @NonNull
  public final TextView tvNftName;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvEmptyAttributes;

  @NonNull
  public final TextView tvEmptyDescription;

  @NonNull
  public final TextView tokenIdView;

  @NonNull
  public final AppCompatTextView descriptionContainer;

  /**
   * Same object as externalUrlLayout; a change made through either name shows on the one view.
   */
  @NonNull
  public final RelativeLayout btExternalUrl;

  /**
   * Like the two fields after it, an alias: tvContractAddress is mintView, tvTokenId is
   * tokenIdView and tvUnderlined is externalUrlView.
   */
  @NonNull
  public final TextView tvContractAddress;

  @NonNull
  public final TextView tvTokenId;

  @NonNull
  public final TextView tvUnderlined;

  /**
   * Same DonutProgress as progressBar, not a second indicator.
   */
  @NonNull
  public final DonutProgress loadingView;

  @Bindable
  protected String name;

  @Bindable
  protected NftInfo nftInfo;

  /**
   * Typed as SendAddressViewModel2, the same type the send screen's binding uses.
   */
  @Bindable
  protected SendAddressViewModel2 viewModel;

  /**
   * The last five assignments reuse parameters, so the alias fields need no parameters of their
   * own; callers must pass views in exactly this order.
   */
  protected NftDetailBinding(Object _bindingComponent, View _root, AppBarLayout appBarLayout, AppCompatImageView btBack, ImageView btQuery, ExpandableTextView tvDescription, TextView externalUrlView, RelativeLayout flNFT, AppCompatImageView viewGltfTip, ImageView ivNFT, ImageView nftImage, MaterialCardView mcvNFT, DonutProgress progressBar, RecyclerView rvAttributes, RelativeLayout externalUrlLayout, SurfaceView svGltf, TextView mintView, TextView tvNftName, TextView textView, TextView tvEmptyAttributes, TextView tvEmptyDescription, TextView tokenIdView, AppCompatTextView descriptionContainer) {
    // Passes 0 local fields: none of the bound values is observed for changes.
    super(_bindingComponent, _root, 0);
    this.appBarLayout = appBarLayout;
    this.btBack = btBack;
    this.btQuery = btQuery;
    this.tvDescription = tvDescription;
    this.externalUrlView = externalUrlView;
    this.flNFT = flNFT;
    this.viewGltfTip = viewGltfTip;
    this.ivNFT = ivNFT;
    this.nftImage = nftImage;
    this.mcvNFT = mcvNFT;
    this.progressBar = progressBar;
    this.rvAttributes = rvAttributes;
    this.externalUrlLayout = externalUrlLayout;
    this.svGltf = svGltf;
    this.mintView = mintView;
    this.tvNftName = tvNftName;
    this.textView = textView;
    this.tvEmptyAttributes = tvEmptyAttributes;
    this.tvEmptyDescription = tvEmptyDescription;
    this.tokenIdView = tokenIdView;
    this.descriptionContainer = descriptionContainer;
    this.btExternalUrl = externalUrlLayout;
    this.tvContractAddress = mintView;
    this.tvTokenId = tokenIdView;
    this.tvUnderlined = externalUrlView;
    this.loadingView = progressBar;
  }

  /**
   * Abstract: the subclass must store the value in name for getName to return it.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return name;
  }

  public abstract void setNftInfo(@Nullable NftInfo nftInfo);

  @Nullable
  public NftInfo getNftInfo() {
    return nftInfo;
  }

  public abstract void setViewModel(@Nullable SendAddressViewModel2 viewModel);

  @Nullable
  public SendAddressViewModel2 getViewModel() {
    // Null until a view model has been stored.
    return viewModel;
  }
}
