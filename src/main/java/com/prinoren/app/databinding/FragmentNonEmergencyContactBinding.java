/*
 * Binds the fragment_non_emergency_contact layout, a ConstraintLayout root holding a
 * DrawableTextView and a BLTextView. The inflate overloads inflate the layout and then call bind,
 * and bind also works on a tree inflated elsewhere. The private constructor runs only after both
 * views are found, so a returned binding never holds a null field.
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

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.DrawableTextView;

public final class FragmentNonEmergencyContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableTextView tvAdd;

  @NonNull
  public final BLTextView tvContact;

  private FragmentNonEmergencyContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableTextView tvAdd, @NonNull BLTextView tvContact) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
    this.tvContact = tvContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNonEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNonEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns this layout's root instead of the parent, and that root is
    // what bind casts and searches.
    View root = inflater.inflate(R.layout.fragment_non_emergency_contact, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNonEmergencyContactBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the view that was missing.
    int id;
    missingId: {
      id = R.id.tv_add;
      // The result is assigned straight to DrawableTextView, so a view with this id but a
      // different class throws ClassCastException instead of the missing-view error.
      DrawableTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      BLTextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentNonEmergencyContactBinding((ConstraintLayout) rootView, tvAdd, tvContact);
    }
    // getResourceName makes the message name the missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
