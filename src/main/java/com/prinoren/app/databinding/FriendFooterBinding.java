/*
 * Binds the friend_footer layout, whose root is a single TextView that is also the only view
 * exposed. inflate builds the view and passes it to bind, which casts it and stores it twice. No
 * ID lookup is done, so bind never fails on a missing child view.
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

public final class FriendFooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private FriendFooterBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.friend_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendFooterBinding bind(@NonNull View rootView) {
    // Fails fast with a named NullPointerException, since there is no child lookup that would
    // catch a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvContent and rootView are the same object; the cast throws ClassCastException if the view
    // is not a TextView.
    TextView tvContent = (TextView) rootView;

    return new FriendFooterBinding((TextView) rootView, tvContent);
  }
}
