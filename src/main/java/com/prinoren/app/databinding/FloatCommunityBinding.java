/*
 * Wraps the root of the float_community layout, which exposes no child views by id, so bind only
 * checks for null and casts. Both inflate overloads build the tree and pass its root to bind, and
 * getRoot returns it as a LinearLayout.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinoren.app.R;

public final class FloatCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FloatCommunityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatCommunityBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only guard. A null root raises a NullPointerException
    // carrying the message rootView, and a root that is not a LinearLayout fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FloatCommunityBinding((LinearLayout) rootView);
  }
}
