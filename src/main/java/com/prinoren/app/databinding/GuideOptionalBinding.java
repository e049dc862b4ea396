/*
 * Binds the guide_optional layout, whose LinearLayout root holds one BLTextView with ID
 * tv_confirm. Both inflate overloads end in bind, which finds that view and wraps it with the
 * root, or throws a NullPointerException carrying the tv_confirm resource name when it is missing.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class GuideOptionalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView tvConfirm;

  private GuideOptionalBinding(@NonNull LinearLayout rootView, @NonNull BLTextView tvConfirm) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideOptionalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, not the parent.
    // attachToParent true then calls addView, which throws a NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.guide_optional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideOptionalBinding bind(@NonNull View rootView) {
    int id;
    // The one lookup is the only way to reach the error path, so any failure names tv_confirm.
    missingId: {
      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is anything other than a LinearLayout.
      return new GuideOptionalBinding((LinearLayout) rootView, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
