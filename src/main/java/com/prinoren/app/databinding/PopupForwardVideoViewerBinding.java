/*
 * Binds the views of the popup_forward_video_viewer layout: two image views and a ViewPager2 under
 * a ConstraintLayout root. Either inflate overload inflates the layout and hands the root to bind.
 * bind resolves the three ids in order, and the first absent one ends the search with a
 * NullPointerException carrying that id's resource name. An instance therefore exists only with
 * all three fields non-null.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.prinoren.app.R;

public final class PopupForwardVideoViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivSave;

  /**
   * A ViewPager2 rather than a plain View. The found view must be of that class, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private PopupForwardVideoViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCode, @NonNull ImageView ivSave, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.ivSave = ivSave;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupForwardVideoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupForwardVideoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left off during inflation so the returned view is the new root. The addView below
    // performs the attachment only when asked, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_forward_video_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupForwardVideoViewerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      // This is the last lookup, so reaching it means both image views were found. If it fails, id
      // still holds view_pager for the message.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Another root class throws
      // ClassCastException after all lookups pass.
      return new PopupForwardVideoViewerBinding((ConstraintLayout) rootView, ivCode, ivSave,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
