/*
 * Binds fragment_spot, whose root is a NestedScrollView, to forty-five typed handles: three
 * EditTexts, four ImageViews, nine LinearLayouts, three RecyclerViews and twenty-six TextViews.
 * inflate creates the layout and hands it to bind, which looks up every id in the same order as
 * the fields, sorted by id name, and throws at the first one absent. Only when all forty-five are
 * found does the private constructor store them, so every public field on a returned binding is
 * non-null. Callers keep the binding and read fields directly; nothing here caches or re-queries
 * views.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prinoren.app.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Typed handles to the id'd views of fragment_spot.
 */
public final class FragmentSpotBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns the scrolling container itself rather than a
   * child inside it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The three EditText handles come from et_amount, et_price and et_quantity and are the only
   * EditText-typed fields in this binding.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etQuantity;

  /**
   * The four ImageView handles, iv_buy_or_sell through iv_select, are listed in id order like
   * every other group.
   */
  @NonNull
  public final ImageView ivBuyOrSell;

  @NonNull
  public final ImageView ivExclamation;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Nine LinearLayout handles follow, typed as LinearLayout so callers can change orientation or
   * weights without a cast.
   */
  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llBuyOrSellList;

  @NonNull
  public final LinearLayout llMarket;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * ll_price_increase and ll_price_reduce sit after ll_price because ids sort by full name, which
   * keeps field order equal to lookup order.
   */
  @NonNull
  public final LinearLayout llPriceIncrease;

  @NonNull
  public final LinearLayout llPriceReduce;

  @NonNull
  public final LinearLayout llQuantityIncrease;

  @NonNull
  public final LinearLayout llQuantityReduce;

  @NonNull
  public final LinearLayout llType;

  /**
   * Three RecyclerView handles: rv_buy, rv_entrust and rv_sell. Nothing here sets an adapter or
   * layout manager on them.
   */
  @NonNull
  public final RecyclerView rvBuy;

  @NonNull
  public final RecyclerView rvEntrust;

  @NonNull
  public final RecyclerView rvSell;

  /**
   * From here every remaining field is a TextView, twenty-six in all, bound from ids starting with
   * tv_.
   */
  @NonNull
  public final TextView tvAppraisal;

  @NonNull
  public final TextView tvBuy;

  /**
   * tvCancelTotal and the other TextView fields are public and final, so callers may change their
   * text but cannot swap the view.
   */
  @NonNull
  public final TextView tvCancelTotal;

  @NonNull
  public final TextView tvCurrencyBalance;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDepth;

  @NonNull
  public final TextView tvDownPrice;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvMarketBuyOrSell;

  @NonNull
  public final TextView tvOperate;

  /**
   * tvPercent100 precedes tvPercent25 because ids compare as strings, and the character 1 sorts
   * before 2.
   */
  @NonNull
  public final TextView tvPercent100;

  @NonNull
  public final TextView tvPercent25;

  @NonNull
  public final TextView tvPercent50;

  @NonNull
  public final TextView tvPercent75;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUpPrice;

  /**
   * Last field and last lookup; its position matches the final argument of the constructor.
   */
  @NonNull
  public final TextView tvUsdtBalance;

  /**
   * Private, so a binding is only built by bind after every lookup has returned a view; the
   * argument order repeats the field order.
   */
  private FragmentSpotBinding(@NonNull NestedScrollView rootView, @NonNull EditText etAmount, @NonNull EditText etPrice, @NonNull EditText etQuantity, @NonNull ImageView ivBuyOrSell, @NonNull ImageView ivExclamation, @NonNull ImageView ivIcon, @NonNull ImageView ivSelect, @NonNull LinearLayout llAmount, @NonNull LinearLayout llBuyOrSellList, @NonNull LinearLayout llMarket, @NonNull LinearLayout llPrice, @NonNull LinearLayout llPriceIncrease, @NonNull LinearLayout llPriceReduce, @NonNull LinearLayout llQuantityIncrease, @NonNull LinearLayout llQuantityReduce, @NonNull LinearLayout llType, @NonNull RecyclerView rvBuy, @NonNull RecyclerView rvEntrust, @NonNull RecyclerView rvSell, @NonNull TextView tvAppraisal, @NonNull TextView tvBuy, @NonNull TextView tvCancelTotal, @NonNull TextView tvCurrencyBalance, @NonNull TextView tvCurrent, @NonNull TextView tvDepth, @NonNull TextView tvDownPrice, @NonNull TextView tvHide, @NonNull TextView tvHistory, @NonNull TextView tvLine, @NonNull TextView tvMarket, @NonNull TextView tvMarketBuyOrSell, @NonNull TextView tvOperate, @NonNull TextView tvPercent100, @NonNull TextView tvPercent25, @NonNull TextView tvPercent50, @NonNull TextView tvPercent75, @NonNull TextView tvPrice, @NonNull TextView tvQuantity, @NonNull TextView tvRate, @NonNull TextView tvSell, @NonNull TextView tvSymbol, @NonNull TextView tvTotal, @NonNull TextView tvType, @NonNull TextView tvUpPrice, @NonNull TextView tvUsdtBalance) {
    // Assignments only: no view is checked or modified while storing.
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.etPrice = etPrice;
    this.etQuantity = etQuantity;
    this.ivBuyOrSell = ivBuyOrSell;
    this.ivExclamation = ivExclamation;
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
    this.llAmount = llAmount;
    this.llBuyOrSellList = llBuyOrSellList;
    this.llMarket = llMarket;
    this.llPrice = llPrice;
    this.llPriceIncrease = llPriceIncrease;
    this.llPriceReduce = llPriceReduce;
    this.llQuantityIncrease = llQuantityIncrease;
    this.llQuantityReduce = llQuantityReduce;
    this.llType = llType;
    this.rvBuy = rvBuy;
    this.rvEntrust = rvEntrust;
    this.rvSell = rvSell;
    this.tvAppraisal = tvAppraisal;
    this.tvBuy = tvBuy;
    this.tvCancelTotal = tvCancelTotal;
    this.tvCurrencyBalance = tvCurrencyBalance;
    this.tvCurrent = tvCurrent;
    this.tvDepth = tvDepth;
    this.tvDownPrice = tvDownPrice;
    this.tvHide = tvHide;
    this.tvHistory = tvHistory;
    this.tvLine = tvLine;
    this.tvMarket = tvMarket;
    this.tvMarketBuyOrSell = tvMarketBuyOrSell;
    this.tvOperate = tvOperate;
    this.tvPercent100 = tvPercent100;
    this.tvPercent25 = tvPercent25;
    this.tvPercent50 = tvPercent50;
    this.tvPercent75 = tvPercent75;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvRate = tvRate;
    this.tvSell = tvSell;
    this.tvSymbol = tvSymbol;
    this.tvTotal = tvTotal;
    this.tvType = tvType;
    this.tvUpPrice = tvUpPrice;
    // After this line the binding is fully formed, and no field is ever reassigned since all are
    // final.
    this.tvUsdtBalance = tvUsdtBalance;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView given to bind, typed so no cast is needed.
    return rootView;
  }

  @NonNull
  public static FragmentSpotBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, producing a root with no parent layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  /**
   * The attach flag decides only whether the root is added to parent; bind is called the same way
   * in both cases.
   */
  @NonNull
  public static FragmentSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, so the root can be added by hand
    // below; a parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_spot, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with inflate(inflater) this branch is never taken.
      parent.addView(root);
    }
    // bind runs on the finished tree, so a layout missing any id fails here, at inflation time,
    // rather than on first use.
    return bind(root);
  }

  @NonNull
  public static FragmentSpotBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after any break it still names the id that was being
    // searched.
    int id;
    // Labeled block: each failed lookup breaks to the error path below, skipping all later
    // lookups.
    missingId: {
      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        // If et_amount is absent, no other id is searched and the exception names et_amount.
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_quantity;
      EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      // A view with this id but a different type fails the implicit generic cast with a
      // ClassCastException, not this null check.
      id = R.id.iv_buy_or_sell;
      ImageView ivBuyOrSell = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyOrSell == null) {
        break missingId;
      }

      id = R.id.iv_exclamation;
      ImageView ivExclamation = ViewBindings.findChildViewById(rootView, id);
      if (ivExclamation == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_buy_or_sell_list;
      LinearLayout llBuyOrSellList = ViewBindings.findChildViewById(rootView, id);
      if (llBuyOrSellList == null) {
        break missingId;
      }

      id = R.id.ll_market;
      LinearLayout llMarket = ViewBindings.findChildViewById(rootView, id);
      if (llMarket == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_price_increase;
      LinearLayout llPriceIncrease = ViewBindings.findChildViewById(rootView, id);
      if (llPriceIncrease == null) {
        break missingId;
      }

      id = R.id.ll_price_reduce;
      LinearLayout llPriceReduce = ViewBindings.findChildViewById(rootView, id);
      if (llPriceReduce == null) {
        break missingId;
      }

      id = R.id.ll_quantity_increase;
      LinearLayout llQuantityIncrease = ViewBindings.findChildViewById(rootView, id);
      if (llQuantityIncrease == null) {
        break missingId;
      }

      id = R.id.ll_quantity_reduce;
      LinearLayout llQuantityReduce = ViewBindings.findChildViewById(rootView, id);
      if (llQuantityReduce == null) {
        break missingId;
      }

      // ll_type closes the LinearLayout group; a missing ll_type is reported only if every earlier
      // view was found.
      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      // The three RecyclerViews are resolved between the layouts and the TextViews, following the
      // sorted ids.
      id = R.id.rv_buy;
      RecyclerView rvBuy = ViewBindings.findChildViewById(rootView, id);
      if (rvBuy == null) {
        break missingId;
      }

      id = R.id.rv_entrust;
      RecyclerView rvEntrust = ViewBindings.findChildViewById(rootView, id);
      if (rvEntrust == null) {
        break missingId;
      }

      id = R.id.rv_sell;
      RecyclerView rvSell = ViewBindings.findChildViewById(rootView, id);
      if (rvSell == null) {
        break missingId;
      }

      // Twenty-six TextView lookups follow; a missing tv_appraisal is reported before any other
      // TextView is checked.
      id = R.id.tv_appraisal;
      TextView tvAppraisal = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraisal == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_cancel_total;
      TextView tvCancelTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTotal == null) {
        break missingId;
      }

      id = R.id.tv_currency_balance;
      TextView tvCurrencyBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyBalance == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_depth;
      TextView tvDepth = ViewBindings.findChildViewById(rootView, id);
      if (tvDepth == null) {
        break missingId;
      }

      id = R.id.tv_down_price;
      TextView tvDownPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDownPrice == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_market;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      // tv_market_buy_or_sell sorts after tv_market, since the shorter name is its prefix.
      id = R.id.tv_market_buy_or_sell;
      TextView tvMarketBuyOrSell = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketBuyOrSell == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      TextView tvOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate == null) {
        break missingId;
      }

      // If only tv_percent25 is missing, every lookup up to tv_percent100 succeeds and the error
      // names tv_percent25.
      id = R.id.tv_percent100;
      TextView tvPercent100 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent100 == null) {
        break missingId;
      }

      id = R.id.tv_percent25;
      TextView tvPercent25 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent25 == null) {
        break missingId;
      }

      id = R.id.tv_percent50;
      TextView tvPercent50 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent50 == null) {
        break missingId;
      }

      id = R.id.tv_percent75;
      TextView tvPercent75 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent75 == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      TextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // tv_up_price comes after tv_type because u sorts after t.
      id = R.id.tv_up_price;
      TextView tvUpPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUpPrice == null) {
        break missingId;
      }

      // Final lookup: passing this check means all forty-five views exist.
      id = R.id.tv_usdt_balance;
      TextView tvUsdtBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdtBalance == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; getRoot returns exactly this
      // object.
      return new FragmentSpotBinding((NestedScrollView) rootView, etAmount, etPrice, etQuantity, ivBuyOrSell, ivExclamation, ivIcon, ivSelect, llAmount, llBuyOrSellList, llMarket, llPrice, llPriceIncrease, llPriceReduce, llQuantityIncrease, llQuantityReduce, llType, rvBuy, rvEntrust, rvSell, tvAppraisal, tvBuy, tvCancelTotal, tvCurrencyBalance, tvCurrent, tvDepth, tvDownPrice, tvHide, tvHistory, tvLine, tvMarket, tvMarketBuyOrSell, tvOperate, tvPercent100, tvPercent25, tvPercent50, tvPercent75, tvPrice, tvQuantity, tvRate, tvSell, tvSymbol, tvTotal, tvType, tvUpPrice, tvUsdtBalance);
    }
    // Reached only through a break; getResourceName turns the numeric id into package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers catching that type also catch a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
