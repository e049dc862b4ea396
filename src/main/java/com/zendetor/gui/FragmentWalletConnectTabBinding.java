/*
 * Holds twelve views of the WalletConnect sheet layout as final fields set once by the
 * constructor, and a static inflate that builds the layout and returns its binding. The two tabs
 * are CardViews and card a MaterialCardView, loading is a LottieAnimationView, and the pages sit
 * in an androidx ViewPager.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of pn_fragment_wallet_connect_tab, the WalletConnect sheet: the pairing QR code, or the wallet apps.
 */
public abstract class FragmentWalletConnectTabBinding extends ViewDataBinding {
  @NonNull
  public final View close;

  @NonNull
  public final CardView qrTab;

  @NonNull
  public final CardView walletsTab;

  @NonNull
  public final View walletsIndicator;

  @NonNull
  public final FrameLayout qrContainer;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView qrImage;

  /**
   * progress is a FrameLayout container, separate from the loading animation view.
   */
  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View pagePrevious;

  @NonNull
  public final View pageNext;

  /**
   * Order matches the Impl's bindings[1] to bindings[12], and each type must match the Impl's
   * cast.
   */
  protected FragmentWalletConnectTabBinding(Object _bindingComponent, View _root, int _localFieldCount, View close, CardView qrTab, CardView walletsTab, View walletsIndicator, FrameLayout qrContainer, MaterialCardView card, ImageView qrImage, FrameLayout progress, LottieAnimationView loading, ViewPager viewPager, View pagePrevious, View pageNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.qrTab = qrTab;
    this.walletsTab = walletsTab;
    this.walletsIndicator = walletsIndicator;
    this.qrContainer = qrContainer;
    this.card = card;
    this.qrImage = qrImage;
    this.progress = progress;
    this.loading = loading;
    this.viewPager = viewPager;
    this.pagePrevious = pagePrevious;
    this.pageNext = pageNext;
  }

  /**
   * Inflates pn_fragment_wallet_connect_tab, attaching it to root only when attachToRoot is true,
   * and returns its binding; null as the component means no DataBindingComponent is used.
   */
  @NonNull
  public static FragmentWalletConnectTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentWalletConnectTabBinding>inflateInternal(inflater, R.layout.pn_fragment_wallet_connect_tab, root, attachToRoot, null);
  }
}
