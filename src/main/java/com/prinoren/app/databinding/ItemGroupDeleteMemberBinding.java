package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.AvatarImageView;

/**
 * A view Binding object class for the item_group_delete_member layout XML file.
 */
public final class ItemGroupDeleteMemberBinding implements ViewBinding {
  /**
   * The root view in this layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The iv_head view in this layout.
   */
  @NonNull
  public final AvatarImageView ivHead;

  /**
   * The iv_select view in this layout.
   */
  @NonNull
  public final ImageView ivSelect;

  /**
   * The tv_manager view in this layout.
   */
  @NonNull
  public final BLTextView tvManager;

  /**
   * The tv_name view in this layout.
   */
  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after every view has been found, so no field is ever null.
   */
  private ItemGroupDeleteMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView ivHead, @NonNull ImageView ivSelect,
      @NonNull BLTextView tvManager, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivSelect = ivSelect;
    this.tvManager = tvManager;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates ItemGroupDeleteMemberBinding by specified list item layout id.
   * @param inflater The View inflater used to instantiate the main root view of the Binding object.
   * @return The binding object.
   */
  @NonNull
  public static ItemGroupDeleteMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates ItemGroupDeleteMemberBinding by specified list item layout id.
   * @param inflater The View inflater used to instantiate the main root view of the Binding object.
   * @param parent The parent view group where the root view will be added.
   * @param attachToParent Whether the inflated main root view should be attached to the parent view group.
   * @return The binding object.
   */
  @NonNull
  public static ItemGroupDeleteMemberBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root rather than the
    // parent, which bind needs. A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_group_delete_member, parent, false);
    // Passing true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views bound by this binding object.
   * @param rootView The root view.
   * @return An instance of ItemGroupDeleteMemberBinding.
   */
  @NonNull
  public static ItemGroupDeleteMemberBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was not found.
    int id;
    // The id is set before each lookup, so a break names the first missing view in this order:
    // iv_head, iv_select, tv_manager, tv_name.
    missingId: {
      id = R.id.iv_head;
      AvatarImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      BLTextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemGroupDeleteMemberBinding((ConstraintLayout) rootView, ivHead, ivSelect,
          tvManager, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
