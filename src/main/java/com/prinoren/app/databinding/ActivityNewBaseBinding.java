/*
 * Binds a shared base layout whose RelativeLayout root holds a header, a top view and a
 * FrameLayout content container. The inflate overloads build the root and pass it to bind, which
 * requires all three children and throws naming the first one it cannot find.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityNewBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A FrameLayout reached through this field; unlike the other views here it is meant to receive
   * child content.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final View topView;

  private ActivityNewBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContent, @NonNull HeadView headView, @NonNull View topView) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.headView = headView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false at this point; any attaching is done by the addView call
    // below, and bind always receives the layout's root.
    View root = inflater.inflate(R.layout.activity_new_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewBaseBinding bind(@NonNull View rootView) {
    int id;
    // The ids here are camelCase (flContent, headView, topView), unlike the snake_case ids of the
    // other screens, so the layout's ids must keep exactly these spellings for the lookups to
    // succeed.
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.headView;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityNewBaseBinding((RelativeLayout) rootView, flContent, headView, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
