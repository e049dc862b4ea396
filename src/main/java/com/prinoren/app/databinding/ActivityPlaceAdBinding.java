/*
 * Wraps the activity_place_ad layout, rooted at a LinearLayout, with typed references to
 * twenty-seven descendants: six EditTexts, seven TextViews, three BLTextViews, four
 * BLLinearLayouts, two LinearLayouts, a BLImageView, a HeadView, a SmartRefreshLayout, a
 * RecyclerView and a plain View. Callers inflate through either inflate overload or hand an
 * existing root to bind. bind checks the ids one by one in alphabetical order of their names and
 * throws NullPointerException naming the first that is absent. Only when all twenty-seven are
 * found does the private constructor run, so every public field is non-null and fixed for the
 * instance's lifetime; no other state is kept.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityPlaceAdBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns this same LinearLayout that bind received.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etChat;

    @NonNull
    public final EditText etMax;

    @NonNull
    public final EditText etMin;

    @NonNull
    public final EditText etPrice;

    @NonNull
    public final EditText etRemark;

    @NonNull
    public final EditText etTotalQuantity;

    @NonNull
    public final HeadView headView;

    /**
     * Typed BLImageView, so the view under iv_icon must be that class or a subclass, or bind fails
     * with ClassCastException.
     */
    @NonNull
    public final BLImageView ivIcon;

    @NonNull
    public final BLLinearLayout llBuy;

    @NonNull
    public final BLLinearLayout llChat;

    @NonNull
    public final BLLinearLayout llRemark;

    /**
     * Plain LinearLayout, unlike the BLLinearLayout fields around it; the lookup in bind expects
     * this type or a subclass.
     */
    @NonNull
    public final LinearLayout llSelect;

    @NonNull
    public final BLLinearLayout llSell;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Also a plain LinearLayout, so whatever sits under rl_add must be one.
     */
    @NonNull
    public final LinearLayout rlAdd;

    @NonNull
    public final RecyclerView rvPay;

    /**
     * Typed as View, so bind accepts any kind of view under R.id.top.
     */
    @NonNull
    public final View top;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final BLTextView tvConfirm;

    @NonNull
    public final TextView tvFirstSize;

    @NonNull
    public final BLTextView tvMax;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceText;

    @NonNull
    public final TextView tvRemarkSize;

    @NonNull
    public final BLTextView tvTotal;

    @NonNull
    public final TextView tvUnit;

    /**
     * Argument order must match the call in bind; with six EditTexts in a row and many TextView
     * parameters, swapping two compiles and binds the wrong view to a field.
     */
    private ActivityPlaceAdBinding(@NonNull LinearLayout rootView, @NonNull EditText etChat,
        @NonNull EditText etMax, @NonNull EditText etMin, @NonNull EditText etPrice,
        @NonNull EditText etRemark, @NonNull EditText etTotalQuantity,
        @NonNull HeadView headView, @NonNull BLImageView ivIcon, @NonNull BLLinearLayout llBuy,
        @NonNull BLLinearLayout llChat, @NonNull BLLinearLayout llRemark,
        @NonNull LinearLayout llSelect, @NonNull BLLinearLayout llSell,
        @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout rlAdd,
        @NonNull RecyclerView rvPay, @NonNull View top, @NonNull TextView tvBalance,
        @NonNull BLTextView tvConfirm, @NonNull TextView tvFirstSize, @NonNull BLTextView tvMax,
        @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvPriceText,
        @NonNull TextView tvRemarkSize, @NonNull BLTextView tvTotal, @NonNull TextView tvUnit) {
      this.rootView = rootView;
      this.etChat = etChat;
      this.etMax = etMax;
      this.etMin = etMin;
      this.etPrice = etPrice;
      this.etRemark = etRemark;
      this.etTotalQuantity = etTotalQuantity;
      this.headView = headView;
      this.ivIcon = ivIcon;
      this.llBuy = llBuy;
      this.llChat = llChat;
      this.llRemark = llRemark;
      this.llSelect = llSelect;
      this.llSell = llSell;
      this.refreshLayout = refreshLayout;
      this.rlAdd = rlAdd;
      this.rvPay = rvPay;
      this.top = top;
      this.tvBalance = tvBalance;
      this.tvConfirm = tvConfirm;
      this.tvFirstSize = tvFirstSize;
      this.tvMax = tvMax;
      this.tvName = tvName;
      this.tvPrice = tvPrice;
      this.tvPriceText = tvPriceText;
      this.tvRemarkSize = tvRemarkSize;
      this.tvTotal = tvTotal;
      this.tvUnit = tvUnit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ActivityPlaceAdBinding inflate(@NonNull LayoutInflater inflater) {
      // A null parent leaves the root unattached and without parent-supplied layout params.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlaceAdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false here so inflate returns the layout's root for bind rather
      // than parent; a given parent still shapes the layout params.
      View root = inflater.inflate(R.layout.activity_place_ad, parent, false);
      // True requires a non-null parent; with null, addView throws NullPointerException.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityPlaceAdBinding bind(@NonNull View rootView) {
      // Each required child is looked up in turn; the first missing one breaks out with its id.
      int id;
      missingId: {
        // Lookups run in alphabetical order of id name, so when several are absent, e.g. et_chat
        // and tv_unit, the message names et_chat, the earlier one.
        id = R.id.et_chat;
        // findChildViewById searches every descendant of rootView, not only direct children, so a
        // field inside one of the nested layouts is still found; a root that is not a ViewGroup
        // yields null at this first lookup.
        EditText etChat = ViewBindings.findChildViewById(rootView, id);
        if (etChat == null) {
          break missingId;
        }

        id = R.id.et_max;
        EditText etMax = ViewBindings.findChildViewById(rootView, id);
        if (etMax == null) {
          break missingId;
        }

        id = R.id.et_min;
        EditText etMin = ViewBindings.findChildViewById(rootView, id);
        if (etMin == null) {
          break missingId;
        }

        id = R.id.et_price;
        EditText etPrice = ViewBindings.findChildViewById(rootView, id);
        if (etPrice == null) {
          break missingId;
        }

        id = R.id.et_remark;
        EditText etRemark = ViewBindings.findChildViewById(rootView, id);
        if (etRemark == null) {
          break missingId;
        }

        id = R.id.et_total_quantity;
        EditText etTotalQuantity = ViewBindings.findChildViewById(rootView, id);
        if (etTotalQuantity == null) {
          break missingId;
        }

        id = R.id.head_view;
        HeadView headView = ViewBindings.findChildViewById(rootView, id);
        if (headView == null) {
          break missingId;
        }

        id = R.id.iv_icon;
        BLImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivIcon == null) {
          break missingId;
        }

        id = R.id.ll_buy;
        // Generic lookup: a view of some other class under ll_buy throws ClassCastException on
        // this assignment rather than returning null.
        BLLinearLayout llBuy = ViewBindings.findChildViewById(rootView, id);
        if (llBuy == null) {
          break missingId;
        }

        id = R.id.ll_chat;
        BLLinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
        if (llChat == null) {
          break missingId;
        }

        id = R.id.ll_remark;
        BLLinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
        if (llRemark == null) {
          break missingId;
        }

        id = R.id.ll_select;
        LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
        if (llSelect == null) {
          break missingId;
        }

        id = R.id.ll_sell;
        BLLinearLayout llSell = ViewBindings.findChildViewById(rootView, id);
        if (llSell == null) {
          break missingId;
        }

        id = R.id.refresh_layout;
        SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) {
          break missingId;
        }

        id = R.id.rl_add;
        LinearLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
        if (rlAdd == null) {
          break missingId;
        }

        // Only presence and type are checked; a RecyclerView with no adapter or items still binds.
        id = R.id.rv_pay;
        RecyclerView rvPay = ViewBindings.findChildViewById(rootView, id);
        if (rvPay == null) {
          break missingId;
        }

        id = R.id.top;
        View top = ViewBindings.findChildViewById(rootView, id);
        if (top == null) {
          break missingId;
        }

        id = R.id.tv_balance;
        TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
        if (tvBalance == null) {
          break missingId;
        }

        // From here BLTextView and TextView lookups alternate, so the declared type of each local
        // must match what the layout holds under that id.
        id = R.id.tv_confirm;
        BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
        if (tvConfirm == null) {
          break missingId;
        }

        id = R.id.tv_first_size;
        TextView tvFirstSize = ViewBindings.findChildViewById(rootView, id);
        if (tvFirstSize == null) {
          break missingId;
        }

        id = R.id.tv_max;
        BLTextView tvMax = ViewBindings.findChildViewById(rootView, id);
        if (tvMax == null) {
          break missingId;
        }

        id = R.id.tv_name;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
          break missingId;
        }

        id = R.id.tv_price;
        TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvPrice == null) {
          break missingId;
        }

        id = R.id.tv_price_text;
        TextView tvPriceText = ViewBindings.findChildViewById(rootView, id);
        if (tvPriceText == null) {
          break missingId;
        }

        id = R.id.tv_remark_size;
        TextView tvRemarkSize = ViewBindings.findChildViewById(rootView, id);
        if (tvRemarkSize == null) {
          break missingId;
        }

        id = R.id.tv_total;
        BLTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
        if (tvTotal == null) {
          break missingId;
        }

        // Last check; reaching the return below means all twenty-seven children were found.
        id = R.id.tv_unit;
        TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
        if (tvUnit == null) {
          break missingId;
        }

        // Throws ClassCastException if the layout's root is not a LinearLayout; arguments follow
        // the constructor's order exactly.
        return new ActivityPlaceAdBinding((LinearLayout) rootView, etChat, etMax, etMin, etPrice,
            etRemark, etTotalQuantity, headView, ivIcon, llBuy, llChat, llRemark, llSelect, llSell,
            refreshLayout, rlAdd, rvPay, top, tvBalance, tvConfirm, tvFirstSize, tvMax, tvName,
            tvPrice, tvPriceText, tvRemarkSize, tvTotal, tvUnit);
      }
      // Reached only by a break, with id still holding the one that failed; getResourceName turns
      // it into a package:id/name string.
      String missingId = rootView.getResources().getResourceName(id);
      // A missing view surfaces as an unchecked NullPointerException, so callers get no
      // compile-time prompt to handle it.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
