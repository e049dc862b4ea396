/*
 * Inflates or wraps the activity_prompt layout, whose root is a FrameLayout, and resolves three
 * child views into final fields: an ImageView, a plain View and a ViewPager2. inflate passes the
 * new tree to bind. bind looks the views up in order and throws, naming the first id that is
 * absent.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.prinoren.app.R;

public final class ActivityPromptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFork;

  @NonNull
  public final View top;

  @NonNull
  public final ViewPager2 vpTip;

  /**
   * Reached only through bind, after every lookup has returned non-null.
   */
  private ActivityPromptBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFork,
      @NonNull View top, @NonNull ViewPager2 vpTip) {
    this.rootView = rootView;
    this.ivFork = ivFork;
    this.top = top;
    this.vpTip = vpTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated FrameLayout itself and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromptBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // Example: if only vp_tip is missing, the first two lookups pass, id is set to R.id.vp_tip,
    // the third lookup returns null, and that id's name goes into the message.
    missingId: {
      id = R.id.iv_fork;
      ImageView ivFork = ViewBindings.findChildViewById(rootView, id);
      if (ivFork == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.vp_tip;
      ViewPager2 vpTip = ViewBindings.findChildViewById(rootView, id);
      if (vpTip == null) {
        break missingId;
      }

      // The cast to FrameLayout fails with a ClassCastException for any other root type.
      return new ActivityPromptBinding((FrameLayout) rootView, ivFork, top, vpTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
