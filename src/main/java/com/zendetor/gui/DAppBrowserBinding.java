/*
 * Abstract holder for the browser screen's views. The concrete subclass finds nineteen of them and
 * passes them in, and the constructor keeps each in a public final field for the binding's
 * lifetime. Eighteen are plain views; errorView is itself a binding, so the error part's views are
 * reached through its fields.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zendetor.gui.view.BlockiesIdenticon;
import com.zendetor.gui.view.PnWebView;

/** The data binding of pn_fragment_deep_browser: its bound views. */
public abstract class DAppBrowserBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvChainName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BlockiesIdenticon ivAddressIcon;

  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivFavicon;

  @NonNull
  public final LinearLayout dappsLayout;

  @NonNull
  public final RecyclerView dappsRecyclerView;

  /**
   * SmartRefreshLayout comes from the scwang smart refresh library, which adds pull-to-refresh
   * around its content.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final PnWebView browser;

  /**
   * A plain layout, held apart from errorView below, which wraps a separate slot.
   */
  @NonNull
  public final LinearLayout errorLayout;

  /**
   * Its type is a binding, not a view: reach the part's root through getRoot() and the part's
   * views through its fields.
   */
  @NonNull
  public final BrowserErrorBinding errorView;

  /**
   * The parameters run in the same order as the slots the subclass reads, so adding a view means
   * changing both lists together.
   */
  protected DAppBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout _titleBar, ImageView _ivBack, ImageView _ivClose, ImageView _ivHome, LinearLayout _titleLayout, ImageView _ivIcon, TextView _tvChainName, TextView _tvTitle, BlockiesIdenticon _ivAddressIcon, LinearLayout _homeLayout, LinearLayout _searchLayout, ImageView _ivSearch, ImageView _ivFavicon, LinearLayout _dappsLayout, RecyclerView _dappsRecyclerView, SmartRefreshLayout _refreshLayout, PnWebView _browser, LinearLayout _errorLayout, BrowserErrorBinding _errorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = _titleBar;
    this.ivBack = _ivBack;
    this.ivClose = _ivClose;
    this.ivHome = _ivHome;
    this.titleLayout = _titleLayout;
    this.ivIcon = _ivIcon;
    this.tvChainName = _tvChainName;
    this.tvTitle = _tvTitle;
    this.ivAddressIcon = _ivAddressIcon;
    this.homeLayout = _homeLayout;
    this.searchLayout = _searchLayout;
    this.ivSearch = _ivSearch;
    this.ivFavicon = _ivFavicon;
    this.dappsLayout = _dappsLayout;
    this.dappsRecyclerView = _dappsRecyclerView;
    this.refreshLayout = _refreshLayout;
    this.browser = _browser;
    this.errorLayout = _errorLayout;
    this.errorView = _errorView;
  }
}
