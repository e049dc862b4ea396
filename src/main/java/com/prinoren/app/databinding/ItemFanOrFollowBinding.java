/*
 * Binds the item_fan_or_follow row layout, a LinearLayout root with an avatar image, a name label
 * and a BLTextView operate label. The inflate overloads create the tree and pass it to bind. bind
 * looks up the three children in order and builds the binding, or throws an error naming the first
 * id it could not find.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.AvatarImageView;

public final class ItemFanOrFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's AvatarImageView, so the view found under iv_head must be of that class for
   * the generic lookup result to be assigned without ClassCastException.
   */
  @NonNull
  public final AvatarImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLTextView tvOperate;

  private ItemFanOrFollowBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarImageView ivHead, @NonNull TextView tvName, @NonNull BLTextView tvOperate) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvOperate = tvOperate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFanOrFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFanOrFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to addView below, so a null
    // parent works when attachToParent is false.
    View root = inflater.inflate(R.layout.item_fan_or_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFanOrFollowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    // Checks run iv_head, tv_name, tv_operate; if the name label is absent, id is R.id.tv_name at
    // the break and tv_operate is never looked up.
    missingId: {
      id = R.id.iv_head;
      AvatarImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      BLTextView tvOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate == null) {
        break missingId;
      }

      return new ItemFanOrFollowBinding((LinearLayout) rootView, ivHead, tvName, tvOperate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
