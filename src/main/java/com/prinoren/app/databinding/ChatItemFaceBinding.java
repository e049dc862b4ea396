/*
 * Binds the R.layout.chat_item_face tree, whose root is a RelativeLayout, to its single required
 * child ImageView; inflate creates the tree and bind resolves the child or throws if it is absent.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;

public final class ChatItemFaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImage;

  /**
   * Private so that only bind constructs instances, and only after finding itemImage.
   */
  private ChatItemFaceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemImage) {
    this.rootView = rootView;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params but is not attached to here; the branch below attaches only on
    // request, and a null parent with a true flag throws NullPointerException.
    View root = inflater.inflate(R.layout.chat_item_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, id can only be R.id.itemImage when the break is taken, so a failure
   * always names that view.
   */
  @NonNull
  public static ChatItemFaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ChatItemFaceBinding((RelativeLayout) rootView, itemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
