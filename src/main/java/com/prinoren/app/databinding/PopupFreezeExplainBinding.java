/*
 * Binds the views of the popup_freeze_explain layout: a content container, a confirm button of
 * type BLTextView and two text views under a ConstraintLayout root. The inflate overloads create
 * the tree and delegate to bind. bind looks up the four ids in a fixed order and builds the
 * binding only when all are found. Otherwise it throws a NullPointerException naming the first id
 * that was absent, so callers never see a binding with a null field.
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

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class PopupFreezeExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A BLLinearLayout, so the child under content_layout must be of that class, not just any
   * layout, or bind throws ClassCastException.
   */
  @NonNull
  public final BLLinearLayout contentLayout;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private PopupFreezeExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLLinearLayout contentLayout, @NonNull BLTextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFreezeExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFreezeExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. Attaching happens below by
    // hand, so root stays the inflated view and not the parent.
    View root = inflater.inflate(R.layout.popup_freeze_explain, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever the attach flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFreezeExplainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before every lookup lets the code after the block report the failed view. If
      // content_layout exists but tv_confirm does not, the message names tv_confirm.
      id = R.id.content_layout;
      BLLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast further requires the root to be a
      // ConstraintLayout.
      return new PopupFreezeExplainBinding((ConstraintLayout) rootView, contentLayout, tvConfirm,
          tvContent, tvTitle);
    }
    // The numeric id is turned into its package-qualified resource name, so the exception message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
