/*
 * Gives typed access to the item_show_interval layout's select image and text view under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass the result to bind.
 * bind looks up the two children in order and builds the binding only if both exist; otherwise it
 * throws, naming the missing ID.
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

public final class ItemShowIntervalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvMinType;

  private ItemShowIntervalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvMinType) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvMinType = tvMinType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout parameters from
    // it without adding the view; the explicit addView then attaches only when requested.
    View root = inflater.inflate(R.layout.item_show_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowIntervalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_min_type;
      TextView tvMinType = ViewBindings.findChildViewById(rootView, id);
      if (tvMinType == null) {
        break missingId;
      }

      return new ItemShowIntervalBinding((ConstraintLayout) rootView, ivSelect, tvMinType);
    }
    // Reached only by a break, so id holds the ID whose lookup returned null; for example, a
    // missing tv_min_type puts its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
