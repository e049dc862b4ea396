/*
 * Abstract holder for the currency screen's two bound views. The concrete subclass finds them, and
 * the constructor stores each in the field of the same letter, fixed for the binding's lifetime.
 */
package com.zendetor.gui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of pn_activity_currency.xml: the views the screen uses.
 */
public abstract class CurrencyUnitBinding extends ViewDataBinding {
  @NonNull
  public final View a;

  @NonNull
  public final RecyclerView b;

  protected CurrencyUnitBinding(Object _bindingComponent, View _root, int _localFieldCount, View a, RecyclerView b) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
  }

}
