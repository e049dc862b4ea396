/*
 * Binds the sixteen views of the index_drawer layout, rooted at a FrameLayout, into public final
 * fields. inflate builds the layout from its resource and passes the root to bind, which can also
 * be called alone on a tree that is already inflated. Lookups run in field order, from fl_bottom
 * through view. A view that is absent stops the chain and throws a NullPointerException naming its
 * id. A view whose class does not match its typed local fails with a ClassCastException. For
 * example, the view under fl_login must be a BLFrameLayout or one of its subclasses.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.AvatarImageView;

public final class IndexDrawerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLFrameLayout flBottom;

  @NonNull
  public final BLFrameLayout flLogin;

  @NonNull
  public final BLFrameLayout flUnLogin;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final AvatarImageView ivHeadLogin;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAttestState;

  @NonNull
  public final BLTextView tvDay;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final BLTextView tvNight;

  /**
   * Typed as plain View, so any widget under the id view is accepted. By contrast, the
   * custom-typed fields need their exact class.
   */
  @NonNull
  public final View view;

  private IndexDrawerBinding(@NonNull FrameLayout rootView, @NonNull BLFrameLayout flBottom,
      @NonNull BLFrameLayout flLogin, @NonNull BLFrameLayout flUnLogin, @NonNull ImageView ivCopy,
      @NonNull ImageView ivHead, @NonNull AvatarImageView ivHeadLogin,
      @NonNull LinearLayout llLabel, @NonNull RecyclerView rvMedia, @NonNull RecyclerView rvMenu,
      @NonNull TextView tvAccount, @NonNull TextView tvAttestState, @NonNull BLTextView tvDay,
      @NonNull TextView tvId, @NonNull TextView tvLogin, @NonNull BLTextView tvNight,
      @NonNull View view) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.flLogin = flLogin;
    this.flUnLogin = flUnLogin;
    this.ivCopy = ivCopy;
    this.ivHead = ivHead;
    this.ivHeadLogin = ivHeadLogin;
    this.llLabel = llLabel;
    this.rvMedia = rvMedia;
    this.rvMenu = rvMenu;
    this.tvAccount = tvAccount;
    this.tvAttestState = tvAttestState;
    this.tvDay = tvDay;
    this.tvId = tvId;
    this.tvLogin = tvLogin;
    this.tvNight = tvNight;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The inflater is told not to attach, so it
    // returns the drawer's own root, and attaching is done by hand below if asked.
    View root = inflater.inflate(R.layout.index_drawer, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexDrawerBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the throw below, and id is left holding the
    // id that was missing.
    missingId: {
      id = R.id.fl_bottom;
      // findChildViewById searches the views below rootView. The result is cast to BLFrameLayout
      // on assignment to the typed local.
      BLFrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_login;
      BLFrameLayout flLogin = ViewBindings.findChildViewById(rootView, id);
      if (flLogin == null) {
        break missingId;
      }

      id = R.id.fl_un_login;
      BLFrameLayout flUnLogin = ViewBindings.findChildViewById(rootView, id);
      if (flUnLogin == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_login;
      // AvatarImageView is an app class. The view under iv_head_login must be an instance of it,
      // or the assignment throws a ClassCastException.
      AvatarImageView ivHeadLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadLogin == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.rv_media;
      // rv_media and rv_menu are two separate RecyclerViews, checked in this order.
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_attest_state;
      TextView tvAttestState = ViewBindings.findChildViewById(rootView, id);
      if (tvAttestState == null) {
        break missingId;
      }

      id = R.id.tv_day;
      // tv_day and tv_night are the only BLTextView lookups. All other text fields accept any
      // TextView.
      BLTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_night;
      BLTextView tvNight = ViewBindings.findChildViewById(rootView, id);
      if (tvNight == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The FrameLayout cast of the root happens only after all sixteen lookups succeed. A missing
      // child is therefore reported before a root of the wrong type.
      return new IndexDrawerBinding((FrameLayout) rootView, flBottom, flLogin, flUnLogin, ivCopy,
          ivHead, ivHeadLogin, llLabel, rvMedia, rvMenu, tvAccount, tvAttestState, tvDay, tvId,
          tvLogin, tvNight, view);
    }
    // For example, if every id up to tv_id is found but tv_login is absent, id holds
    // R.id.tv_login, and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
