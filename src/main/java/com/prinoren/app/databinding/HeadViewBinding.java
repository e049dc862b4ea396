/*
 * Holds typed references to the views of the head_view layout so callers can reach them without
 * looking each one up. A caller either inflates, which builds the layout and passes its root to
 * bind, or calls bind on a view tree it already has. bind looks up five child ids in a fixed order
 * and reuses the root itself as the container. It then builds the immutable holder, or throws an
 * exception naming the first id it could not find.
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

public final class HeadViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ConstraintLayout rlContainer;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvTitle;

  private HeadViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivImage, @NonNull ConstraintLayout rlContainer,
      @NonNull TextView tvLeftText, @NonNull TextView tvRightText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    // rlContainer is the same object as rootView, so this field and getRoot return one view.
    this.rlContainer = rlContainer;
    this.tvLeftText = tvLeftText;
    this.tvRightText = tvRightText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout parameters shape the inflated root. Attaching stays false
    // so the inflater returns the layout's own root rather than the parent, and the root is added
    // by hand below.
    View root = inflater.inflate(R.layout.head_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadViewBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor call and falls through to the throw.
    // Because id still holds the id whose lookup failed, the error names the first missing view in
    // this order.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The container is the root itself. A root that is not a ConstraintLayout therefore fails
      // here with a ClassCastException, but only after both image lookups have succeeded.
      ConstraintLayout rlContainer = (ConstraintLayout) rootView;

      id = R.id.tv_left_text;
      TextView tvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HeadViewBinding((ConstraintLayout) rootView, ivBack, ivImage, rlContainer,
          tvLeftText, tvRightText, tvTitle);
    }
    // getResourceName returns the full "package:id/entry" name, for example one ending in
    // "id/tv_title" when only the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
