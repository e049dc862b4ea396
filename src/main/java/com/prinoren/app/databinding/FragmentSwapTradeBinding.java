/*
 * Wraps the fragment_swap_trade layout, a ConstraintLayout root holding six text views and a
 * ViewPager2, in one object with a typed field per view. The inflate overloads inflate the
 * resource and then delegate to bind. bind looks up each child under the root in a fixed order and
 * calls the private constructor only once all seven are found. That makes an instance
 * all-or-nothing: either every public field is non-null, or construction stops with a
 * NullPointerException naming the first missing id.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class FragmentSwapTradeBinding implements ViewBinding {
  /**
   * Exposed through getRoot so a caller can place or return the whole tree; it is the view passed
   * to bind, cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSell;

  /**
   * Declared as BLTextView rather than TextView. In bind the tv_total view must really be a
   * BLTextView, or the generic lookup's result fails with a ClassCastException on assignment.
   */
  @NonNull
  public final BLTextView tvTotal;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSwapTradeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBuy,
      @NonNull TextView tvPrice, @NonNull TextView tvQuantity, @NonNull TextView tvSell,
      @NonNull BLTextView tvTotal, @NonNull TextView tvType, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tvBuy = tvBuy;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvSell = tvSell;
    this.tvTotal = tvTotal;
    this.tvType = tvType;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwapTradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller owns where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwapTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, because attaching is done by
    // the explicit addView below. That call needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_swap_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwapTradeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // throw. id keeps the value set just before the failed search. For example, if tv_buy,
    // tv_price and tv_quantity are found but tv_sell is not, the message is built from
    // R.id.tv_sell.
    missingId: {
      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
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

      id = R.id.tv_sell;
      TextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tv_total;
      BLTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached once all seven children resolve. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentSwapTradeBinding((ConstraintLayout) rootView, tvBuy, tvPrice, tvQuantity,
          tvSell, tvTotal, tvType, viewPager);
    }
    // Produces a name such as "com.prinoren.app:id/tv_sell" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
