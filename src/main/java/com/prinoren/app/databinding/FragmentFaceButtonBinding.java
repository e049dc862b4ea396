/*
 * Binds the fragment_face_button layout, a LinearLayout root holding a RecyclerView and a
 * ViewPager2. inflate creates the tree, and bind finds both children by id. It returns the holder
 * only when both exist and otherwise throws a NullPointerException with the missing id's name.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.prinoren.app.R;

public final class FragmentFaceButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFace;

  /**
   * Typed as androidx ViewPager2, so the view at view_pager must be of that class for bind's
   * assignment to succeed.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentFaceButtonBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFace,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.rvFace = rvFace;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_face_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceButtonBinding bind(@NonNull View rootView) {
    int id;
    // rv_face is checked before view_pager. If both are missing, the message names rv_face,
    // because the block exits at the first null.
    missingId: {
      id = R.id.rv_face;
      RecyclerView rvFace = ViewBindings.findChildViewById(rootView, id);
      if (rvFace == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentFaceButtonBinding((LinearLayout) rootView, rvFace, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
