/*
 * Builds the NFT send binding from an inflated root: mapBindings collects 21 tagged views, with
 * slot 0 as the root LinearLayout and slots 1 to 20 handed to the base constructor in order. After
 * the views are taken, every tag is cleared, the root is tagged with this binding and a first pass
 * is requested.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.github.lzyzsd.circleprogresskt.DonutProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.zendetor.api.infrastructure.db.table.NftInfo;

/**
 * Binds the layout pn_fragment_wallet_nft_detail_send_sol: its views are found by their binding tags.
 * The layout binds no expressions, so a pass only clears the pending state.
 */
public class SolNftSendBindingImpl extends SolNftSendBinding {
  /**
   * Nonzero means a binding pass is pending. Starting at -1 makes a fresh instance report pending
   * bindings before its first pass.
   */
  private long mDirtyFlags = -1;

  public SolNftSendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is the number of tagged views in the layout, root included, and the returned array is
    // indexed by tag number.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, null));
  }

  private SolNftSendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (AppBarLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (LinearLayout) bindings[5], (EditText) bindings[6], (FrameLayout) bindings[7], (View) bindings[8], (View) bindings[9], (ImageView) bindings[10], (View) bindings[11], (View) bindings[12], (LottieAnimationView) bindings[13], (MaterialCardView) bindings[14], (MaterialCardView) bindings[15], (DonutProgress) bindings[16], (View) bindings[17], (SurfaceView) bindings[18], (TextView) bindings[19], (TextView) bindings[20]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.addressView.setTag(null);
    this.appBarLayout.setTag(null);
    this.balanceText.setTag(null);
    this.btnSend.setTag(null);
    this.contentContainer.setTag(null);
    this.etAddress.setTag(null);
    this.flNFT.setTag(null);
    this.ivAddressBook.setTag(null);
    this.ivBack.setTag(null);
    this.ivNFT.setTag(null);
    this.ivScan.setTag(null);
    this.label3d.setTag(null);
    this.loadingAnimation.setTag(null);
    this.mcvAddress.setTag(null);
    this.mcvNFT.setTag(null);
    this.progressBar.setTag(null);
    this.recentLayout.setTag(null);
    this.svGltf.setTag(null);
    this.tvClickToAdd.setTag(null);
    this.tvRecent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Marks one pending pass, and requestRebind schedules executeBindings, which sets the flag
      // back to zero.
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
    // Returns false for every id, so setting a variable by id has no effect here, and values go in
    // only through setNftInfo or setViewModel.
    return false;
  }

  @Override
  public void setNftInfo(@Nullable NftInfo nftInfo) {
    // Stores the value without touching mDirtyFlags or requesting a rebind, so no view update
    // follows from it.
    this.nftInfo = nftInfo;
  }

  @Override
  public void setViewModel(@Nullable SendAddressViewModel2 viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the base was given a count of zero, so no change
    // is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
