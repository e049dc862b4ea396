package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.prinoren.app.R;

/**
 * A view Binding object class for the item_group_user layout XML file.
 */
public final class ItemGroupUserBinding implements ViewBinding {
  /**
   * The root view in this layout.
   */
  @NonNull
  private final ImageView rootView;

  /**
   * The iv_picture view in this layout.
   */
  @NonNull
  public final ImageView ivPicture;

  /**
   * Both arguments are the same ImageView, since the layout root is iv_picture itself.
   */
  private ItemGroupUserBinding(@NonNull ImageView rootView, @NonNull ImageView ivPicture) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  /**
   * Inflates ItemGroupUserBinding by specified list item layout id.
   * @param inflater The View inflater used to instantiate the main root view of the Binding object.
   * @return The binding object.
   */
  @NonNull
  public static ItemGroupUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates ItemGroupUserBinding by specified list item layout id.
   * @param inflater The View inflater used to instantiate the main root view of the Binding object.
   * @param parent The parent view group where the root view will be added.
   * @param attachToParent Whether the inflated main root view should be attached to the parent view group.
   * @return The binding object.
   */
  @NonNull
  public static ItemGroupUserBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is the ImageView that bind casts. A null parent with
    // attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.item_group_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views bound by this binding object.
   * @param rootView The root view.
   * @return An instance of ItemGroupUserBinding.
   */
  @NonNull
  public static ItemGroupUserBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with the parameter name
    // as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root is the only view. A root of another type fails with
    // ClassCastException.
    ImageView ivPicture = (ImageView) rootView;

    return new ItemGroupUserBinding((ImageView) rootView, ivPicture);
  }
}
