/*
 * Gives typed access to the popup_exit layout: content, continue and exit TextViews under a
 * BLConstraintLayout root. Both inflate overloads build the tree and delegate to bind, which
 * resolves each child by id and either returns a complete binding or throws, naming the first
 * missing view.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.prinoren.app.R;

public final class PopupExitBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvExit;

  private PopupExitBinding(@NonNull BLConstraintLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvContinue, @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvContinue = tvContinue;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes from the XML are not turned into layout
   * params.
   */
  @NonNull
  public static PopupExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated detached; parent, when supplied, is used only for the root's layout params.
    View root = inflater.inflate(R.layout.popup_exit, parent, false);
    // The root is attached by hand, so passing true requires a non-null parent.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupExitBinding bind(@NonNull View rootView) {
    int id;
    // The shared failure path sits after this labelled block; because id is reassigned before each
    // lookup, a missing tv_continue, for instance, leaves id at R.id.tv_continue with tv_content
    // already found but unused.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a BLConstraintLayout.
      return new PopupExitBinding((BLConstraintLayout) rootView, tvContent, tvContinue, tvExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
