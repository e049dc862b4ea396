/*
 * Binds the gift-coin layout, whose root is a ConstraintLayout, to five typed children: a search
 * field, a list, the layout around the search field, a top view and a cancel label. inflate builds
 * the tree and passes the root to bind. bind looks up each child in order and either returns the
 * binding or throws for the first id it cannot find.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.prinoren.app.R;

/**
 * A view binding for the `activity_gift_coin.xml` layout.
 */
public final class ActivityGiftCoinBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvCoin;

  /**
   * If the view with this id in the layout has a different class, the implicit cast when bind
   * assigns it throws ClassCastException, not the missing-id error.
   */
  @NonNull
  public final BLLinearLayout search;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvCancel;

  /**
   * Reached only from bind, after all five children have been found, so no argument is null.
   */
  private ActivityGiftCoinBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull RecyclerView rvCoin, @NonNull BLLinearLayout search, @NonNull View top,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvCoin = rvCoin;
    this.search = search;
    this.top = top;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is requested as false and done below, so root is always the layout's own root
    // view, which bind casts.
    View root = inflater.inflate(R.layout.activity_gift_coin, parent, false);
    // Requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCoinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // et_search is checked first. If several views are missing, only the first in this order is
      // reported.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_coin;
      RecyclerView rvCoin = ViewBindings.findChildViewById(rootView, id);
      if (rvCoin == null) {
        break missingId;
      }

      id = R.id.search;
      BLLinearLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if bind was given a root of
      // another type.
      return new ActivityGiftCoinBinding((ConstraintLayout) rootView, etSearch, rvCoin, search, top,
          tvCancel);
    }
    // Uses the id left from the failed lookup and resolves it to a resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
