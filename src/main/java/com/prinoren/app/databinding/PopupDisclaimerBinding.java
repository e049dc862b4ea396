/*
 * Gives typed access to the views of the popup_disclaimer layout: a BLLinearLayout content area, a
 * check TextView and a BLTextView confirm control, all under a ConstraintLayout root. Both inflate
 * overloads build the view tree and hand it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind either returns a binding holding all three views or throws, naming the
 * first one it could not find.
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

public final class PopupDisclaimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout contentLayout;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final BLTextView tvConfirm;

  private PopupDisclaimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLLinearLayout contentLayout, @NonNull TextView tvCheck,
      @NonNull BLTextView tvConfirm) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvCheck = tvCheck;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater gives the root no layout params, so layout_ attributes on the
   * root element of the XML are dropped.
   */
  @NonNull
  public static PopupDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater never attaches the view here; parent, when given, only supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.popup_disclaimer, parent, false);
    // Attaching is done by hand, so attachToRoot true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDisclaimerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed, and the
    // message below names exactly that view.
    missingId: {
      id = R.id.content_layout;
      BLLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is cast only once all three children are found; a root of another type fails here
      // with a ClassCastException.
      return new PopupDisclaimerBinding((ConstraintLayout) rootView, contentLayout, tvCheck,
          tvConfirm);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
