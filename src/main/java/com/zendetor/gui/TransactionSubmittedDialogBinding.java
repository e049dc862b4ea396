/*
 * Holds three views of the submitted-transaction dialog layout, set once by a subclass
 * constructor; being abstract, it is never created directly.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout pn_fragment_transaction_submitted_dialog: the views the code reads.
 */
public abstract class TransactionSubmittedDialogBinding extends ViewDataBinding {
  @NonNull
  public final View a;

  @NonNull
  public final View b;

  @NonNull
  public final LinearLayout d;

  protected TransactionSubmittedDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, View a, View b, LinearLayout d) {
    // _localFieldCount tells the base class how many observable fields subclasses track.
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.d = d;
  }
}
