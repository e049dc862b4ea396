/*
 * Wraps the item_invite_code_detail layout, giving typed access to a BLConstraintLayout root and
 * ten TextView children. Inflation produces the tree, bind finds each child by ID in declaration
 * order, and the private constructor stores them in final fields. Nothing else is held, so every
 * instance belongs to exactly one inflated tree and must be rebuilt for another.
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

import com.noober.background.view.BLConstraintLayout;
import com.prinoren.app.R;

public final class ItemInviteCodeDetailBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which returns this same object on every call.
     */
    @NonNull
    private final BLConstraintLayout rootView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvFriendText;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvLinkText;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvMarkText;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTotalText;

  private ItemInviteCodeDetailBinding(@NonNull BLConstraintLayout rootView,
      @NonNull TextView tvCode, @NonNull TextView tvDefault, @NonNull TextView tvFriend,
      @NonNull TextView tvFriendText, @NonNull TextView tvLink, @NonNull TextView tvLinkText,
      @NonNull TextView tvMark, @NonNull TextView tvMarkText, @NonNull TextView tvRate,
      @NonNull TextView tvTotalText) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvDefault = tvDefault;
    this.tvFriend = tvFriend;
    this.tvFriendText = tvFriendText;
    this.tvLink = tvLink;
    this.tvLinkText = tvLinkText;
    this.tvMark = tvMark;
    this.tvMarkText = tvMarkText;
    this.tvRate = tvRate;
    this.tvTotalText = tvTotalText;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteCodeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a parent and remains
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteCodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the new root rather than the parent, and a non-null
    // parent still supplies layout params; attaching is done by hand afterwards, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_invite_code_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteCodeDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its ID.
    int id;
    // Lookups run in a fixed order and stop at the first null, leaving id set to that child. For
    // example, if tv_link is missing, tv_code through tv_friend_text resolve, tv_link fails, and
    // the exception names tv_link while any later missing views go unreported.
    missingId: {
      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      TextView tvFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tv_friend_text;
      TextView tvFriendText = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendText == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_link_text;
      TextView tvLinkText = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkText == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_mark_text;
      TextView tvMarkText = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkText == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_total_text;
      TextView tvTotalText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalText == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; a root of any type other than
      // BLConstraintLayout throws ClassCastException.
      return new ItemInviteCodeDetailBinding((BLConstraintLayout) rootView, tvCode, tvDefault,
          tvFriend, tvFriendText, tvLink, tvLinkText, tvMark, tvMarkText, tvRate, tvTotalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
