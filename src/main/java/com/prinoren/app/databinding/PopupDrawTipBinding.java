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

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

/**
 * Binds the popup_draw_tip layout: a center ImageView, a BLTextView confirm control and a tip
 * TextView inside a BLLinearLayout root. The inflate methods create the tree and delegate to bind,
 * which resolves the three children in order and builds the binding only when every one of them is
 * found.
 */
public final class PopupDrawTipBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvTip;

  private PopupDrawTipBinding(@NonNull BLLinearLayout rootView, @NonNull ImageView ivCenter,
      @NonNull BLTextView tvConfirm, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivCenter = ivCenter;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDrawTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached with parent only for layout params; it is then added to parent
   * by hand when attachToRoot is true, which needs a non-null parent.
   */
  @NonNull
  public static PopupDrawTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.popup_draw_tip, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDrawTipBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every lookup share a single failure path; because id is reassigned
    // just before each lookup, it always names the failing view when a break lands below the
    // block.
    missingId: {
      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The children are found before the root is cast, so a missing child is reported ahead of a
      // wrong root type, which would throw ClassCastException here.
      return new PopupDrawTipBinding((BLLinearLayout) rootView, ivCenter, tvConfirm, tvTip);
    }
    // Only reachable by break; the message carries the resource name of the id that failed, not
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
