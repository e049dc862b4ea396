/*
 * Binds the popup_chat_bubble_attach layout, whose root is itself the RecyclerView exposed as
 * rvMenu. No child lookup happens, so bind fails only on a null root or a root that is not a
 * RecyclerView.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinoren.app.R;

public final class PopupChatBubbleAttachBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvMenu;

  private PopupChatBubbleAttachBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvMenu) {
    this.rootView = rootView;
    this.rvMenu = rvMenu;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChatBubbleAttachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChatBubbleAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_chat_bubble_attach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChatBubbleAttachBinding bind(@NonNull View rootView) {
    // This explicit null check stands in for the missing-ID error, since no ID lookup runs here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvMenu is the root itself, so getRoot and rvMenu return one object and the cast throws
    // ClassCastException for any other root type.
    RecyclerView rvMenu = (RecyclerView) rootView;

    return new PopupChatBubbleAttachBinding((RecyclerView) rootView, rvMenu);
  }
}
