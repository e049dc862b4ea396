/*
 * Holds the disconnect dialog's cancel, close and disconnect controls and its message text as
 * final fields, set once by the subclass constructor. Only messageText has a concrete type; the
 * three buttons are plain View, so the layout may use any view type for them.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of pn_dialog_disconnect.xml: the views the screen uses.
 */
public abstract class DialogDisconnectBinding extends ViewDataBinding {
  @NonNull
  public final View cancelButton;

  @NonNull
  public final View closeButton;

  @NonNull
  public final View disconnectButton;

  @NonNull
  public final TextView messageText;

  protected DialogDisconnectBinding(Object _bindingComponent, View _root, int _localFieldCount, View cancelButton, View closeButton, View disconnectButton, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.disconnectButton = disconnectButton;
    this.messageText = messageText;
  }

}
