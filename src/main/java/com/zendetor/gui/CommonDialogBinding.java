package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of pn_activity_common_dialog, the see-through screen behind the wallet dialogs.
 */
public abstract class CommonDialogBinding extends ViewDataBinding {
  /** The screen around the dialog; a tap on it closes the dialog. The screens call it closeButton or outsideView too. */
  @NonNull
  public final View background;

  @NonNull
  public final View closeButton;

  @NonNull
  public final View outsideView;

  protected CommonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, View background) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.closeButton = background;
    this.outsideView = background;
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CommonDialogBinding>inflateInternal(inflater, R.layout.pn_activity_common_dialog, root, attachToRoot, null);
  }
}
