/*
 * Wraps the fragment_swap_pool layout, a ConstraintLayout root with fourteen required children, in
 * one object with a typed final field per child. The children are a RecyclerView, a ViewPager2,
 * eleven TextViews and one BLTextView. The inflate overloads create the tree from the layout
 * resource and delegate to bind. bind is the only path to the private constructor, so every field
 * is non-null once an instance exists. Callers change these views through the public fields and
 * add the root to a screen through getRoot.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class FragmentSwapPoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPool;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvFluidity;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvPool;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvToken;

  /**
   * tvTotal is the only child typed as BLTextView. findChildViewById returns whatever type the
   * variable asks for, so a tv_total view of another class fails with a ClassCastException at that
   * assignment in bind.
   */
  @NonNull
  public final BLTextView tvTotal;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUser;

  /**
   * The pager inside this layout; bind fills it last, so every other child has already been found
   * when it is checked.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSwapPoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPool, @NonNull TextView tvAdd, @NonNull TextView tvChange,
      @NonNull TextView tvCoin, @NonNull TextView tvFluidity, @NonNull TextView tvInterval,
      @NonNull TextView tvPool, @NonNull TextView tvQuantity, @NonNull TextView tvRemove,
      @NonNull TextView tvToken, @NonNull BLTextView tvTotal, @NonNull TextView tvType,
      @NonNull TextView tvUser, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.rvPool = rvPool;
    this.tvAdd = tvAdd;
    this.tvChange = tvChange;
    this.tvCoin = tvCoin;
    this.tvFluidity = tvFluidity;
    this.tvInterval = tvInterval;
    this.tvPool = tvPool;
    this.tvQuantity = tvQuantity;
    this.tvRemove = tvRemove;
    this.tvToken = tvToken;
    this.tvTotal = tvTotal;
    this.tvType = tvType;
    this.tvUser = tvUser;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwapPoolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come only from the layout file, and the caller must
    // attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwapPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The addView below does the attaching
    // instead, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_swap_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwapPoolBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // There are fourteen lookups, in field order. Each one sets id before it searches, so a break
    // leaves the id of the view that failed. For example, if rv_pool through tv_token are all
    // found but tv_total is not, id equals R.id.tv_total when the throw below runs.
    missingId: {
      id = R.id.rv_pool;
      RecyclerView rvPool = ViewBindings.findChildViewById(rootView, id);
      if (rvPool == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_fluidity;
      TextView tvFluidity = ViewBindings.findChildViewById(rootView, id);
      if (tvFluidity == null) {
        break missingId;
      }

      id = R.id.tv_interval;
      TextView tvInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvInterval == null) {
        break missingId;
      }

      id = R.id.tv_pool;
      TextView tvPool = ViewBindings.findChildViewById(rootView, id);
      if (tvPool == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_token;
      TextView tvToken = ViewBindings.findChildViewById(rootView, id);
      if (tvToken == null) {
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

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups return non-null. The cast to ConstraintLayout
      // throws ClassCastException if the inflated root has another type.
      return new FragmentSwapPoolBinding((ConstraintLayout) rootView, rvPool, tvAdd, tvChange,
          tvCoin, tvFluidity, tvInterval, tvPool, tvQuantity, tvRemove, tvToken, tvTotal, tvType,
          tvUser, viewPager);
    }
    // Gives a name such as "com.prinoren.app:id/view_pager" for the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
