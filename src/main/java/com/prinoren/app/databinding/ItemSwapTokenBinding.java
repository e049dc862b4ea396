/*
 * Binds the item_swap_token layout, exposing an icon image and four text views (full name, short
 * name, price, rate) under a ConstraintLayout root. Inflation produces the tree, and bind then
 * looks up each child by ID in a fixed order, passing them all to the private constructor only
 * when none is null. Any missing child ends the search at once and raises a NullPointerException
 * carrying its resource name.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;

public final class ItemSwapTokenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvShortName;

  private ItemSwapTokenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvFullName, @NonNull TextView tvPrice, @NonNull TextView tvRate,
      @NonNull TextView tvShortName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvFullName = tvFullName;
    this.tvPrice = tvPrice;
    this.tvRate = tvRate;
    this.tvShortName = tvShortName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwapTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwapTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false but a real parent gives the root proper layout
    // parameters; the attach, if any, is the addView call after it.
    View root = inflater.inflate(R.layout.item_swap_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwapTokenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups share one exit; for instance, if tv_price is missing, iv_icon and tv_full_name
    // are found, the break fires with id set to tv_price, and tv_rate and tv_short_name are never
    // searched.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_short_name;
      TextView tvShortName = ViewBindings.findChildViewById(rootView, id);
      if (tvShortName == null) {
        break missingId;
      }

      // The root cast follows the lookups, so a wrong root type surfaces as ClassCastException
      // only after all five children were found.
      return new ItemSwapTokenBinding((ConstraintLayout) rootView, ivIcon, tvFullName, tvPrice,
          tvRate, tvShortName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
