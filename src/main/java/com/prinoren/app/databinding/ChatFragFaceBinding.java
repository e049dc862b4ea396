/*
 * Binds the chat_frag_face layout, a LinearLayout root holding a ViewPager and a RadioGroup, to
 * two typed fields. inflate inflates the layout and forwards its root to bind. bind looks up both
 * children and throws with the resource name of the first one that is absent.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.prinoren.app.R;

public final class ChatFragFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager fragPagerFace;

  @NonNull
  public final RadioGroup fragPoint;

  private ChatFragFaceBinding(@NonNull LinearLayout rootView, @NonNull ViewPager fragPagerFace,
      @NonNull RadioGroup fragPoint) {
    this.rootView = rootView;
    this.fragPagerFace = fragPagerFace;
    this.fragPoint = fragPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, if given, only shapes the LayoutParams. addView below needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_frag_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragFaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The pager is checked first, so a layout missing both views reports frag_pager_face.
    missingId: {
      id = R.id.frag_pager_face;
      ViewPager fragPagerFace = ViewBindings.findChildViewById(rootView, id);
      if (fragPagerFace == null) {
        break missingId;
      }

      id = R.id.frag_point;
      RadioGroup fragPoint = ViewBindings.findChildViewById(rootView, id);
      if (fragPoint == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ChatFragFaceBinding((LinearLayout) rootView, fragPagerFace, fragPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
