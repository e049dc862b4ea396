/*
 * Binds the activity_splash layout, whose only required child is a VideoView named welcome. Both
 * inflate overloads finish in bind, which checks that single view directly, without the
 * labelled-block pattern. It throws if the view is absent.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoView welcome;

  /**
   * Private; only bind constructs it, after confirming welcome exists.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull VideoView welcome) {
    this.rootView = rootView;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches only on request, and then needs a non-null parent.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // With a single required view, the check is inline and id never changes before the message is
    // built.
    int id = R.id.welcome;
    VideoView welcome = ViewBindings.findChildViewById(rootView, id);
    if (welcome == null) {
      // The message ends with the full name of R.id.welcome, since that is the only id checked.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root passed to bind must be a ConstraintLayout, or this cast throws ClassCastException.
    return new ActivitySplashBinding((ConstraintLayout) rootView, welcome);
  }
}
