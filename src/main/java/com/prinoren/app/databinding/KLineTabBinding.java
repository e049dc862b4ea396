/*
 * Wraps the k_line_tab layout in a holder for its arrow image, name text and underline text, all
 * under a LinearLayout root. Both inflate overloads end in bind. bind resolves the three views by
 * id in a fixed order and either returns a complete binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;

/**
 * Binding for k_line_tab: the tab name, the arrow beside it and the line under it.
 */
public final class KLineTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTabLine;

  private KLineTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvName, @NonNull TextView tvTabLine) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvName = tvName;
    this.tvTabLine = tvTabLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KLineTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KLineTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is false even when attachToParent is true, since addView below does the
    // attaching. A null parent with attachToParent true would fail on that call.
    View root = inflater.inflate(R.layout.k_line_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KLineTabBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block jumps past the return to the error path with id set to the
    // missing view. For example, id ends at tv_name if iv_arrow exists but tv_name does not.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tab_line;
      TextView tvTabLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTabLine == null) {
        break missingId;
      }

      return new KLineTabBinding((LinearLayout) rootView, ivArrow, tvName, tvTabLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
