/*
 * Finds nineteen tagged views, hands eighteen to the superclass and keeps the send card itself,
 * clears the marker tags, and wires the card's click to the view model. setNftInfo and
 * setViewModel store values for later reads, and no binding pass touches a view, since
 * executeBindings only clears the dirty flag.
 */
package com.zendetor.gui;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.github.lzyzsd.circleprogresskt.DonutProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.zendetor.api.infrastructure.db.table.NftInfo;

/**
 * Binds the layout pn_fragment_wallet_nft_detail_sol: its views are found by their binding tags.
 * The layout binds no expressions but the send card's click, so a pass only clears the pending state.
 */
public class FragmentNftDetailSolBindingImpl extends FragmentNftDetailSolBinding {
  /**
   * Nonzero means pending; the constructor's invalidateAll turns -1 into 1.
   */
  private long mDirtyFlags = -1;

  /** The send card: a tap raises the view model's loading, on which the detail opens the send screen. */
  @NonNull
  public final MaterialCardView sendCard;

  public FragmentNftDetailSolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twenty slots: the root, eighteen superclass views at 1 to 18, and the send card at 19.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, null));
  }

  private FragmentNftDetailSolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A tagged view of another type, or a root that is not a LinearLayout, makes a cast throw
    // ClassCastException at construction.
    super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (View) bindings[2], (View) bindings[3], (TextView) bindings[4], (FrameLayout) bindings[5], (FrameLayout) bindings[6], (View) bindings[7], (ImageView) bindings[8], (View) bindings[9], (MaterialCardView) bindings[10], (DonutProgress) bindings[11], (View) bindings[12], (RecyclerView) bindings[13], (SurfaceView) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18]);
    ((LinearLayout) bindings[0]).setTag(null);
    // These tags only served mapBindings; clearing them frees each view's tag for other code.
    this.appBarLayout.setTag(null);
    this.btBack.setTag(null);
    this.btQuery.setTag(null);
    this.etvDescription.setTag(null);
    this.flGltf.setTag(null);
    this.flNFT.setTag(null);
    this.gltfIndicator.setTag(null);
    this.ivNFT.setTag(null);
    this.llExternalUrl.setTag(null);
    this.mcvNFT.setTag(null);
    this.progressBar.setTag(null);
    this.rlAddress.setTag(null);
    this.rvAttributes.setTag(null);
    this.svGltf.setTag(null);
    this.tvAddress.setTag(null);
    this.tvExternalUrl.setTag(null);
    this.tvNoAttributes.setTag(null);
    this.tvNoDescription.setTag(null);
    // Kept only on the Impl type, so code holding a FragmentNftDetailSolBinding must cast to reach
    // it.
    sendCard = (MaterialCardView) bindings[19];
    sendCard.setTag(null);
    // The listener reads the viewModel field on each tap, not once here.
    sendCard.setOnClickListener(v -> {
      if (viewModel != null) viewModel.setLoading(true);
    });
    // Stores this binding on the root for DataBindingUtil.getBinding.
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
    // Every id is refused, so nftInfo and viewModel can only be set through their typed setters.
    return false;
  }

  @Override
  public void setNftInfo(@Nullable NftInfo nftInfo) {
    // Only stores; no dirty bit is set and no rebind is requested, since no binding pass reads it.
    this.nftInfo = nftInfo;
  }

  @Override
  public void setViewModel(@Nullable SendAddressViewModel2 viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the whole pass.
      mDirtyFlags = 0;
    }
  }
}
