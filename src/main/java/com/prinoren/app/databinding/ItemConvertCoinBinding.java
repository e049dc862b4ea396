/*
 * Binds the item_convert_coin layout, a ConstraintLayout root holding an icon, a shadow view, a
 * SwitchButton and a name label. inflate builds the tree and passes it to bind, which finds the
 * four views in a fixed order and stores them with the root in a new instance. A missing view
 * stops bind with a NullPointerException naming that id, and any later ids go unchecked.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.prinoren.app.R;

public final class ItemConvertCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Declared as plain View, so bind only checks that something with this id exists, whatever its
   * type.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvName;

  private ItemConvertCoinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull View shadow, @NonNull SwitchButton switchButton, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.shadow = shadow;
    this.switchButton = switchButton;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConvertCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConvertCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root for bind; attaching, when asked
    // for, is done with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_convert_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConvertCoinBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in place.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.switch_button;
      // The view under switch_button must be a SwitchButton: the generic result is assigned to
      // that type, so any other type throws ClassCastException here instead of the missing-view
      // error.
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all four lookups succeed.
      return new ItemConvertCoinBinding((ConstraintLayout) rootView, ivIcon, shadow, switchButton,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
