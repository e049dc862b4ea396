/*
 * Binds the item_swap_media layout, whose root view is itself the ImageView exposed as ivMedia.
 * bind performs no child lookup: it casts the given view once for each field, so getRoot and
 * ivMedia return the same object.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinoren.app.R;

public final class ItemSwapMediaBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivMedia;

  private ItemSwapMediaBinding(@NonNull ImageView rootView, @NonNull ImageView ivMedia) {
    this.rootView = rootView;
    this.ivMedia = ivMedia;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwapMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwapMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_swap_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwapMediaBinding bind(@NonNull View rootView) {
    // A null root throws here, before either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast fails with ClassCastException if the root is not an ImageView; no child search
    // happens because the image is the root.
    ImageView ivMedia = (ImageView) rootView;

    ImageView rootView_ = (ImageView) rootView;
    return new ItemSwapMediaBinding(rootView_, ivMedia);
  }
}
