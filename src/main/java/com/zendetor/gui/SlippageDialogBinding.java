/*
 * Holds the slippage choice dialog's views: a close icon, a radio group with four radio buttons,
 * and a continue button, each final and set once by the subclass.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The data binding of pn_fragment_swap_choice_dialog: its bound views. */
public abstract class SlippageDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbHalf;

  @NonNull
  public final RadioButton rbOne;

  @NonNull
  public final RadioButton rbOneHalf;

  @NonNull
  public final RadioButton rbThree;

  @NonNull
  public final Button btContinue;

  /**
   * Parameter order must follow SlippageDialogBindingImpl, which passes bindings[1] as close
   * through bindings[7] as btContinue; the four buttons take slots 3 to 6 in the order rbHalf,
   * rbOne, rbOneHalf, rbThree.
   */
  protected SlippageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView _close, RadioGroup _radioGroup, RadioButton _rbHalf, RadioButton _rbOne, RadioButton _rbOneHalf, RadioButton _rbThree, Button _btContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = _close;
    this.radioGroup = _radioGroup;
    this.rbHalf = _rbHalf;
    this.rbOne = _rbOne;
    this.rbOneHalf = _rbOneHalf;
    this.rbThree = _rbThree;
    this.btContinue = _btContinue;
  }
}
