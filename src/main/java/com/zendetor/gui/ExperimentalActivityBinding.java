/*
 * Holds the experimental screen's three views as final fields, each set once by the constructor;
 * ExperimentalActivityBindingImpl finds them in the inflated layout and passes them up.
 */
package com.zendetor.gui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zendetor.gui.view.PnSwitch;

/**
 * Binding of pn_activity_experimental.xml: the views the screen uses.
 */
public abstract class ExperimentalActivityBinding extends ViewDataBinding {
  @NonNull
  public final View back;

  @NonNull
  public final PnSwitch iv4337Mode;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments follow the Impl's bindings[1] to bindings[3] order; swapping two would hand a field
   * the wrong view.
   */
  protected ExperimentalActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, View back, PnSwitch iv4337Mode, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.iv4337Mode = iv4337Mode;
    this.recyclerView = recyclerView;
  }

}
