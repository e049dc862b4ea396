/*
 * Exposes the thirty-seven views of the swap screen as final fields, in the order they are tagged
 * in the layout: a chain selector, a mode switch, the top token row with its amount input, a
 * middle icon, the bottom token row, a block of price, slippage, impact and fee lines, two buttons
 * and a trailing container. None of them are bound to data here; callers set text, images and
 * visibility directly.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The data binding of pn_activity_swap: its bound views. */
public abstract class PnActivitySwapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  /**
   * llChainChange, ivIcon, tvChainName and ivChainArrow come as separate fields, so code can
   * change each one without walking the view tree.
   */
  @NonNull
  public final LinearLayout llChainChange;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvChainName;

  @NonNull
  public final ImageView ivChainArrow;

  @NonNull
  public final LinearLayout llSwapContent;

  @NonNull
  public final LinearLayout llSwapMode;

  /**
   * rlSwapModeNormal and rlSwapModeFusion each come with a TextView in the same shape, a
   * RelativeLayout followed by its TextView.
   */
  @NonNull
  public final RelativeLayout rlSwapModeNormal;

  @NonNull
  public final TextView tvSwapModeNormal;

  @NonNull
  public final RelativeLayout rlSwapModeFusion;

  @NonNull
  public final TextView tvSwapModeFusion;

  @NonNull
  public final LinearLayout llTopToken;

  @NonNull
  public final ImageView ivTopTokenIcon;

  @NonNull
  public final TextView tvTopTokenSymbol;

  /**
   * etAmount is the only EditText among the fields, so it is the one view here that accepts typed
   * input.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final LinearLayout llMax;

  @NonNull
  public final TextView tvFiatValue;

  @NonNull
  public final TextView tvAmountTips;

  /**
   * ivSwapFromTo sits between the top and bottom token groups in both field and slot order, at
   * bindings[19].
   */
  @NonNull
  public final ImageView ivSwapFromTo;

  @NonNull
  public final LinearLayout llBottomToken;

  @NonNull
  public final ImageView ivBottomTokenIcon;

  @NonNull
  public final TextView tvBottomTokenSymbol;

  @NonNull
  public final TextView tvToAmount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final TextView tvCountdown;

  /**
   * llSlippageChoice, like llCountdown and llGasSetting, is a LinearLayout kept alongside its text
   * fields, so the whole row can be shown or hidden through one field.
   */
  @NonNull
  public final LinearLayout llSlippageChoice;

  @NonNull
  public final TextView tvSlippage;

  @NonNull
  public final ImageView ivSlippageTip;

  /**
   * tvPriceImpactTitle and tvPriceImpact are separate TextViews, so a title and its value can be
   * set independently.
   */
  @NonNull
  public final TextView tvPriceImpactTitle;

  @NonNull
  public final TextView tvPriceImpact;

  @NonNull
  public final ImageView ivPriceTip;

  @NonNull
  public final LinearLayout llGasSetting;

  @NonNull
  public final TextView tvFee;

  /**
   * btApprove and btSwapToken are the only Buttons; every other field is a layout, an image, a
   * text or the one EditText.
   */
  @NonNull
  public final Button btApprove;

  @NonNull
  public final Button btSwapToken;

  /**
   * llWebContainer is the last field, at bindings[37].
   */
  @NonNull
  public final LinearLayout llWebContainer;

  /**
   * Parameter order must match the Impl's casts slot by slot, from back at bindings[1] to
   * llWebContainer at bindings[37]. Many neighbours share a type, so a swap would compile and bind
   * the wrong view.
   */
  protected PnActivitySwapBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView _back, LinearLayout _llChainChange, ImageView _ivIcon, TextView _tvChainName, ImageView _ivChainArrow, LinearLayout _llSwapContent, LinearLayout _llSwapMode, RelativeLayout _rlSwapModeNormal, TextView _tvSwapModeNormal, RelativeLayout _rlSwapModeFusion, TextView _tvSwapModeFusion, LinearLayout _llTopToken, ImageView _ivTopTokenIcon, TextView _tvTopTokenSymbol, EditText _etAmount, LinearLayout _llMax, TextView _tvFiatValue, TextView _tvAmountTips, ImageView _ivSwapFromTo, LinearLayout _llBottomToken, ImageView _ivBottomTokenIcon, TextView _tvBottomTokenSymbol, TextView _tvToAmount, TextView _tvPrice, LinearLayout _llCountdown, TextView _tvCountdown, LinearLayout _llSlippageChoice, TextView _tvSlippage, ImageView _ivSlippageTip, TextView _tvPriceImpactTitle, TextView _tvPriceImpact, ImageView _ivPriceTip, LinearLayout _llGasSetting, TextView _tvFee, Button _btApprove, Button _btSwapToken, LinearLayout _llWebContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = _back;
    this.llChainChange = _llChainChange;
    this.ivIcon = _ivIcon;
    this.tvChainName = _tvChainName;
    this.ivChainArrow = _ivChainArrow;
    this.llSwapContent = _llSwapContent;
    this.llSwapMode = _llSwapMode;
    this.rlSwapModeNormal = _rlSwapModeNormal;
    this.tvSwapModeNormal = _tvSwapModeNormal;
    this.rlSwapModeFusion = _rlSwapModeFusion;
    this.tvSwapModeFusion = _tvSwapModeFusion;
    this.llTopToken = _llTopToken;
    this.ivTopTokenIcon = _ivTopTokenIcon;
    this.tvTopTokenSymbol = _tvTopTokenSymbol;
    this.etAmount = _etAmount;
    this.llMax = _llMax;
    this.tvFiatValue = _tvFiatValue;
    this.tvAmountTips = _tvAmountTips;
    this.ivSwapFromTo = _ivSwapFromTo;
    this.llBottomToken = _llBottomToken;
    this.ivBottomTokenIcon = _ivBottomTokenIcon;
    this.tvBottomTokenSymbol = _tvBottomTokenSymbol;
    this.tvToAmount = _tvToAmount;
    this.tvPrice = _tvPrice;
    this.llCountdown = _llCountdown;
    this.tvCountdown = _tvCountdown;
    this.llSlippageChoice = _llSlippageChoice;
    this.tvSlippage = _tvSlippage;
    this.ivSlippageTip = _ivSlippageTip;
    this.tvPriceImpactTitle = _tvPriceImpactTitle;
    this.tvPriceImpact = _tvPriceImpact;
    this.ivPriceTip = _ivPriceTip;
    this.llGasSetting = _llGasSetting;
    this.tvFee = _tvFee;
    this.btApprove = _btApprove;
    this.btSwapToken = _btSwapToken;
    this.llWebContainer = _llWebContainer;
  }
}
