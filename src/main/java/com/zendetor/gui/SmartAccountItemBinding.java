/*
 * Holds the ivProviderIcon, providerName and selectedIcon views of a smart account list item, each
 * set once by the subclass.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of pn_item_smart_account.xml: the views the screen uses.
 */
public abstract class SmartAccountItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProviderIcon;

  @NonNull
  public final TextView providerName;

  @NonNull
  public final View selectedIcon;

  /**
   * Order matches SmartAccountItemBindingImpl: bindings[1], [2] and [3] go to ivProviderIcon,
   * providerName and selectedIcon.
   */
  protected SmartAccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivProviderIcon, TextView providerName, View selectedIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProviderIcon = ivProviderIcon;
    this.providerName = providerName;
    this.selectedIcon = selectedIcon;
  }

}
