/*
 * Holds three views of the address book page in fields a, c and emptyView, a View, a RecyclerView
 * and an EmptyTipsView, each assigned once by the subclass constructor and never changed.
 */
package com.zendetor.gui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zendetor.gui.view.EmptyTipsView;

/**
 * Binding of pn_fragment_address_book.xml: the views the screen uses.
 */
public abstract class AddressBookBinding extends ViewDataBinding {
  @NonNull
  public final View a;

  @NonNull
  public final RecyclerView c;

  @NonNull
  public final EmptyTipsView emptyView;

  /**
   * Views are stored in the order given, so the subclass must pass them as a, c, emptyView.
   */
  protected AddressBookBinding(Object _bindingComponent, View _root, int _localFieldCount, View a, RecyclerView c, EmptyTipsView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.c = c;
    this.emptyView = emptyView;
  }

}
