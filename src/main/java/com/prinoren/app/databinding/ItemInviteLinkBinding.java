/*
 * Wraps the item_invite_link layout, exposing a ConstraintLayout root, one ImageView and three
 * TextViews as final fields. The inflate overloads build the tree and pass it to bind, which
 * resolves each child by ID and hands them to the private constructor.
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

public final class ItemInviteLinkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvMine;

  private ItemInviteLinkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvCode, @NonNull TextView tvFriend, @NonNull TextView tvMine) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvCode = tvCode;
    this.tvFriend = tvFriend;
    this.tvMine = tvMine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes the call return the inflated root; when attachToParent is true,
    // parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.item_invite_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteLinkBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its ID.
    int id;
    // A break leaves id naming the child that was not found, so the first missing view, such as
    // tv_friend, is the one the exception reports.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      TextView tvFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      // Needs every child present and a ConstraintLayout root, or the cast throws.
      return new ItemInviteLinkBinding((ConstraintLayout) rootView, ivSelect, tvCode, tvFriend,
          tvMine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
