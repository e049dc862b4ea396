/*
 * Binds the activity_declare layout, a LinearLayout root holding a HeadView, a top view and a
 * BLTextView start control. The inflate overloads create the tree and call bind. bind looks up the
 * three children by id in order and builds the instance only when each one exists. Otherwise it
 * throws a NullPointerException naming the first missing resource.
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
import com.prinoren.app.customView.HeadView;

public final class ActivityDeclareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final View top;

  @NonNull
  public final BLTextView tvStart;

  /**
   * Only bind reaches this constructor, and only with all three views non-null; the final fields
   * keep those references for the object's lifetime.
   */
  private ActivityDeclareBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull View top, @NonNull BLTextView tvStart) {
    this.rootView = rootView;
    this.headView = headView;
    this.top = top;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeclareBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller receives a detached root whose layout_ attributes got
    // no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeclareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root instead of the parent; addView attaches
    // it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_declare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeclareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_start;
      // If a view with this id is not a BLTextView, the assignment throws ClassCastException
      // instead of taking the missing-id branch.
      BLTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      return new ActivityDeclareBinding((LinearLayout) rootView, headView, top, tvStart);
    }
    // For example, if only tv_start is missing, head_view and top succeed and the message ends in
    // id/tv_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
