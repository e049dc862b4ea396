/*
 * Holds typed references to the views of the popup_invite_rule layout so callers reach them
 * without looking each one up. An instance comes either from inflate, which builds the layout and
 * passes its root to bind, or from bind called directly on an already inflated root. bind resolves
 * nine child ids in a fixed order. It either returns an instance whose public fields are all
 * non-null or throws, naming the first id it could not find.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

@SuppressWarnings("all")
public final class PopupInviteRuleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * BLConstraintLayout.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final BLTextView tvKnow;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRuleOne;

  @NonNull
  public final TextView tvRuleTwo;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument
   * it passes in.
   */
  private PopupInviteRuleBinding(@NonNull BLConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivGift, @NonNull RecyclerView rvData, @NonNull TextView tvAttention,
      @NonNull BLTextView tvKnow, @NonNull TextView tvRate, @NonNull TextView tvRuleOne,
      @NonNull TextView tvRuleTwo, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivGift = ivGift;
    this.rvData = rvData;
    this.tvAttention = tvAttention;
    this.tvKnow = tvKnow;
    this.tvRate = tvRate;
    this.tvRuleOne = tvRuleOne;
    this.tvRuleTwo = tvRuleTwo;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupInviteRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached, and the inflater has no container to build layout
    // params for it from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInviteRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and done by hand below, so inflate returns the layout root rather than the
    // parent, and bind receives that root.
    View root = inflater.inflate(R.layout.popup_invite_rule, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInviteRuleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_know;
      BLTextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_rule_one;
      TextView tvRuleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleOne == null) {
        break missingId;
      }

      id = R.id.tv_rule_two;
      TextView tvRuleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTwo == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a BLConstraintLayout; a root of any
      // other type throws ClassCastException here.
      return new PopupInviteRuleBinding((BLConstraintLayout) rootView, ivClose, ivGift, rvData,
          tvAttention, tvKnow, tvRate, tvRuleOne, tvRuleTwo, tvTotal);
    }
    // Reached only through a break, so id still holds the first lookup that came back null. For
    // example, if iv_close and iv_gift are found but rv_data is not, id is R.id.rv_data and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
