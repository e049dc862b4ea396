/*
 * Gives typed access to the views of the fragment_coin layout. inflate builds the tree and hands
 * its root to bind, which finds ten children by ID and passes them to the private constructor.
 * Construction happens only after every lookup succeeds, so each public field holds a non-null
 * view. A layout that lacks any of those IDs makes bind throw an exception naming the first absent
 * one, instead of returning a partial binding.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class FragmentCoinBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout defaultCollect;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RecyclerView rvDefault;

  @NonNull
  public final RecyclerView rvMarket;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final BLTextView tvAll;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvIncrease;

  @NonNull
  public final TextView tvPlate;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so bind is the only route to an instance; it just stores views that bind has already
   * checked.
   */
  private FragmentCoinBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLLinearLayout defaultCollect, @NonNull ImageView ivEdit,
      @NonNull RecyclerView rvDefault, @NonNull RecyclerView rvMarket,
      @NonNull RecyclerView rvTab, @NonNull BLTextView tvAll, @NonNull TextView tvEmpty,
      @NonNull TextView tvIncrease, @NonNull TextView tvPlate, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.defaultCollect = defaultCollect;
    this.ivEdit = ivEdit;
    this.rvDefault = rvDefault;
    this.rvMarket = rvMarket;
    this.rvTab = rvTab;
    this.tvAll = tvAll;
    this.tvEmpty = tvEmpty;
    this.tvIncrease = tvIncrease;
    this.tvPlate = tvPlate;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false even when a parent is given, so the parent supplies the layout
   * params while the returned view is the layout root rather than the parent; the root is then
   * added by hand.
   */
  @NonNull
  public static FragmentCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_coin, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoinBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried.
    // For example, if tv_all is absent, the five earlier lookups succeed, the break leaves id at
    // R.id.tv_all, and the exception below names that view.
    missingId: {
      id = R.id.default_collect;
      BLLinearLayout defaultCollect = ViewBindings.findChildViewById(rootView, id);
      if (defaultCollect == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rv_default;
      RecyclerView rvDefault = ViewBindings.findChildViewById(rootView, id);
      if (rvDefault == null) {
        break missingId;
      }

      id = R.id.rv_market;
      RecyclerView rvMarket = ViewBindings.findChildViewById(rootView, id);
      if (rvMarket == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.tv_all;
      BLTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_increase;
      TextView tvIncrease = ViewBindings.findChildViewById(rootView, id);
      if (tvIncrease == null) {
        break missingId;
      }

      id = R.id.tv_plate;
      TextView tvPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlate == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a BLConstraintLayout; any other root class fails
      // here with a ClassCastException.
      return new FragmentCoinBinding((BLConstraintLayout) rootView, defaultCollect, ivEdit,
          rvDefault, rvMarket, rvTab, tvAll, tvEmpty, tvIncrease, tvPlate, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
