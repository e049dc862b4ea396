/*
 * Binds the activity_group_avatar layout to four required child views and its ConstraintLayout
 * root. inflate builds the view tree from that resource and hands the root to bind. bind finds
 * each child by id and stores them in an object that never changes afterwards. A failed lookup
 * ends bind with an exception naming that id, so any returned binding has every field non-null.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityGroupAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final View top;

  @NonNull
  public final BLTextView tvChange;

  /**
   * Private, so bind is the only way to create an instance, and every field comes from a lookup
   * that succeeded.
   */
  private ActivityGroupAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadView headView, @NonNull ImageView ivAvatar, @NonNull View top,
      @NonNull BLTextView tvChange) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivAvatar = ivAvatar;
    this.top = top;
    this.tvChange = tvChange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, and bind
    // needs that root; parent still supplies layout params. parent is dereferenced only when
    // attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.activity_group_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupAvatarBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_change;
      BLTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityGroupAvatarBinding((ConstraintLayout) rootView, headView, ivAvatar, top,
          tvChange);
    }
    // Example: if head_view is found but iv_avatar is not, the break leaves id = R.id.iv_avatar.
    // The message then names only iv_avatar, even if tv_change is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
