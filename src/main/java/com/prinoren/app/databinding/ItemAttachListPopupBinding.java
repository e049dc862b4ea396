/*
 * Binds the item_attach_list_popup layout, a LinearLayout row with an icon and a text label.
 * llItem is not looked up as a child: bind reuses the root itself, so rootView and llItem are one
 * and the same LinearLayout. Lookups run icon first, then label, and the first missing one aborts
 * bind with its resource name in the message.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;

public final class ItemAttachListPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUnit;

  /**
   * Same object as the view returned by getRoot, so changes made through either reference affect
   * that one view.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvUnit;

  private ItemAttachListPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUnit,
      @NonNull LinearLayout llItem, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivUnit = ivUnit;
    this.llItem = llItem;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_attach_list_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachListPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivUnit;
      ImageView ivUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivUnit == null) {
        break missingId;
      }

      // There is no id lookup here. The root is cast and stored as llItem, so this step cannot
      // fail on a missing view, only on a root that is not a LinearLayout.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new ItemAttachListPopupBinding((LinearLayout) rootView, ivUnit, llItem, tvUnit);
    }
    // Reached only through a break, with id naming ivUnit or tvUnit, whichever lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
