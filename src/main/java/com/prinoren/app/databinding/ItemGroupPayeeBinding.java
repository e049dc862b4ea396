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
 * A view Binding object class for the item_group_payee layout XML file.
 */
public final class ItemGroupPayeeBinding implements ViewBinding {
  /**
   * The root view in this layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The item_layout view in this layout.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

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
   * itemLayout and rootView are the same view object. Only bind calls this, after all four
   * children are found.
   */
  private ItemGroupPayeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull AvatarImageView ivHead,
      @NonNull ImageView ivSelect, @NonNull BLTextView tvManager,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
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
   * Inflates ItemGroupPayeeBinding by specified list item layout id.
   * @param inflater The View inflater used to instantiate the main root view of the Binding object.
   * @return The binding object.
   */
  @NonNull
  public static ItemGroupPayeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates ItemGroupPayeeBinding by specified list item layout id.
   * @param inflater The View inflater used to instantiate the main root view of the Binding object.
   * @param parent The parent view group where the root view will be added.
   * @param attachToParent Whether the inflated main root view should be attached to the parent view group.
   * @return The binding object.
   */
  @NonNull
  public static ItemGroupPayeeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is the layout root that bind casts. A null parent
    // with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.item_group_payee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views bound by this binding object.
   * @param rootView The root view.
   * @return An instance of ItemGroupPayeeBinding.
   */
  @NonNull
  public static ItemGroupPayeeBinding bind(@NonNull View rootView) {
    // item_layout is the root itself, so it is cast rather than looked up. A root of another type
    // throws ClassCastException before any child is searched.
    ConstraintLayout itemLayout = (ConstraintLayout) rootView;

    // On a missing view, break out and report the id that was not found.
    int id;
    // The id is reassigned before each lookup, so a break reports the first missing view: iv_head,
    // iv_select, tv_manager, tv_name.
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
      // tv_manager must be a BLTextView. Another type throws ClassCastException here instead of
      // reporting a missing id.
      BLTextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemGroupPayeeBinding((ConstraintLayout) rootView, itemLayout, ivHead, ivSelect,
          tvManager, tvName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
