/*
 * Wraps the popup_sleep_time layout, whose root is a ConstraintLayout, and its one required child,
 * a BubbleTextView. inflate builds the tree and passes the root to bind. bind then either returns
 * a binding or throws naming the missing id.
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

import com.prinoren.app.R;
import com.prinoren.app.account.custom.BubbleTextView;

public final class PopupSleepTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BubbleTextView tvContent;

  private PopupSleepTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleTextView tvContent) {
    // Set once here; the instance keeps these two references for its whole life.
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSleepTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSleepTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the new root rather than the parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.popup_sleep_time, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSleepTimeBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to the id that was not found.
    int id;
    // With only tv_content to check, any failure leaves id at R.id.tv_content. The id name is
    // shared with other layouts, so the type is decided by the variable below, not by the id.
    missingId: {
      id = R.id.tv_content;
      // If the view under tv_content is not a BubbleTextView, the assignment's cast throws
      // ClassCastException instead of reaching the missing-view error.
      BubbleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new PopupSleepTimeBinding((ConstraintLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
