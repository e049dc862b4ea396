/*
 * Binds the views of the popup_flash_coin layout to typed fields, so callers can reach the search
 * box, the two image and text pairs, the two side containers, the coin list and the cost and
 * receive labels without repeated id lookups. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up each of the ten required children in a fixed order and stops at the
 * first one that is absent. An instance only exists with every field set, so callers can use the
 * fields without null checks, and a layout lacking any id fails inside bind.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.prinoren.app.R;

public final class PopupFlashCoinBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns the layout's actual root class rather
   * than a plain View.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivFrom;

  @NonNull
  public final ImageView ivTo;

  @NonNull
  public final BLLinearLayout left;

  @NonNull
  public final BLLinearLayout right;

  @NonNull
  public final RecyclerView rvCoin;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvTo;

  /**
   * Private so that bind is the only way to create an instance, which means every argument has
   * already been found non-null.
   */
  private PopupFlashCoinBinding(@NonNull BLLinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivFrom, @NonNull ImageView ivTo, @NonNull BLLinearLayout left,
      @NonNull BLLinearLayout right, @NonNull RecyclerView rvCoin, @NonNull TextView tvCost,
      @NonNull TextView tvFrom, @NonNull TextView tvReceive, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivFrom = ivFrom;
    this.ivTo = ivTo;
    this.left = left;
    this.right = right;
    this.rvCoin = rvCoin;
    this.tvCost = tvCost;
    this.tvFrom = tvFrom;
    this.tvReceive = tvReceive;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFlashCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not turned into container
    // params, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFlashCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout attributes become params of the parent's kind.
    // Attaching is done by hand below because inflating with attach set returns the parent rather
    // than the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.popup_flash_coin, parent, false);
    // A true flag with a null parent throws a NullPointerException here, so attaching needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFlashCoinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that was
      // not found. For example, with et_search present but iv_to and tv_cost both absent, the
      // search stops at iv_to and the message names only iv_to.
      id = R.id.et_search;
      // findChildViewById returns null when no child of the root carries the id. It returns the
      // match as the declared type, so a view of a different class fails with ClassCastException
      // at this assignment.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_from;
      ImageView ivFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivFrom == null) {
        break missingId;
      }

      id = R.id.iv_to;
      ImageView ivTo = ViewBindings.findChildViewById(rootView, id);
      if (ivTo == null) {
        break missingId;
      }

      id = R.id.left;
      BLLinearLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      BLLinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rv_coin;
      RecyclerView rvCoin = ViewBindings.findChildViewById(rootView, id);
      if (rvCoin == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a BLLinearLayout. Any other root class throws
      // ClassCastException even when every child was found.
      return new PopupFlashCoinBinding((BLLinearLayout) rootView, etSearch, ivFrom, ivTo, left,
          right, rvCoin, tvCost, tvFrom, tvReceive, tvTo);
    }
    // Turns the numeric id into its full name, such as "com.prinoren.app:id/tv_cost", so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
