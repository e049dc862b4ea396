/*
 * Holds typed references to the views of the fragment_contract layout, so callers can reach them
 * without repeated id lookups. A caller either inflates the layout through one of the two inflate
 * overloads, both of which end in bind, or passes an already inflated root straight to bind. bind
 * resolves every child view by its resource id. It stops at the first id it cannot find and throws
 * with that id's resource name; otherwise it hands all found views to the private constructor. The
 * resulting object does not change: the root and each child reference are final fields set once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

/**
 * The constructor is private, so instances exist only through bind, and every field of a returned
 * binding has passed bind's null check.
 */
public final class FragmentContractBinding implements ViewBinding {
  /**
   * Holds the inflated or supplied root, exposed through getRoot and typed as ConstraintLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here on points at one descendant of the root, found by the resource id
   * bind used for it: for example, entrust by R.id.entrust and tvBuy by R.id.tv_buy.
   */
  @NonNull
  public final ConstraintLayout entrust;

  @NonNull
  public final BLConstraintLayout entrustType;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final ImageView ivExclamation;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final BLImageView ivListType;

  @NonNull
  public final ImageView ivPriceDecrease;

  @NonNull
  public final ImageView ivPriceIncrease;

  @NonNull
  public final ImageView ivQuantityDecrease;

  @NonNull
  public final ImageView ivQuantityIncrease;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final ConstraintLayout price;

  @NonNull
  public final BLLinearLayout priceValue;

  @NonNull
  public final BLLinearLayout quantity;

  /**
   * rvBuy and rvSell are separate RecyclerView instances found under R.id.rv_buy and R.id.rv_sell;
   * the binding only stores them and configures neither.
   */
  @NonNull
  public final RecyclerView rvBuy;

  @NonNull
  public final RecyclerView rvSell;

  /**
   * tabLayout and viewPager are stored side by side, but nothing here links them; any coupling is
   * left to the code that uses the binding.
   */
  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final BLLinearLayout transferType;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final BLTextView tvBuy;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final BLTextView tvDepth;

  @NonNull
  public final TextView tvDownPrice;

  @NonNull
  public final TextView tvDownTime;

  @NonNull
  public final TextView tvEntrust;

  @NonNull
  public final BLTextView tvLeftCoin;

  @NonNull
  public final BLTextView tvLever;

  @NonNull
  public final BLTextView tvLine;

  @NonNull
  public final TextView tvMargin;

  @NonNull
  public final BLTextView tvMarginType;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final BLTextView tvMarketPrice;

  @NonNull
  public final BLTextView tvOperate;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final BLTextView tvRate;

  @NonNull
  public final BLTextView tvRightCoin;

  @NonNull
  public final BLTextView tvSell;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUpPrice;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments are matched by position, and many share a type (several TextView and BLTextView
   * parameters), so a swapped pair in the call from bind still compiles but wires a field to the
   * wrong view; keep the parameter order, the field assignments and bind's call in step.
   */
  private FragmentContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout entrust, @NonNull BLConstraintLayout entrustType,
      @NonNull EditText etPrice, @NonNull EditText etQuantity, @NonNull ImageView ivExclamation,
      @NonNull ImageView ivIcon, @NonNull BLImageView ivListType,
      @NonNull ImageView ivPriceDecrease, @NonNull ImageView ivPriceIncrease,
      @NonNull ImageView ivQuantityDecrease, @NonNull ImageView ivQuantityIncrease,
      @NonNull ImageView ivSelect, @NonNull ImageView ivType, @NonNull LinearLayout left,
      @NonNull ConstraintLayout price, @NonNull BLLinearLayout priceValue,
      @NonNull BLLinearLayout quantity, @NonNull RecyclerView rvBuy, @NonNull RecyclerView rvSell,
      @NonNull DslTabLayout tabLayout, @NonNull BLLinearLayout transferType,
      @NonNull TextView tvBalance, @NonNull BLTextView tvBuy, @NonNull TextView tvCost,
      @NonNull BLTextView tvDepth, @NonNull TextView tvDownPrice, @NonNull TextView tvDownTime,
      @NonNull TextView tvEntrust, @NonNull BLTextView tvLeftCoin, @NonNull BLTextView tvLever,
      @NonNull BLTextView tvLine, @NonNull TextView tvMargin, @NonNull BLTextView tvMarginType,
      @NonNull TextView tvMarket, @NonNull BLTextView tvMarketPrice, @NonNull BLTextView tvOperate,
      @NonNull TextView tvPosition, @NonNull TextView tvPrice, @NonNull TextView tvQuantity,
      @NonNull BLTextView tvRate, @NonNull BLTextView tvRightCoin, @NonNull BLTextView tvSell,
      @NonNull TextView tvTotal, @NonNull TextView tvType, @NonNull TextView tvUpPrice,
      @NonNull ViewPager2 viewPager) {
    // These are plain field stores; no view is touched or configured here, so creating a binding
    // changes nothing in the view tree.
    this.rootView = rootView;
    this.entrust = entrust;
    this.entrustType = entrustType;
    this.etPrice = etPrice;
    this.etQuantity = etQuantity;
    this.ivExclamation = ivExclamation;
    this.ivIcon = ivIcon;
    this.ivListType = ivListType;
    this.ivPriceDecrease = ivPriceDecrease;
    this.ivPriceIncrease = ivPriceIncrease;
    this.ivQuantityDecrease = ivQuantityDecrease;
    this.ivQuantityIncrease = ivQuantityIncrease;
    this.ivSelect = ivSelect;
    this.ivType = ivType;
    this.left = left;
    this.price = price;
    this.priceValue = priceValue;
    this.quantity = quantity;
    this.rvBuy = rvBuy;
    this.rvSell = rvSell;
    this.tabLayout = tabLayout;
    this.transferType = transferType;
    this.tvBalance = tvBalance;
    this.tvBuy = tvBuy;
    this.tvCost = tvCost;
    this.tvDepth = tvDepth;
    this.tvDownPrice = tvDownPrice;
    this.tvDownTime = tvDownTime;
    this.tvEntrust = tvEntrust;
    this.tvLeftCoin = tvLeftCoin;
    this.tvLever = tvLever;
    this.tvLine = tvLine;
    this.tvMargin = tvMargin;
    this.tvMarginType = tvMarginType;
    this.tvMarket = tvMarket;
    this.tvMarketPrice = tvMarketPrice;
    this.tvOperate = tvOperate;
    this.tvPosition = tvPosition;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvRate = tvRate;
    this.tvRightCoin = tvRightCoin;
    this.tvSell = tvSell;
    this.tvTotal = tvTotal;
    this.tvType = tvType;
    this.tvUpPrice = tvUpPrice;
    this.viewPager = viewPager;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout and returns the same object on
   * every call, the top of the bound hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout_
   * attributes are not applied and the root is left unattached.
   */
  @NonNull
  public static FragmentContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, so a non-null parent still supplies layout params
   * while attaching is left to this method; when attachToParent is true, addView dereferences
   * parent, so parent must be non-null in that case.
   */
  @NonNull
  public static FragmentContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing, the exception comes only after the
    // root is already in the parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one inflated here; lookups run in
   * field order and the first absent id wins, so for a tree lacking both et_price and tv_buy the
   * error names et_price.
   */
  @NonNull
  public static FragmentContractBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Full success returns from inside the labeled block, so the code after the block runs only
    // when some lookup failed and broke out.
    missingId: {
      // id is written before each lookup, so on a break it still holds the id that just failed;
      // move a lookup only together with its id assignment.
      id = R.id.entrust;
      // findChildViewById searches below rootView and returns null when no view has this id; its
      // generic result is cast to the declared type, so a view of another class under this id
      // fails with ClassCastException instead of the missing-view error.
      ConstraintLayout entrust = ViewBindings.findChildViewById(rootView, id);
      if (entrust == null) {
        break missingId;
      }

      id = R.id.entrust_type;
      BLConstraintLayout entrustType = ViewBindings.findChildViewById(rootView, id);
      if (entrustType == null) {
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

      id = R.id.iv_list_type;
      BLImageView ivListType = ViewBindings.findChildViewById(rootView, id);
      if (ivListType == null) {
        break missingId;
      }

      id = R.id.iv_price_decrease;
      ImageView ivPriceDecrease = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceDecrease == null) {
        break missingId;
      }

      id = R.id.iv_price_increase;
      ImageView ivPriceIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceIncrease == null) {
        break missingId;
      }

      id = R.id.iv_quantity_decrease;
      ImageView ivQuantityDecrease = ViewBindings.findChildViewById(rootView, id);
      if (ivQuantityDecrease == null) {
        break missingId;
      }

      id = R.id.iv_quantity_increase;
      ImageView ivQuantityIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ivQuantityIncrease == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.left;
      LinearLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.price;
      ConstraintLayout price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_value;
      BLLinearLayout priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.quantity;
      BLLinearLayout quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.rv_buy;
      RecyclerView rvBuy = ViewBindings.findChildViewById(rootView, id);
      if (rvBuy == null) {
        break missingId;
      }

      id = R.id.rv_sell;
      RecyclerView rvSell = ViewBindings.findChildViewById(rootView, id);
      if (rvSell == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.transfer_type;
      BLLinearLayout transferType = ViewBindings.findChildViewById(rootView, id);
      if (transferType == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      BLTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_depth;
      BLTextView tvDepth = ViewBindings.findChildViewById(rootView, id);
      if (tvDepth == null) {
        break missingId;
      }

      id = R.id.tv_down_price;
      TextView tvDownPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDownPrice == null) {
        break missingId;
      }

      id = R.id.tv_down_time;
      TextView tvDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDownTime == null) {
        break missingId;
      }

      id = R.id.tv_entrust;
      TextView tvEntrust = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrust == null) {
        break missingId;
      }

      id = R.id.tv_left_coin;
      BLTextView tvLeftCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCoin == null) {
        break missingId;
      }

      id = R.id.tv_lever;
      BLTextView tvLever = ViewBindings.findChildViewById(rootView, id);
      if (tvLever == null) {
        break missingId;
      }

      id = R.id.tv_line;
      BLTextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_margin;
      TextView tvMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvMargin == null) {
        break missingId;
      }

      id = R.id.tv_margin_type;
      BLTextView tvMarginType = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginType == null) {
        break missingId;
      }

      id = R.id.tv_market;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = R.id.tv_market_price;
      BLTextView tvMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketPrice == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      BLTextView tvOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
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
      BLTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_right_coin;
      BLTextView tvRightCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvRightCoin == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      BLTextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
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

      id = R.id.tv_up_price;
      TextView tvUpPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUpPrice == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 46 child views were found.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups, so a root of another
      // class passes every lookup and then fails with ClassCastException.
      return new FragmentContractBinding((ConstraintLayout) rootView, entrust, entrustType, etPrice,
          etQuantity, ivExclamation, ivIcon, ivListType, ivPriceDecrease, ivPriceIncrease,
          ivQuantityDecrease, ivQuantityIncrease, ivSelect, ivType, left, price, priceValue,
          quantity, rvBuy, rvSell, tabLayout, transferType, tvBalance, tvBuy, tvCost, tvDepth,
          tvDownPrice, tvDownTime, tvEntrust, tvLeftCoin, tvLever, tvLine, tvMargin, tvMarginType,
          tvMarket, tvMarketPrice, tvOperate, tvPosition, tvPrice, tvQuantity, tvRate, tvRightCoin,
          tvSell, tvTotal, tvType, tvUpPrice, viewPager);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; for
    // R.id.et_price it ends in id/et_price, so the message names the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException, so a caller handling missing views must
    // catch that type; nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
