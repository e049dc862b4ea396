/*
 * Binds the fragment_prezzie_mine layout, a ConstraintLayout root holding a BLImageView and two
 * TextViews. Both inflate overloads inflate the layout and then call bind, which also works on an
 * existing tree. bind checks the three children in field order and constructs the binding only if
 * all three are found, so no field is ever null.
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

import com.noober.background.view.BLImageView;
import com.prinoren.app.R;

public final class FragmentPrezzieMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLImageView ivImage;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  private FragmentPrezzieMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLImageView ivImage, @NonNull TextView tvDetail, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrezzieMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, returning a detached root with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrezzieMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the layout root as the return value, and attachment is handled
    // separately just below.
    View root = inflater.inflate(R.layout.fragment_prezzie_mine, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrezzieMineBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so a break leaves the missing view's id here.
    int id;
    missingId: {
      id = R.id.iv_image;
      // Assigned straight to BLImageView, so a view with this id but another class throws
      // ClassCastException rather than the missing-view error.
      BLImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // If several views are missing, the error names the earliest in order, so iv_image is
      // reported before tv_name.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentPrezzieMineBinding((ConstraintLayout) rootView, ivImage, tvDetail,
          tvName);
    }
    // Converts the int id into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
