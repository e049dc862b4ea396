/*
 * Holds the page's single RecyclerView and offers a static inflate that builds the layout and
 * returns its binding.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of pn_fragment_connect_second_adapter, one page of wallet apps reached over WalletConnect.
 */
public abstract class FragmentConnectSecondAdapterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentConnectSecondAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * inflateInternal inflates the layout into root when attachToRoot is true, otherwise only takes
   * layout parameters from root, and returns the binding; null as the component means no
   * DataBindingComponent is used.
   */
  @NonNull
  public static FragmentConnectSecondAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentConnectSecondAdapterBinding>inflateInternal(inflater, R.layout.pn_fragment_connect_second_adapter, root, attachToRoot, null);
  }
}
