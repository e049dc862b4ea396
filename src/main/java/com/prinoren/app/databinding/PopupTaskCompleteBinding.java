/*
 * Binds the popup_task_complete layout to typed fields: an ImageView and two BLTextViews under a
 * ConstraintLayout root. inflate creates the tree and always ends in bind. bind is also usable
 * alone on an existing root. The three lookups run in field order, and any absence throws before
 * an instance is made. The result therefore never holds partly filled fields.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class PopupTaskCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final BLTextView tvContent;

  @NonNull
  public final BLTextView tvContinue;

  /**
   * Private; reached only from bind with three non-null children.
   */
  private PopupTaskCompleteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull BLTextView tvContent, @NonNull BLTextView tvContinue) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTaskCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTaskCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root rather than the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.popup_task_complete, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTaskCompleteBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to the id that was not found.
    int id;
    // Trace: with iv_icon found and tv_content missing, id is R.id.tv_content at the break and
    // tv_continue is not checked.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // tv_content is declared as BLTextView here, so a view of another type under that id throws
      // ClassCastException on this assignment.
      BLTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      BLTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new PopupTaskCompleteBinding((ConstraintLayout) rootView, ivIcon, tvContent,
          tvContinue);
    }
    // The thrown message names the first missing id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
