/*
 * Holds the views of a send form and a bindable symbol string. A subclass constructor supplies
 * nineteen views in parameter order, and this constructor assigns them and then points two extra
 * fields at the amount input, giving twenty-one view fields in all. The symbol is stored only
 * through setSymbol, which the subclass implements, and read back by getSymbol.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of the layout pn_fragment_wallet_sol_send: the views the code reads and the variables it sets.
 */
public abstract class WalletSolSendBinding extends ViewDataBinding {
  @NonNull
  public final View addressSuggestion;

  @NonNull
  public final TextView amount;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etSendAmount;

  @NonNull
  public final View ivAddressBook;

  @NonNull
  public final View ivBack;

  @NonNull
  public final View ivScan;

  @NonNull
  public final TextView l;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LottieAnimationView lottieSendProgress;

  @NonNull
  public final TextView maxText;

  @NonNull
  public final MaterialCardView mcvAddress;

  @NonNull
  public final MaterialCardView mcvSend;

  @NonNull
  public final MaterialCardView mcvSendAmount;

  @NonNull
  public final View rlToken;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvClickToAdd;

  @NonNull
  public final TextView tvRecent;

  @NonNull
  public final View tvSendCoinMax;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final EditText b;

  @Bindable
  protected String symbol;

  /**
   * The subclass must pass nineteen views in exactly this sequence; several share a type, so
   * swapping two of them would not fail a cast.
   */
  protected WalletSolSendBinding(Object _bindingComponent, View _root, int _localFieldCount, View addressSuggestion, TextView amount, EditText etAddress, EditText etSendAmount, View ivAddressBook, View ivBack, View ivScan, TextView l, ImageView logo, LottieAnimationView lottieSendProgress, TextView maxText, MaterialCardView mcvAddress, MaterialCardView mcvSend, MaterialCardView mcvSendAmount, View rlToken, TextView tvBalance, TextView tvClickToAdd, TextView tvRecent, View tvSendCoinMax) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressSuggestion = addressSuggestion;
    this.amount = amount;
    this.etAddress = etAddress;
    this.etSendAmount = etSendAmount;
    this.ivAddressBook = ivAddressBook;
    this.ivBack = ivBack;
    this.ivScan = ivScan;
    this.l = l;
    this.logo = logo;
    this.lottieSendProgress = lottieSendProgress;
    this.maxText = maxText;
    this.mcvAddress = mcvAddress;
    this.mcvSend = mcvSend;
    this.mcvSendAmount = mcvSendAmount;
    this.rlToken = rlToken;
    this.tvBalance = tvBalance;
    this.tvClickToAdd = tvClickToAdd;
    this.tvRecent = tvRecent;
    this.tvSendCoinMax = tvSendCoinMax;
    // amountInput and b are the same EditText as etSendAmount, so text or listeners set through
    // any of the three names act on one view.
    this.amountInput = etSendAmount;
    this.b = etSendAmount;
  }

  public abstract void setSymbol(@Nullable String symbol);

  @Nullable
  public String getSymbol() {
    return symbol;
  }
}
