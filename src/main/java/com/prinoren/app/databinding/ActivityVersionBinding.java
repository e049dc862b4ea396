/*
 * Binds the views of the activity_version layout, whose root must be a LinearLayout, to five typed
 * final fields. The inflate methods inflate the layout and pass its root to bind, which looks up
 * each child id in turn and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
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

import com.noober.background.view.BLLinearLayout;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final BLLinearLayout lastVersion;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvLastVersion;

  @NonNull
  public final TextView tvVersion;

  private ActivityVersionBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull BLLinearLayout lastVersion, @NonNull View top, @NonNull TextView tvLastVersion,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.headView = headView;
    this.lastVersion = lastVersion;
    this.top = top;
    this.tvLastVersion = tvLastVersion;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Does not attach during inflation; with attachToParent true the parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.activity_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the throw, skipping the return; lookups stop
    // at the first null, so with head_view present and last_version absent only last_version is
    // named.
    missingId: {
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.last_version;
      BLLinearLayout lastVersion = ViewBindings.findChildViewById(rootView, id);
      if (lastVersion == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_last_version;
      TextView tvLastVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvLastVersion == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, this cast throws ClassCastException rather than
      // the missing-view error.
      return new ActivityVersionBinding((LinearLayout) rootView, headView, lastVersion, top,
          tvLastVersion, tvVersion);
    }
    // Resolves the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
