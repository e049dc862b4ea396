/*
 * Wraps the fragment_swap_trade_data layout, whose root is the RecyclerView itself, so rootView
 * and rvTrade hold one object. bind skips any id search and just checks for null and casts the
 * root.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinoren.app.R;

public final class FragmentSwapTradeDataBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvTrade;

  private FragmentSwapTradeDataBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvTrade) {
    // rvTrade is the same object as rootView, so getRoot and rvTrade can be used interchangeably.
    this.rootView = rootView;
    this.rvTrade = rvTrade;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwapTradeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwapTradeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here. A true attachToParent adds the view afterward and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_swap_trade_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwapTradeDataBinding bind(@NonNull View rootView) {
    // The only validation this binding does, since there are no children to find. A null root
    // throws NullPointerException("rootView").
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the root in the layout is not a RecyclerView.
    RecyclerView rvTrade = (RecyclerView) rootView;

    return new FragmentSwapTradeDataBinding((RecyclerView) rootView, rvTrade);
  }
}
