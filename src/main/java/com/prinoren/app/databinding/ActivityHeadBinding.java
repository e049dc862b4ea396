/*
 * Binds the activity_head layout and exposes a HeadView, an AvatarImageView, a top view and a
 * BLTextView as final fields. Every instance is created through bind, either called directly on an
 * existing tree or reached via inflate after the layout is built. bind resolves the four ids in
 * order and throws, naming the first one that is missing. Otherwise it wraps a root that must be a
 * LinearLayout.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.AvatarImageView;
import com.prinoren.app.customView.HeadView;

public final class ActivityHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  /**
   * Typed as the project's AvatarImageView, so the layout must declare that class at R.id.iv_head.
   */
  @NonNull
  public final AvatarImageView ivHead;

  @NonNull
  public final View top;

  @NonNull
  public final BLTextView tvChange;

  private ActivityHeadBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull AvatarImageView ivHead, @NonNull View top, @NonNull BLTextView tvChange) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivHead = ivHead;
    this.top = top;
    this.tvChange = tvChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater drops the root's layout_ attributes and the tree
   * stays detached until the caller adds it.
   */
  @NonNull
  public static ActivityHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_head;
      AvatarImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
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

      // All four lookups have succeeded here. The cast of rootView to LinearLayout can still fail
      // for a layout with a different root type, throwing ClassCastException instead.
      return new ActivityHeadBinding((LinearLayout) rootView, headView, ivHead, top, tvChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
