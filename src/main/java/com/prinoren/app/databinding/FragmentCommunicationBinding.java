/*
 * Holds typed references to the eight required children of the fragment_communication layout,
 * whose root is a LinearLayout. Both inflate overloads end in bind, which locates each child by ID
 * in a fixed order and only then calls the private constructor, so every public field is non-null
 * once an instance exists. If any child is absent, bind throws instead and reports the first
 * missing ID in that order.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;
import com.prinoren.app.customView.AvatarImageView;

public final class FragmentCommunicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBell;

  @NonNull
  public final ImageView ivBeta;

  @NonNull
  public final AvatarImageView ivUserImg;

  /**
   * Typed as plain View, so a view of any class with the top ID is accepted; only its presence is
   * checked.
   */
  @NonNull
  public final View top;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvExplore;

  @NonNull
  public final TextView tvGift;

  private FragmentCommunicationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView ivBell, @NonNull ImageView ivBeta,
      @NonNull AvatarImageView ivUserImg, @NonNull View top, @NonNull TextView tvChat,
      @NonNull TextView tvExplore, @NonNull TextView tvGift) {
    this.rootView = rootView;
    this.container = container;
    this.ivBell = ivBell;
    this.ivBeta = ivBeta;
    this.ivUserImg = ivUserImg;
    this.top = top;
    this.tvChat = tvChat;
    this.tvExplore = tvExplore;
    this.tvGift = tvGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent: the new root stays detached and its layout params are
   * not taken from any container.
   */
  @NonNull
  public static FragmentCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_communication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunicationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run container, iv_bell, iv_beta, ivUserImg, top, tv_chat, tv_explore, tv_gift. If
    // both iv_bell and tv_gift were missing, only iv_bell would be reported, because the break at
    // its lookup skips all later ones.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_bell;
      ImageView ivBell = ViewBindings.findChildViewById(rootView, id);
      if (ivBell == null) {
        break missingId;
      }

      id = R.id.iv_beta;
      ImageView ivBeta = ViewBindings.findChildViewById(rootView, id);
      if (ivBeta == null) {
        break missingId;
      }

      id = R.id.ivUserImg;
      // Declared as AvatarImageView, so the view with ivUserImg must be that class or a subclass,
      // or the assignment throws a ClassCastException.
      AvatarImageView ivUserImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImg == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_explore;
      TextView tvExplore = ViewBindings.findChildViewById(rootView, id);
      if (tvExplore == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      return new FragmentCommunicationBinding((LinearLayout) rootView, container, ivBell, ivBeta,
          ivUserImg, top, tvChat, tvExplore, tvGift);
    }
    // getResourceName gives the full package:type/entry name of the ID left by the break, and the
    // exception carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
