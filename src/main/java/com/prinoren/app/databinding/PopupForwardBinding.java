/*
 * Binds the views of the popup_forward layout: the root container and three text views. The
 * inflate overloads create the tree and pass it to bind. bind uses the root itself as the popup
 * container and looks up the three text views in order, stopping at the first one that is absent.
 * The failed id's name goes into a NullPointerException.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.prinoren.app.R;

public final class PopupForwardBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * Refers to the same object as the private root. bind assigns it from the root view instead of
   * searching the children for it.
   */
  @NonNull
  public final BLLinearLayout popup;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCombine;

  @NonNull
  public final TextView tvOneByOne;

  private PopupForwardBinding(@NonNull BLLinearLayout rootView, @NonNull BLLinearLayout popup,
      @NonNull TextView tvCancel, @NonNull TextView tvCombine, @NonNull TextView tvOneByOne) {
    this.rootView = rootView;
    this.popup = popup;
    this.tvCancel = tvCancel;
    this.tvCombine = tvCombine;
    this.tvOneByOne = tvOneByOne;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is done separately so that root
    // is the inflated view, not the parent.
    View root = inflater.inflate(R.layout.popup_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupForwardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // No lookup is needed here, but the cast requires the layout's root to be a BLLinearLayout,
      // otherwise bind throws ClassCastException before any child is checked.
      BLLinearLayout popup = (BLLinearLayout) rootView;

      // With tv_cancel present and tv_combine missing, the break leaves id at tv_combine, which
      // the thrown message then names.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_combine;
      TextView tvCombine = ViewBindings.findChildViewById(rootView, id);
      if (tvCombine == null) {
        break missingId;
      }

      id = R.id.tv_one_by_one;
      TextView tvOneByOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOneByOne == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as popup, so both fields end
      // up holding the same view.
      return new PopupForwardBinding((BLLinearLayout) rootView, popup, tvCancel, tvCombine,
          tvOneByOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
