/*
 * Binds the fragment_prezzie_receive layout, a ConstraintLayout root with a BLImageView, a
 * BLTextView and a TextView. Either inflate overload inflates the layout and hands the root to
 * bind, which can also bind a tree already built from that layout. bind looks up the three
 * children in field order and throws NullPointerException for the first one missing, so a returned
 * binding has every field set.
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
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class FragmentPrezzieReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLImageView ivImage;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvName;

  private FragmentPrezzieReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLImageView ivImage, @NonNull BLTextView tvConfirm, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrezzieReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrezzieReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, as bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_prezzie_receive, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrezzieReceiveBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path can name the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_image;
      // The same iv_image id appears in fragment_prezzie_mine, but the search is scoped to this
      // root.
      BLImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // A view with this id but not a BLTextView throws ClassCastException at this assignment.
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentPrezzieReceiveBinding((ConstraintLayout) rootView, ivImage, tvConfirm,
          tvName);
    }
    // Reached only by a break. The resource name replaces the raw int in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
