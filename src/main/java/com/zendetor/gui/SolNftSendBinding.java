/*
 * Declares the typed view fields of the NFT send layout and two bindable variables, nftInfo and
 * viewModel, which a subclass stores through the abstract setters. The constructor receives each
 * view already found by the subclass and assigns it once to a final field. Two extra fields, c and
 * loadingView, are filled from the btnSend and progressBar arguments instead of from views of
 * their own, so they refer to those same objects.
 */
package com.zendetor.gui;

import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.github.lzyzsd.circleprogresskt.DonutProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.zendetor.api.infrastructure.db.table.NftInfo;

/**
 * Binding of the layout pn_fragment_wallet_nft_detail_send_sol: the views the code reads and the variables it sets.
 */
public abstract class SolNftSendBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final FrameLayout flNFT;

  @NonNull
  public final View ivAddressBook;

  @NonNull
  public final View ivBack;

  @NonNull
  public final ImageView ivNFT;

  @NonNull
  public final View ivScan;

  @NonNull
  public final View label3d;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final MaterialCardView mcvAddress;

  @NonNull
  public final MaterialCardView mcvNFT;

  @NonNull
  public final DonutProgress progressBar;

  @NonNull
  public final View recentLayout;

  @NonNull
  public final SurfaceView svGltf;

  @NonNull
  public final TextView tvClickToAdd;

  @NonNull
  public final TextView tvRecent;

  /**
   * Refers to the same TextView as btnSend, because the constructor assigns it from that argument,
   * so a change through either name reaches one view.
   */
  @NonNull
  public final TextView c;

  /**
   * Refers to the same DonutProgress as progressBar, assigned from that argument in the
   * constructor.
   */
  @NonNull
  public final DonutProgress loadingView;

  /**
   * Stays null until a setter stores a value, and getNftInfo returns it as stored.
   */
  @Bindable
  protected NftInfo nftInfo;

  @Bindable
  protected SendAddressViewModel2 viewModel;

  /**
   * The twenty view arguments arrive in layout-tag order from the subclass. _localFieldCount is
   * the number of observable fields the base class tracks, and SolNftSendBindingImpl passes zero.
   */
  protected SolNftSendBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addressView, AppBarLayout appBarLayout, TextView balanceText, TextView btnSend, LinearLayout contentContainer, EditText etAddress, FrameLayout flNFT, View ivAddressBook, View ivBack, ImageView ivNFT, View ivScan, View label3d, LottieAnimationView loadingAnimation, MaterialCardView mcvAddress, MaterialCardView mcvNFT, DonutProgress progressBar, View recentLayout, SurfaceView svGltf, TextView tvClickToAdd, TextView tvRecent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressView = addressView;
    this.appBarLayout = appBarLayout;
    this.balanceText = balanceText;
    this.btnSend = btnSend;
    this.contentContainer = contentContainer;
    this.etAddress = etAddress;
    this.flNFT = flNFT;
    this.ivAddressBook = ivAddressBook;
    this.ivBack = ivBack;
    this.ivNFT = ivNFT;
    this.ivScan = ivScan;
    this.label3d = label3d;
    this.loadingAnimation = loadingAnimation;
    this.mcvAddress = mcvAddress;
    this.mcvNFT = mcvNFT;
    this.progressBar = progressBar;
    this.recentLayout = recentLayout;
    this.svGltf = svGltf;
    this.tvClickToAdd = tvClickToAdd;
    this.tvRecent = tvRecent;
    this.c = btnSend;
    this.loadingView = progressBar;
  }

  /**
   * The subclass decides how the value is kept, and getNftInfo reads back the protected field.
   */
  public abstract void setNftInfo(@Nullable NftInfo nftInfo);

  @Nullable
  public NftInfo getNftInfo() {
    return nftInfo;
  }

  public abstract void setViewModel(@Nullable SendAddressViewModel2 viewModel);

  @Nullable
  public SendAddressViewModel2 getViewModel() {
    return viewModel;
  }
}
