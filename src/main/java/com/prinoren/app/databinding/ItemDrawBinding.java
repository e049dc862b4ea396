/*
 * Binds one layout whose BLConstraintLayout root holds two images, a shadow view and three text
 * views, and exposes each as a typed field. The inflate methods create the layout and pass its
 * root to bind. Bind casts the root for item and then looks up the six children by id in order,
 * throwing on the first absent one.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.prinoren.app.R;

public final class ItemDrawBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * The layout root itself, the same object as rootView; bind casts it rather than searching for
   * it.
   */
  @NonNull
  public final BLConstraintLayout item;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final BLView shadow;

  @NonNull
  public final BLTextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLTextView tvOpen;

  private ItemDrawBinding(@NonNull BLConstraintLayout rootView, @NonNull BLConstraintLayout item,
      @NonNull ImageView ivCenter, @NonNull ImageView ivIcon, @NonNull BLView shadow,
      @NonNull BLTextView tvCount, @NonNull TextView tvName, @NonNull BLTextView tvOpen) {
    this.rootView = rootView;
    this.item = item;
    this.ivCenter = ivCenter;
    this.ivIcon = ivIcon;
    this.shadow = shadow;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes give no layout params; use the three-argument
    // form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root that bind needs;
    // attaching, if asked for, follows below.
    View root = inflater.inflate(R.layout.item_draw, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before any missing child is reported.
      BLConstraintLayout item = (BLConstraintLayout) rootView;

      // From here each step records its id before the lookup, so a break leaves id naming the view
      // that was not found.
      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.shadow;
      BLView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_count;
      BLTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open;
      BLTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView field, so both fields hold one object.
      return new ItemDrawBinding((BLConstraintLayout) rootView, item, ivCenter, ivIcon, shadow,
          tvCount, tvName, tvOpen);
    }
    // Resolves to a name such as "com.prinoren.app:id/tv_open" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
