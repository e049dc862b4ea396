/*
 * Binds the five views of the activity_prezzie_record layout, under a LinearLayout root, to typed,
 * non-null fields. inflate creates the tree and passes its root to bind. bind looks up each view
 * by ID and either builds the instance through the private constructor or throws a
 * NullPointerException naming the first missing ID.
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
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityPrezzieRecordBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the given root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final BLTextView tvSend;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Called only by bind, after every lookup has returned a view.
   */
  private ActivityPrezzieRecordBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView headView, @NonNull View top, @NonNull TextView tvReceive,
      @NonNull BLTextView tvSend, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.headView = headView;
    this.top = top;
    this.tvReceive = tvReceive;
    this.tvSend = tvSend;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the new tree detached and without parent layout parameters.
   */
  @NonNull
  public static ActivityPrezzieRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, since the root is added to it.
   */
  @NonNull
  public static ActivityPrezzieRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root for bind; attaching,
    // when asked for, follows.
    View root = inflater.inflate(R.layout.activity_prezzie_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityPrezzieRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A null lookup breaks out with id still set to that view, so the exception below names it.
    missingId: {
      // With several views absent, the one checked first is reported; for example, missing tv_send
      // and view_pager yields a message ending in id/tv_send.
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

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_send;
      BLTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five views have been found.
      return new ActivityPrezzieRecordBinding((LinearLayout) rootView, headView, top, tvReceive,
          tvSend, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
