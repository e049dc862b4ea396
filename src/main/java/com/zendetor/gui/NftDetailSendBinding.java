/*
 * Holds the views of the EVM NFT send screen, with the NFT and a view model as bindable variables
 * whose setters a subclass supplies. Thirty-four views come in through the constructor and
 * forty-six fields go out: twelve fields are extra names for views already passed. rvAddress and
 * tvClickToAdd each answer to three field names.
 */
package com.zendetor.gui;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.github.lzyzsd.circleprogresskt.DonutProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.zendetor.api.infrastructure.db.table.NftInfo;

/**
 * Binding of the layout pn_fragment_wallet_nft_detail_send_evm: the views the code reads and the variables it sets.
 */
public abstract class NftDetailSendBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView headerBack;

  @NonNull
  public final TextView btnConnect;

  @NonNull
  public final ConstraintLayout clGasFee;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final AppCompatEditText etAddress;

  @NonNull
  public final AppCompatEditText etAmount;

  @NonNull
  public final RelativeLayout flNFT;

  @NonNull
  public final AppCompatImageView ivContentBackground;

  @NonNull
  public final AppCompatImageView ivAddressBook;

  @NonNull
  public final ImageView ivNFT;

  @NonNull
  public final AppCompatImageView ivScan;

  /**
   * Differs from ivNFT only in case and is a separate view, taken from its own constructor
   * parameter; mixing the two targets the wrong image.
   */
  @NonNull
  public final ImageView ivNft;

  @NonNull
  public final LinearLayout llGas;

  @NonNull
  public final LinearLayout llTo;

  @NonNull
  public final LottieAnimationView loadingIndicator;

  @NonNull
  public final TextView tvEstimatedTime;

  @NonNull
  public final MaterialCardView cardTo;

  @NonNull
  public final MaterialCardView cardAmount;

  @NonNull
  public final MaterialCardView mcvNFT;

  @NonNull
  public final MaterialCardView mcvSend;

  @NonNull
  public final DonutProgress progressBar;

  @NonNull
  public final SurfaceView svGltf;

  @NonNull
  public final TextView tvPlaceholder;

  @NonNull
  public final TextView tvClickToAdd;

  @NonNull
  public final TextView tvMaxFee;

  @NonNull
  public final TextView tvNetworkFee;

  @NonNull
  public final TextView tvFastestFeeMode;

  @NonNull
  public final TextView tvMaxBalance;

  @NonNull
  public final TextView tvMaxFeeUSD;

  @NonNull
  public final TextView tvMaxHint;

  @NonNull
  public final TextView tvNetworkFeeUSD;

  @NonNull
  public final TextView tvRecent;

  @NonNull
  public final TextView tvRefreshIn;

  /**
   * G is the same view as tvMaxFeeUSD.
   */
  @NonNull
  public final TextView G;

  /**
   * addressRecyclerView and recyclerView below are both rvAddress, so adapter or layout changes
   * through any of the three hit one list.
   */
  @NonNull
  public final RecyclerView addressRecyclerView;

  /**
   * Same view as tvPlaceholder.
   */
  @NonNull
  public final TextView tvBalanceTip;

  /**
   * addToAddressBook and addressTipView below both point at tvClickToAdd; setting text or
   * visibility through one shows under the others.
   */
  @NonNull
  public final TextView addToAddressBook;

  @NonNull
  public final TextView addressTipView;

  /**
   * c is the same view as btnConnect.
   */
  @NonNull
  public final TextView c;

  /**
   * Same LinearLayout as llTo.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same DonutProgress as progressBar; loadingIndicator is a separate Lottie view.
   */
  @NonNull
  public final DonutProgress loadingView;

  /**
   * Same view as tvMaxBalance.
   */
  @NonNull
  public final TextView maxButton;

  /**
   * Same view as tvRefreshIn.
   */
  @NonNull
  public final TextView tvRefreshCountdown;

  /**
   * Same view as tvEstimatedTime.
   */
  @NonNull
  public final TextView waitTimeView;

  /**
   * Protected so the subclass setter can store it; getNftInfo returns whatever was stored last,
   * null before any store.
   */
  @Bindable
  protected NftInfo nftInfo;

  @Bindable
  protected SendAddressViewModel2 viewModel;

  /**
   * Parameters arrive in layout order; a subclass that casts the looked-up views must keep this
   * order, or views land in the wrong fields or a cast fails.
   */
  protected NftDetailSendBinding(Object _bindingComponent, View _root, AppBarLayout appbar, AppCompatImageView headerBack, TextView btnConnect, ConstraintLayout clGasFee, RecyclerView rvAddress, AppCompatEditText etAddress, AppCompatEditText etAmount, RelativeLayout flNFT, AppCompatImageView ivContentBackground, AppCompatImageView ivAddressBook, ImageView ivNFT, AppCompatImageView ivScan, ImageView ivNft, LinearLayout llGas, LinearLayout llTo, LottieAnimationView loadingIndicator, TextView tvEstimatedTime, MaterialCardView cardTo, MaterialCardView cardAmount, MaterialCardView mcvNFT, MaterialCardView mcvSend, DonutProgress progressBar, SurfaceView svGltf, TextView tvPlaceholder, TextView tvClickToAdd, TextView tvMaxFee, TextView tvNetworkFee, TextView tvFastestFeeMode, TextView tvMaxBalance, TextView tvMaxFeeUSD, TextView tvMaxHint, TextView tvNetworkFeeUSD, TextView tvRecent, TextView tvRefreshIn) {
    // No observable fields, so the base gets a local field count of 0.
    super(_bindingComponent, _root, 0);
    this.appbar = appbar;
    this.headerBack = headerBack;
    this.btnConnect = btnConnect;
    this.clGasFee = clGasFee;
    this.rvAddress = rvAddress;
    this.etAddress = etAddress;
    this.etAmount = etAmount;
    this.flNFT = flNFT;
    this.ivContentBackground = ivContentBackground;
    this.ivAddressBook = ivAddressBook;
    this.ivNFT = ivNFT;
    this.ivScan = ivScan;
    this.ivNft = ivNft;
    this.llGas = llGas;
    this.llTo = llTo;
    this.loadingIndicator = loadingIndicator;
    this.tvEstimatedTime = tvEstimatedTime;
    this.cardTo = cardTo;
    this.cardAmount = cardAmount;
    this.mcvNFT = mcvNFT;
    this.mcvSend = mcvSend;
    this.progressBar = progressBar;
    this.svGltf = svGltf;
    this.tvPlaceholder = tvPlaceholder;
    this.tvClickToAdd = tvClickToAdd;
    this.tvMaxFee = tvMaxFee;
    this.tvNetworkFee = tvNetworkFee;
    this.tvFastestFeeMode = tvFastestFeeMode;
    this.tvMaxBalance = tvMaxBalance;
    this.tvMaxFeeUSD = tvMaxFeeUSD;
    this.tvMaxHint = tvMaxHint;
    this.tvNetworkFeeUSD = tvNetworkFeeUSD;
    this.tvRecent = tvRecent;
    this.tvRefreshIn = tvRefreshIn;
    // From here on each field reuses a parameter already stored above; no further views enter the
    // binding.
    this.G = tvMaxFeeUSD;
    this.addressRecyclerView = rvAddress;
    this.tvBalanceTip = tvPlaceholder;
    this.addToAddressBook = tvClickToAdd;
    this.addressTipView = tvClickToAdd;
    this.c = btnConnect;
    this.contentContainer = llTo;
    this.recyclerView = rvAddress;
    this.loadingView = progressBar;
    this.maxButton = tvMaxBalance;
    this.tvRefreshCountdown = tvRefreshIn;
    this.waitTimeView = tvEstimatedTime;
  }

  /**
   * Abstract: a subclass decides how the NFT reaches the views and must store it in nftInfo.
   */
  public abstract void setNftInfo(@Nullable NftInfo nftInfo);

  @Nullable
  public NftInfo getNftInfo() {
    return nftInfo;
  }

  /**
   * Typed SendAddressViewModel2, as in NftDetailBinding.
   */
  public abstract void setViewModel(@Nullable SendAddressViewModel2 viewModel);

  @Nullable
  public SendAddressViewModel2 getViewModel() {
    return viewModel;
  }
}
