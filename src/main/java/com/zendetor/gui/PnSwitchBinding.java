/*
 * Holds the two views of pn_switch_view, switchOffView and switchOnView, as plain Views; the
 * subclass passes them in that order from bindings[1] and bindings[2].
 */
package com.zendetor.gui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of pn_switch_view.xml: the views the screen uses.
 */
public abstract class PnSwitchBinding extends ViewDataBinding {
  @NonNull
  public final View switchOffView;

  @NonNull
  public final View switchOnView;

  protected PnSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, View switchOffView, View switchOnView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchOffView = switchOffView;
    this.switchOnView = switchOnView;
  }

}
