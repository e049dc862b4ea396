/*
 * Holds nine final view references for the NFT choice item layout, set once in the constructor.
 * amountInput has no view of its own: it refers to the same EditText as etAmount, so text read or
 * written through either name reaches one field.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout pn_item_batch_send_choice_nft: the views the code reads.
 */
public abstract class BatchSendNftChoiceBinding2 extends ViewDataBinding {
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final View iv3d;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View tvAdd;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final View tvMinus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final EditText amountInput;

  /**
   * The eight view arguments arrive in the order the subclass reads slots 1 to 8 of its bindings
   * array. amountInput takes no argument and copies etAmount.
   */
  protected BatchSendNftChoiceBinding2(Object _bindingComponent, View _root, int _localFieldCount, EditText etAmount, View iv3d, ImageView ivIcon, View tvAdd, TextView tvMax, View tvMinus, TextView tvName, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAmount = etAmount;
    this.iv3d = iv3d;
    this.ivIcon = ivIcon;
    this.tvAdd = tvAdd;
    this.tvMax = tvMax;
    this.tvMinus = tvMinus;
    this.tvName = tvName;
    this.tvType = tvType;
    this.amountInput = etAmount;
  }
}
