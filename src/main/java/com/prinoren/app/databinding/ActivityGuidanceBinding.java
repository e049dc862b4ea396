/*
 * Binds the activity_guidance layout, exposing a banner widget, a top view and two BLTextView
 * items as final fields. inflate builds the tree and passes its root to bind. bind looks up the
 * four ids in order and either returns a complete instance or throws with the resource name of the
 * first missing id. The root must be a ConstraintLayout, because bind casts it to that type.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class ActivityGuidanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * BGABanner comes from a third-party banner library. The view at R.id.banner must be of that
   * class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final BGABanner banner;

  @NonNull
  public final View top;

  @NonNull
  public final BLTextView tvSkip;

  @NonNull
  public final BLTextView tvStart;

  private ActivityGuidanceBinding(@NonNull ConstraintLayout rootView, @NonNull BGABanner banner,
      @NonNull View top, @NonNull BLTextView tvSkip, @NonNull BLTextView tvStart) {
    this.rootView = rootView;
    this.banner = banner;
    this.top = top;
    this.tvSkip = tvSkip;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because the root is inflated unattached
   * and then added with parent.addView.
   */
  @NonNull
  public static ActivityGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidanceBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.banner;
      BGABanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // For example, a layout lacking both tv_skip and tv_start reports only tv_skip, since
      // tv_skip is checked first.
      id = R.id.tv_skip;
      BLTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_start;
      BLTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      return new ActivityGuidanceBinding((ConstraintLayout) rootView, banner, top, tvSkip, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
