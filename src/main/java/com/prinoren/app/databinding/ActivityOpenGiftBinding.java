/*
 * Wraps the activity_open_gift layout. Unlike a LinearLayout root, its root is a ConstraintLayout,
 * which holds five child views found by id. inflate builds the tree and passes its root to bind.
 * bind either returns a binding with every field set or throws, naming the first id it could not
 * find. getRoot returns the ConstraintLayout that bind was given.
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

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class ActivityOpenGiftBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type, and bind casts its argument to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View top;

  @NonNull
  public final BLTextView tvOpen;

  @NonNull
  public final TextView tvWish;

  /**
   * The constructor is private, so instances come only from bind, after each view has passed its
   * null check.
   */
  private ActivityOpenGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivClose, @NonNull View top, @NonNull BLTextView tvOpen,
      @NonNull TextView tvWish) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.top = top;
    this.tvOpen = tvOpen;
    this.tvWish = tvWish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call, so the parent only supplies layout params.
   * The root is added by hand when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityOpenGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_open_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are fetched as iv_avatar, iv_close, top, tv_open, tv_wish. If iv_close and tv_open are
    // both absent, only iv_close is reported, because the block is left at the first null.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_open;
      BLTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_wish;
      TextView tvWish = ViewBindings.findChildViewById(rootView, id);
      if (tvWish == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityOpenGiftBinding((ConstraintLayout) rootView, ivAvatar, ivClose, top, tvOpen,
          tvWish);
    }
    // For example, a missing tv_wish yields "com.prinoren.app:id/tv_wish" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
