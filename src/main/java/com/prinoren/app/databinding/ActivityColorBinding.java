/*
 * Holds the views of the activity_color layout: a LinearLayout root and eight required children.
 * They are named in pairs: one and two are ConstraintLayouts, iv_one and iv_two are ImageViews,
 * and tv_one and tv_two are TextViews, alongside a HeadView and a top View. inflate builds the
 * tree unattached, attaches it on request, then calls bind. bind resolves every child by id and
 * throws a NullPointerException naming the first one missing.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityColorBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts to LinearLayout, so another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final ConstraintLayout one;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final ConstraintLayout two;

  private ActivityColorBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull ImageView ivOne, @NonNull ImageView ivTwo, @NonNull ConstraintLayout one,
      @NonNull View top, @NonNull TextView tvOne, @NonNull TextView tvTwo,
      @NonNull ConstraintLayout two) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivOne = ivOne;
    this.ivTwo = ivTwo;
    this.one = one;
    this.top = top;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.two = two;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false here lets the parent shape the root's layout params while the returned
    // view stays the layout root.
    View root = inflater.inflate(R.layout.activity_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColorBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the first missing view can be reported.
    int id;
    // Eight lookups run in field order: head_view, iv_one, iv_two, one, top, tv_one, tv_two, two.
    // If both iv_two and two are absent, the exception names iv_two, the earlier one.
    missingId: {
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      // one and two are declared as ConstraintLayout. A view of another class under those ids
      // fails the assignment with ClassCastException rather than reaching the missing-view
      // message.
      id = R.id.one;
      ConstraintLayout one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.two;
      ConstraintLayout two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      return new ActivityColorBinding((LinearLayout) rootView, headView, ivOne, ivTwo, one, top,
          tvOne, tvTwo, two);
    }
    // id still holds the failing lookup's value here, and it is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
