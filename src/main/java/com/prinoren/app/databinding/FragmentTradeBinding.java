/*
 * Wraps the fragment_trade layout, a LinearLayout root holding a SmartRefreshLayout, a plain View,
 * four text views and a ViewPager2, in one object with a typed field per view. The inflate
 * overloads inflate the resource and pass its root to bind. bind resolves the seven children by id
 * in a fixed order before it calls the private constructor. Any absent child aborts construction
 * with a NullPointerException whose message names that child's id.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;

public final class FragmentTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Typed as plain View, so the top lookup accepts a view of any class and cannot fail with a
   * ClassCastException.
   */
  @NonNull
  public final View top;

  @NonNull
  public final TextView tvC2c;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvFlash;

  /**
   * tvSpot is the only text child typed as BLTextView. The tv_spot view in the layout must be that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BLTextView tvSpot;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentTradeBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refresh, @NonNull View top, @NonNull TextView tvC2c,
      @NonNull TextView tvContract, @NonNull TextView tvFlash, @NonNull BLTextView tvSpot,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.top = top;
    this.tvC2c = tvC2c;
    this.tvContract = tvContract;
    this.tvFlash = tvFlash;
    this.tvSpot = tvSpot;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. A true attachToParent goes through addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookups run in field order: refresh, top, tv_c2c, tv_contract, tv_flash, tv_spot,
    // viewpager. id is set before each search, so the first failure decides which id the throw
    // reports.
    missingId: {
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_c2c;
      TextView tvC2c = ViewBindings.findChildViewById(rootView, id);
      if (tvC2c == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_flash;
      TextView tvFlash = ViewBindings.findChildViewById(rootView, id);
      if (tvFlash == null) {
        break missingId;
      }

      id = R.id.tv_spot;
      BLTextView tvSpot = ViewBindings.findChildViewById(rootView, id);
      if (tvSpot == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup succeeds. A root of another type
      // raises ClassCastException, not the missing-view error.
      return new FragmentTradeBinding((LinearLayout) rootView, refresh, top, tvC2c, tvContract,
          tvFlash, tvSpot, viewpager);
    }
    // Converts the failed id to its full resource name; for example, a missing tv_flash is
    // reported as "com.prinoren.app:id/tv_flash".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
