/*
 * Finds the twelve tagged views of the WalletConnect sheet, clears their marker tags, and keeps
 * one dirty flag; with no variables or expressions, each binding pass only clears that flag.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

/** Binds pn_fragment_wallet_connect_tab: slot 0 the root, then 1 close, 2 qrTab, 3 walletsTab, 4 walletsIndicator, 5 qrContainer, 6 card, 7 qrImage, 8 progress, 9 loading, 10 viewPager, 11 pagePrevious, 12 pageNext. */
public class FragmentWalletConnectTabBindingImpl extends FragmentWalletConnectTabBinding {
  /**
   * Nonzero means pending; the constructor's invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1;

  public FragmentWalletConnectTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: the root plus twelve views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, null));
  }

  private FragmentWalletConnectTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A tagged view of another type, such as a plain View where the ViewPager is expected, makes
    // its cast throw ClassCastException at construction.
    super(bindingComponent, root, 0, (View) bindings[1], (CardView) bindings[2], (CardView) bindings[3], (View) bindings[4], (FrameLayout) bindings[5], (MaterialCardView) bindings[6], (ImageView) bindings[7], (FrameLayout) bindings[8], (LottieAnimationView) bindings[9], (ViewPager) bindings[10], (View) bindings[11], (View) bindings[12]);
    ((View) bindings[0]).setTag(null);
    // These tags only served mapBindings; clearing them frees each view's tag for other code.
    this.close.setTag(null);
    this.qrTab.setTag(null);
    this.walletsTab.setTag(null);
    this.walletsIndicator.setTag(null);
    this.qrContainer.setTag(null);
    this.card.setTag(null);
    this.qrImage.setTag(null);
    this.progress.setTag(null);
    this.loading.setTag(null);
    this.viewPager.setTag(null);
    this.pagePrevious.setTag(null);
    this.pageNext.setTag(null);
    // Stores this binding on the root for DataBindingUtil.getBinding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps writes here and in executeBindings from interleaving across threads.
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    // Every id is refused; no variables exist.
    return false;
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
