/*
 * Holds three views of the address book screen, a View, a MagicIndicator and a ViewPager in fields
 * a, b and c, each set once by the subclass constructor.
 */
package com.zendetor.gui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding of pn_activity_address_book.xml: the views the screen uses.
 */
public abstract class AddressBookBinding2 extends ViewDataBinding {
  @NonNull
  public final View a;

  @NonNull
  public final MagicIndicator b;

  @NonNull
  public final ViewPager c;

  /**
   * Takes the views by position; the subclass passes them from mapBindings slots 1 to 3.
   */
  protected AddressBookBinding2(Object _bindingComponent, View _root, int _localFieldCount, View a, MagicIndicator b, ViewPager c) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
  }

}
