/*
 * Wraps the emergency contact time screen layout, a ConstraintLayout root with eight required
 * children, among them paired sleep and window labels, each with a BLTextView time field, plus a
 * tv_save view, as typed public final fields. Each inflate overload ends in bind, which resolves
 * the children by id in the order they are declared and either builds the instance or throws a
 * NullPointerException naming the first id not found.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityEmergencyContactTimeBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts the passed view to ConstraintLayout, so another
   * root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final View top;

  @NonNull
  public final BLTextView tvSave;

  @NonNull
  public final TextView tvSleep;

  @NonNull
  public final BLTextView tvSleepTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWindow;

  @NonNull
  public final BLTextView tvWindowTime;

  /**
   * Only bind calls this, after every lookup has returned a view, so each field is non-null for
   * the life of the instance.
   */
  private ActivityEmergencyContactTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadView headView, @NonNull View top, @NonNull BLTextView tvSave,
      @NonNull TextView tvSleep, @NonNull BLTextView tvSleepTime, @NonNull TextView tvTitle,
      @NonNull TextView tvWindow, @NonNull BLTextView tvWindowTime) {
    this.rootView = rootView;
    this.headView = headView;
    this.top = top;
    this.tvSave = tvSave;
    this.tvSleep = tvSleep;
    this.tvSleepTime = tvSleepTime;
    this.tvTitle = tvTitle;
    this.tvWindow = tvWindow;
    this.tvWindowTime = tvWindowTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmergencyContactTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmergencyContactTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here since attachToRoot is false; the
    // explicit addView attaches it, and throws NullPointerException if attachToParent is true with
    // a null parent.
    View root = inflater.inflate(R.layout.activity_emergency_contact_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmergencyContactTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.head_view;
      // findChildViewById searches only below rootView and returns null for an absent id; a view
      // of an unrelated class under this id throws ClassCastException at the assignment rather
      // than the missing-view error.
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sleep;
      TextView tvSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvSleep == null) {
        break missingId;
      }

      id = R.id.tv_sleep_time;
      BLTextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_window;
      TextView tvWindow = ViewBindings.findChildViewById(rootView, id);
      if (tvWindow == null) {
        break missingId;
      }

      id = R.id.tv_window_time;
      BLTextView tvWindowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWindowTime == null) {
        break missingId;
      }

      // All eight lookups passed; tvSave, tvSleepTime and tvWindowTime share a type, as do the
      // plain TextViews, so the argument order must match the constructor or views bind to the
      // wrong fields without a compile error.
      return new ActivityEmergencyContactTimeBinding((ConstraintLayout) rootView, headView, top,
          tvSave, tvSleep, tvSleepTime, tvTitle, tvWindow, tvWindowTime);
    }
    // Example: if tv_sleep_time and tv_window_time are both absent, the lookups stop at
    // tv_sleep_time, so only its resource name, in package:type/entry form, appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
