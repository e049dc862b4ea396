/*
 * Binds the gift-received layout, whose root is a ConstraintLayout, to nine typed child views,
 * including an avatar image and a follow button styled with the background library. inflate builds
 * the tree and passes the root to bind. bind looks up each child in order and returns a complete
 * binding, or it throws at the first missing id.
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

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.AvatarImageView;

/**
 * A view binding for the `activity_gift_received.xml` layout.
 */
public final class ActivityGiftReceivedBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout community;

  /**
   * Typed as the app's AvatarImageView, so the layout view with this id must be of that class or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final BLTextView tvFollow;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvWish;

  /**
   * Private, so each instance comes from bind with all nine views already confirmed present.
   */
  private ActivityGiftReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout community, @NonNull AvatarImageView ivAvatar,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull TextView tvDetail,
      @NonNull BLTextView tvFollow, @NonNull TextView tvFrom, @NonNull TextView tvQuantity,
      @NonNull TextView tvWish) {
    this.rootView = rootView;
    this.community = community;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvDetail = tvDetail;
    this.tvFollow = tvFollow;
    this.tvFrom = tvFrom;
    this.tvQuantity = tvQuantity;
    this.tvWish = tvWish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that root is always the layout root, never the parent, which
    // bind then casts.
    View root = inflater.inflate(R.layout.activity_gift_received, parent, false);
    // With attachToParent true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftReceivedBinding bind(@NonNull View rootView) {
    // Left holding the id of the failed lookup after a break, which is the id the error reports.
    int id;
    missingId: {
      // community is checked first. One missing view stops the search, so the exception names only
      // the first absent view in this order.
      id = R.id.community;
      BLConstraintLayout community = ViewBindings.findChildViewById(rootView, id);
      if (community == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      BLTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_wish;
      TextView tvWish = ViewBindings.findChildViewById(rootView, id);
      if (tvWish == null) {
        break missingId;
      }

      // Reached only once all nine lookups succeed. The cast throws ClassCastException if bind was
      // given a root that is not a ConstraintLayout.
      return new ActivityGiftReceivedBinding((ConstraintLayout) rootView, community, ivAvatar, ivBg,
          ivClose, tvDetail, tvFollow, tvFrom, tvQuantity, tvWish);
    }
    // Resolves the numeric id to its resource name, so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
