package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zendetor.api.infrastructure.db.table.AddressInfo;
import com.zendetor.gui.view.BlockiesIdenticon;

/**
 * Binding of pn_item_address_book.xml, one row of the address book: the identicon and the short
 * address are held here, the card and the name by the Impl.
 */
public abstract class AddressInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final BlockiesIdenticon blockies;

  @NonNull
  public final TextView textView;

  @Bindable
  protected AddressInfo addressInfo;

  protected AddressInfoItemBinding(Object _bindingComponent, View _root, BlockiesIdenticon blockies,
      TextView textView) {
    super(_bindingComponent, _root, 0);
    this.blockies = blockies;
    this.textView = textView;
  }

  /**
   * The row's views by their binding tags, for the Impl's constructor, whose delegation call cannot reach the
   * protected {@link ViewDataBinding#mapBindings}.
   */
  static Object[] mapViews(@Nullable DataBindingComponent component, @NonNull View root, int numBindings) {
    return mapBindings(component, root, numBindings, null, null);
  }

  public abstract void setAddressInfo(@Nullable AddressInfo addressInfo);

  @NonNull
  public static AddressInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
    return DataBindingUtil.inflate(inflater, R.layout.pn_item_address_book, root, false);
  }
}
