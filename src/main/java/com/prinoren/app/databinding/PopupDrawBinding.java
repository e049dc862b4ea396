/*
 * Wraps the popup_draw layout, whose root is a PopupDrawLayout that holds a FrameLayout content
 * container. inflate builds the tree and passes it to bind, which checks for the container. bind
 * then exposes the root twice, through getRoot() and through the drawerLayout field.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;
import com.prinoren.app.trading.custom.PopupDrawLayout;

public final class PopupDrawBinding implements ViewBinding {
  @NonNull
  private final PopupDrawLayout rootView;

  @NonNull
  public final FrameLayout drawerContentContainer;

  @NonNull
  public final PopupDrawLayout drawerLayout;

  private PopupDrawBinding(@NonNull PopupDrawLayout rootView,
      @NonNull FrameLayout drawerContentContainer, @NonNull PopupDrawLayout drawerLayout) {
    this.rootView = rootView;
    this.drawerContentContainer = drawerContentContainer;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public PopupDrawLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for the root's layout params during inflation; when attachToRoot is true
   * the root is added to parent afterwards, so parent must then be non-null.
   */
  @NonNull
  public static PopupDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot) {
    View root = inflater.inflate(R.layout.popup_draw, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDrawBinding bind(@NonNull View rootView) {
    // With only one child to look up, there is no labelled block: a missing container throws at
    // once with its resource name.
    int id;
    id = R.id.drawerContentContainer;
    FrameLayout drawerContentContainer = ViewBindings.findChildViewById(rootView, id);
    if (drawerContentContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // drawerLayout is the root itself, taken by a cast rather than a lookup, so it and getRoot()
    // are the same object; a root of any other type throws ClassCastException.
    PopupDrawLayout drawerLayout = (PopupDrawLayout) rootView;

    return new PopupDrawBinding((PopupDrawLayout) rootView, drawerContentContainer, drawerLayout);
  }
}
