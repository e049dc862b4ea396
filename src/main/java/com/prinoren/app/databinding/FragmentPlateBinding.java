/*
 * Binds the fragment_plate layout: a BLConstraintLayout root with two RecyclerViews and three
 * TextViews. Either inflate overload inflates the layout and passes the root to bind, and bind
 * also accepts a tree inflated elsewhere. bind looks up the five children in field order and
 * builds the object only if every lookup succeeds; otherwise it throws NullPointerException naming
 * the first missing id.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.prinoren.app.R;

public final class FragmentPlateBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMarket;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvPlate;

  @NonNull
  public final TextView tvTop;

  private FragmentPlateBinding(@NonNull BLConstraintLayout rootView,
      @NonNull RecyclerView rvMarket, @NonNull RecyclerView rvTab, @NonNull TextView tvEmpty,
      @NonNull TextView tvPlate, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.rvMarket = rvMarket;
    this.rvTab = rvTab;
    this.tvEmpty = tvEmpty;
    this.tvPlate = tvPlate;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root instead of the parent, and that root is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_plate, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlateBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.rv_market;
      // The same rv_market id is used in fragment_market, but the lookup is scoped to this root.
      RecyclerView rvMarket = ViewBindings.findChildViewById(rootView, id);
      if (rvMarket == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      // A view with this id but not a RecyclerView throws ClassCastException at this assignment.
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_plate;
      TextView tvPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlate == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is a plain ConstraintLayout or any other
      // class.
      return new FragmentPlateBinding((BLConstraintLayout) rootView, rvMarket, rvTab, tvEmpty,
          tvPlate, tvTop);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
