/*
 * Binds the popup_gift_check_type layout, whose root is a BLLinearLayout holding a RecyclerView
 * and a TextView, to one object with final fields. inflate creates the view tree and passes its
 * root to bind, which finds both children by id and either constructs the binding or throws naming
 * the missing id.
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

import com.noober.background.view.BLLinearLayout;
import com.prinoren.app.R;

public final class PopupGiftCheckTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to BLLinearLayout, so a different root type
   * throws ClassCastException.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvClose;

  private PopupGiftCheckTypeBinding(@NonNull BLLinearLayout rootView,
      @NonNull RecyclerView rvType, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.rvType = rvType;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGiftCheckTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGiftCheckTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the layout root, not the parent; attaching is done next and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_gift_check_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGiftCheckTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // If rv_type is absent, id still equals R.id.rv_type at the break and tv_close is never looked
    // up.
    missingId: {
      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      return new PopupGiftCheckTypeBinding((BLLinearLayout) rootView, rvType, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
