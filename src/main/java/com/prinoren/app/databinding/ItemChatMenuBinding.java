/*
 * Binds the item_chat_menu layout, whose whole content is a single TextView that is also the root,
 * so bind only casts and never looks up a child id.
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

public final class ItemChatMenuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView under a second name; getRoot and tvItem return the one TextView.
   */
  @NonNull
  public final TextView tvItem;

  private ItemChatMenuBinding(@NonNull TextView rootView, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMenuBinding bind(@NonNull View rootView) {
    // Casting null would succeed in Java, so this check keeps bind from returning a holder whose
    // two references are null. A root that is not a TextView instead fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvItem = (TextView) rootView;

    return new ItemChatMenuBinding((TextView) rootView, tvItem);
  }
}
