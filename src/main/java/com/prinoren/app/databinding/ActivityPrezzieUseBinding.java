/*
 * Binds the four child views of the activity_prezzie_use layout, whose root is a ConstraintLayout,
 * to typed fields. The inflate overloads build the tree and pass its root to bind. bind looks up
 * each child by ID in turn and builds the instance only when all four are present; otherwise it
 * throws a NullPointerException naming the first one missing.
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

import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityPrezzieUseBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout, matching the cast applied in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvName;

  /**
   * Reachable only from bind, so all four views are present when it runs.
   */
  private ActivityPrezzieUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadView headView, @NonNull ImageView ivPicture, @NonNull View top,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivPicture = ivPicture;
    this.top = top;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The new tree is neither attached nor given parent layout parameters.
   */
  @NonNull
  public static ActivityPrezzieUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is required only when attachToParent is true.
   */
  @NonNull
  public static ActivityPrezzieUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the layout's root, which bind needs.
    View root = inflater.inflate(R.layout.activity_prezzie_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityPrezzieUseBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Breaking out of this block skips the constructor and leaves id on the missing view; for
    // example, if iv_picture is absent, the message ends in id/iv_picture and tv_name is never
    // looked up.
    missingId: {
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityPrezzieUseBinding((ConstraintLayout) rootView, headView, ivPicture, top,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
