/*
 * Binds the popup_lever layout, whose root is a BLLinearLayout, to seven typed child views, one of
 * them a RangeSeekBar. inflate builds the layout and passes its root to bind, and bind alone
 * creates instances. bind looks the ids up in a fixed order and throws on the first one that
 * cannot be found, so a returned binding never has a null field.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

@SuppressWarnings("all")
public final class PopupLeverBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as BLLinearLayout.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivDecrease;

  @NonNull
  public final ImageView ivIncrease;

  /**
   * Typed as the library's RangeSeekBar, so seek_bar in the layout must be that widget or a
   * subclass of it.
   */
  @NonNull
  public final RangeSeekBar seekBar;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvLever;

  @NonNull
  public final TextView tvTip;

  /**
   * Private: bind is the sole caller and passes only views it has already found.
   */
  private PopupLeverBinding(@NonNull BLLinearLayout rootView, @NonNull ImageView ivDecrease,
      @NonNull ImageView ivIncrease, @NonNull RangeSeekBar seekBar, @NonNull TextView tvClose,
      @NonNull BLTextView tvConfirm, @NonNull TextView tvLever, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivDecrease = ivDecrease;
    this.ivIncrease = ivIncrease;
    this.seekBar = seekBar;
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
    this.tvLever = tvLever;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLeverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLeverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below so inflate still yields
    // the layout root.
    View root = inflater.inflate(R.layout.popup_lever, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLeverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_decrease;
      ImageView ivDecrease = ViewBindings.findChildViewById(rootView, id);
      if (ivDecrease == null) {
        break missingId;
      }

      id = R.id.iv_increase;
      ImageView ivIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ivIncrease == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // The result is assigned to a RangeSeekBar variable, so a seek_bar of another type fails
      // with ClassCastException, not with the missing-view error.
      RangeSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_lever;
      TextView tvLever = ViewBindings.findChildViewById(rootView, id);
      if (tvLever == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a BLLinearLayout.
      return new PopupLeverBinding((BLLinearLayout) rootView, ivDecrease, ivIncrease, seekBar,
          tvClose, tvConfirm, tvLever, tvTip);
    }
    // id keeps the failed lookup. For example, if iv_decrease, iv_increase and seek_bar are found
    // but tv_close is not, the message names tv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
