/*
 * Binds the item_swap_pool_change layout under a ConstraintLayout root: a type image, type and
 * time text views, two quantity and two token text views, and a DrawableTextView for the URL. The
 * inflate overloads only create the view tree; bind does the work, searching for each of the eight
 * children in declaration order and building the binding when every one is present. Because the
 * fields are final and filled in one constructor call, a binding either has all eight views or was
 * never created. A missing child throws instead, with its resource name in the message.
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
import com.prinoren.app.customView.DrawableTextView;

public final class ItemSwapPoolChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvQuantity0;

  @NonNull
  public final TextView tvQuantity1;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToken0;

  @NonNull
  public final TextView tvToken1;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final DrawableTextView tvUrl;

  private ItemSwapPoolChangeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivType,
      @NonNull TextView tvQuantity0, @NonNull TextView tvQuantity1, @NonNull TextView tvTime,
      @NonNull TextView tvToken0, @NonNull TextView tvToken1, @NonNull TextView tvType,
      @NonNull DrawableTextView tvUrl) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.tvQuantity0 = tvQuantity0;
    this.tvQuantity1 = tvQuantity1;
    this.tvTime = tvTime;
    this.tvToken0 = tvToken0;
    this.tvToken1 = tvToken1;
    this.tvType = tvType;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwapPoolChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwapPoolChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false in the inflater call, so the addView below is the only place the
    // root joins the parent, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_swap_pool_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwapPoolChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id before searching, so a break leaves id on the failing view; for
    // example, if only tv_url is absent, seven lookups succeed and tv_url is named.
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_quantity0;
      TextView tvQuantity0 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity0 == null) {
        break missingId;
      }

      id = R.id.tv_quantity1;
      TextView tvQuantity1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity1 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_token0;
      TextView tvToken0 = ViewBindings.findChildViewById(rootView, id);
      if (tvToken0 == null) {
        break missingId;
      }

      id = R.id.tv_token1;
      TextView tvToken1 = ViewBindings.findChildViewById(rootView, id);
      if (tvToken1 == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_url;
      // The found view is typed as DrawableTextView; a plain TextView with this ID in the layout
      // would fail the assignment with a ClassCastException.
      DrawableTextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      return new ItemSwapPoolChangeBinding((ConstraintLayout) rootView, ivType, tvQuantity0,
          tvQuantity1, tvTime, tvToken0, tvToken1, tvType, tvUrl);
    }
    // getResourceName turns the numeric ID into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
