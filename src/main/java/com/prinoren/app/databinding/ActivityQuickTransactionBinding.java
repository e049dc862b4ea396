/*
 * Wraps the activity_quick_transaction layout so callers reach its twenty-seven child views
 * through typed final fields instead of repeated lookups. Either inflate overload creates the view
 * tree and hands it to bind. bind looks up each required id in a fixed order and builds the
 * binding through the private constructor only when every lookup succeeds. A missing view ends in
 * a NullPointerException naming that id. Callers that already hold an inflated tree can call bind
 * directly, and getRoot returns the outer LinearLayout that the caller attaches or shows.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;

/**
 * Instances come only from bind, so every public field is non-null on a returned binding, and each
 * is set exactly once in the constructor.
 */
public final class ActivityQuickTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView ivPayIcon;

  @NonNull
  public final LinearLayout llAli;

  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final LinearLayout llBuyPay;

  @NonNull
  public final BLLinearLayout llChange;

  @NonNull
  public final LinearLayout llConversion;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llSellPay;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llWeChat;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlAmount;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RecyclerView rvCoin;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvConversion;

  @NonNull
  public final BLTextView tvOperate;

  @NonNull
  public final TextView tvOptional;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTransactionType;

  @NonNull
  public final TextView tvUnitPrice;

  /**
   * Private, so the only path to an instance is bind, which has already checked every argument
   * against null; the constructor only stores the references and does no lookups of its own.
   */
  private ActivityQuickTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAmount, @NonNull ImageView ivPayIcon, @NonNull LinearLayout llAli,
      @NonNull LinearLayout llBank, @NonNull LinearLayout llBuyPay,
      @NonNull BLLinearLayout llChange, @NonNull LinearLayout llConversion,
      @NonNull LinearLayout llOrder, @NonNull LinearLayout llSellPay, @NonNull LinearLayout llTop,
      @NonNull LinearLayout llWeChat, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlAmount, @NonNull RelativeLayout rlBack,
      @NonNull RecyclerView rvCoin, @NonNull View top, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountType, @NonNull TextView tvBuy, @NonNull TextView tvCoinName,
      @NonNull TextView tvConversion, @NonNull BLTextView tvOperate, @NonNull TextView tvOptional,
      @NonNull TextView tvSell, @NonNull TextView tvSymbol, @NonNull TextView tvTransactionType,
      @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.ivPayIcon = ivPayIcon;
    this.llAli = llAli;
    this.llBank = llBank;
    this.llBuyPay = llBuyPay;
    this.llChange = llChange;
    this.llConversion = llConversion;
    this.llOrder = llOrder;
    this.llSellPay = llSellPay;
    this.llTop = llTop;
    this.llWeChat = llWeChat;
    this.refreshLayout = refreshLayout;
    this.rlAmount = rlAmount;
    this.rlBack = rlBack;
    this.rvCoin = rvCoin;
    this.top = top;
    this.tvAccount = tvAccount;
    this.tvAccountType = tvAccountType;
    this.tvBuy = tvBuy;
    this.tvCoinName = tvCoinName;
    this.tvConversion = tvConversion;
    this.tvOperate = tvOperate;
    this.tvOptional = tvOptional;
    this.tvSell = tvSell;
    this.tvSymbol = tvSymbol;
    this.tvTransactionType = tvTransactionType;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, already cast to LinearLayout, so callers get the
    // concrete layout type without casting.
    return rootView;
  }

  @NonNull
  public static ActivityQuickTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the root is not attached and gets no layout params
    // from a parent, so the caller must place it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent from the root's layout attributes, while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.activity_quick_transaction, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; with false, parent may be null and the root comes back detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickTransactionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so whichever lookup breaks out leaves its own
      // id in id, and lookups after the first failure never run. For example, if et_amount and
      // iv_pay_icon exist but ll_ali does not, id holds R.id.ll_ali and the exception names ll_ali
      // even when later views are missing too.
      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.iv_pay_icon;
      ImageView ivPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPayIcon == null) {
        break missingId;
      }

      id = R.id.ll_ali;
      LinearLayout llAli = ViewBindings.findChildViewById(rootView, id);
      if (llAli == null) {
        break missingId;
      }

      id = R.id.ll_bank;
      LinearLayout llBank = ViewBindings.findChildViewById(rootView, id);
      if (llBank == null) {
        break missingId;
      }

      id = R.id.ll_buy_pay;
      LinearLayout llBuyPay = ViewBindings.findChildViewById(rootView, id);
      if (llBuyPay == null) {
        break missingId;
      }

      id = R.id.ll_change;
      // findChildViewById is generic and takes its result type from the variable, so a view of
      // another class under this id fails with ClassCastException at the assignment rather than
      // breaking out.
      BLLinearLayout llChange = ViewBindings.findChildViewById(rootView, id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.ll_conversion;
      LinearLayout llConversion = ViewBindings.findChildViewById(rootView, id);
      if (llConversion == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_sell_pay;
      LinearLayout llSellPay = ViewBindings.findChildViewById(rootView, id);
      if (llSellPay == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_we_chat;
      LinearLayout llWeChat = ViewBindings.findChildViewById(rootView, id);
      if (llWeChat == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_amount;
      RelativeLayout rlAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rv_coin;
      RecyclerView rvCoin = ViewBindings.findChildViewById(rootView, id);
      if (rvCoin == null) {
        break missingId;
      }

      id = R.id.top;
      // Typed as plain View, so any view class under the top id is accepted.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_conversion;
      TextView tvConversion = ViewBindings.findChildViewById(rootView, id);
      if (tvConversion == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      BLTextView tvOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.tv_optional;
      TextView tvOptional = ViewBindings.findChildViewById(rootView, id);
      if (tvOptional == null) {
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

      id = R.id.tv_transaction_type;
      TextView tvTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionType == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups returned views; the cast requires rootView to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new ActivityQuickTransactionBinding((LinearLayout) rootView, etAmount, ivPayIcon,
          llAli, llBank, llBuyPay, llChange, llConversion, llOrder, llSellPay, llTop, llWeChat,
          refreshLayout, rlAmount, rlBack, rvCoin, top, tvAccount, tvAccountType, tvBuy,
          tvCoinName, tvConversion, tvOperate, tvOptional, tvSell, tvSymbol, tvTransactionType,
          tvUnitPrice);
    }
    // Reached only through a break. The message uses the full resource name, e.g.
    // "com.prinoren.app:id/tv_unit_price" when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name rather than the raw integer id, which makes a
    // layout mismatch readable in a crash log.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
