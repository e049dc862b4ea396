/*
 * Holds the back, cancel and delete controls of the private-key delete confirmation as final
 * fields, set once by the subclass constructor. They are typed as plain View, so the layout may
 * use any view type for them without a cast failing.
 */
package com.zendetor.gui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of pn_fragment_delete_private_key_confirm.xml: the views the screen uses.
 */
public abstract class DeletePrivateKeyConfirmBinding extends ViewDataBinding {
  @NonNull
  public final View backButton;

  @NonNull
  public final View cancelButton;

  @NonNull
  public final View deleteButton;

  protected DeletePrivateKeyConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, View backButton, View cancelButton, View deleteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
  }

}
