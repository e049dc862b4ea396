/*
 * Wraps a layout whose root is itself a single TextView, so the binding's only child field and its
 * root are the same view.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinoren.app.R;

public final class ItemEmergencyContactTimeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private ItemEmergencyContactTimeBinding(@NonNull TextView rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmergencyContactTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmergencyContactTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the TextView and not the parent.
    View root = inflater.inflate(R.layout.item_emergency_contact_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmergencyContactTimeBinding bind(@NonNull View rootView) {
    // No id lookup runs here to catch a null root. Without this check, null would pass both casts
    // below, since casting null succeeds, and end up in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search by id is done because the layout root is the content view; a root that is not a
    // TextView fails here with ClassCastException.
    TextView tvContent = (TextView) rootView;

    return new ItemEmergencyContactTimeBinding((TextView) rootView, tvContent);
  }
}
