/*
 * Wraps the item_information layout with a ConstraintLayout root and four children, one of them a
 * BLTextView. Inflation creates the tree, bind looks up each child by ID, and the private
 * constructor stores the results in final fields that stay bound to that tree.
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

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class ItemInformationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final BLTextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNext;

  private ItemInformationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull BLTextView tvCount, @NonNull TextView tvName, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the root instead of the parent depends on attach being false here; a true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInformationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its ID.
    int id;
    // On the first null lookup the block is left with id naming that child, which becomes the
    // exception message.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_count;
      // The generic lookup casts to the declared type without a check, so a plain TextView under
      // tv_count throws ClassCastException at this assignment.
      BLTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Only reached when all four children were found; the root must be a ConstraintLayout.
      return new ItemInformationBinding((ConstraintLayout) rootView, ivIcon, tvCount, tvName,
          tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
