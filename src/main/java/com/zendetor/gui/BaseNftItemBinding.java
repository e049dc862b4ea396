/*
 * Base binding for the NFT list row: it holds the icon, the card and the row container, plus three
 * bindable values (item, nftInfo and viewModel). Setters are abstract, so a subclass decides how a
 * new value reaches the views. The getters only return the stored fields, which stay null until a
 * setter stores them. inflate creates the row from pn_item_nft through ViewDataBinding.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.zendetor.api.infrastructure.db.table.NftInfo;

/**
 * Binding of the layout pn_item_nft: the views the code reads and the variables it sets.
 */
public abstract class BaseNftItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MaterialCardView rlCard;

  @NonNull
  public final RelativeLayout rlItem;

  @Bindable
  protected NftItemData item;

  @Bindable
  protected NftInfo nftInfo;

  @Bindable
  protected NFTViewModel viewModel;

  protected BaseNftItemBinding(Object _bindingComponent, View _root, ImageView ivIcon, MaterialCardView rlCard, RelativeLayout rlItem) {
    super(_bindingComponent, _root, 0);
    this.ivIcon = ivIcon;
    this.rlCard = rlCard;
    this.rlItem = rlItem;
  }

  /**
   * Abstract; the getter below returns the field, so it only reflects a value once an
   * implementation of this setter has stored it.
   */
  public abstract void setItem(@Nullable NftItemData item);

  @Nullable
  public NftItemData getItem() {
    return item;
  }

  public abstract void setNftInfo(@Nullable NftInfo nftInfo);

  @Nullable
  public NftInfo getNftInfo() {
    return nftInfo;
  }

  public abstract void setViewModel(@Nullable NFTViewModel viewModel);

  @Nullable
  public NFTViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static BaseNftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through; an adapter creating rows would pass false and let the
    // RecyclerView attach the row.
    return ViewDataBinding.inflateInternal(inflater, R.layout.pn_item_nft, root, attachToRoot, null);
  }
}
