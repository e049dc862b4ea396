/*
 * Binds item_community_post_category, a LinearLayout root around a single BLTextView. With only
 * one child, bind skips the labelled-block pattern and throws directly when tvCategory is absent.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

/**
 * LinearLayout holding a BLTextView. Root is LinearLayout, NOT ConstraintLayout.
 */
public final class ItemCommunityPostCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView tvCategory;

  private ItemCommunityPostCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull BLTextView tvCategory) {
    this.rootView = rootView;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityPostCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityPostCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the item root rather than parent; addView attaches it
    // only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_community_post_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityPostCategoryBinding bind(@NonNull View rootView) {
    // id is kept in a local so the same value drives both the lookup and the resource name in the
    // error message.
    int id = R.id.tvCategory;
    BLTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
    if (tvCategory == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The root cast comes after the lookup, so a non-LinearLayout root throws ClassCastException
    // only when tvCategory was found.
    return new ItemCommunityPostCategoryBinding((LinearLayout) rootView, tvCategory);
  }
}
