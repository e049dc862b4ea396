package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.AvatarImageView;

/**
 * A view Binding object class for the item_group_examine layout XML file.
 */
public final class ItemGroupExamineBinding implements ViewBinding {
  /**
   * The root view in this layout.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * The iv_avatar view in this layout.
   */
  @NonNull
  public final AvatarImageView ivAvatar;

  /**
   * The tv_agree view in this layout.
   */
  @NonNull
  public final BLTextView tvAgree;

  /**
   * The tv_community_content view in this layout.
   */
  @NonNull
  public final TextView tvCommunityContent;

  /**
   * The tv_reason view in this layout.
   */
  @NonNull
  public final TextView tvReason;

  /**
   * The tv_reject view in this layout.
   */
  @NonNull
  public final BLTextView tvReject;

  /**
   * The tv_status view in this layout.
   */
  @NonNull
  public final BLTextView tvStatus;

  /**
   * Only bind reaches this, once all six views have been found, so every field is non-null.
   */
  private ItemGroupExamineBinding(@NonNull BLConstraintLayout rootView,
      @NonNull AvatarImageView ivAvatar, @NonNull BLTextView tvAgree,
      @NonNull TextView tvCommunityContent, @NonNull TextView tvReason,
      @NonNull BLTextView tvReject, @NonNull BLTextView tvStatus) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAgree = tvAgree;
    this.tvCommunityContent = tvCommunityContent;
    this.tvReason = tvReason;
    this.tvReject = tvReject;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates ItemGroupExamineBinding by specified list item layout id.
   * @param inflater The View inflater used to instantiate the main root view of the Binding object.
   * @return The binding object.
   */
  @NonNull
  public static ItemGroupExamineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates ItemGroupExamineBinding by specified list item layout id.
   * @param inflater The View inflater used to instantiate the main root view of the Binding object.
   * @param parent The parent view group where the root view will be added.
   * @param attachToParent Whether the inflated main root view should be attached to the parent view group.
   * @return The binding object.
   */
  @NonNull
  public static ItemGroupExamineBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is the layout's own BLConstraintLayout, which bind
    // casts. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_group_examine, parent, false);
    // A null parent with attachToParent true fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views bound by this binding object.
   * @param rootView The root view.
   * @return An instance of ItemGroupExamineBinding.
   */
  @NonNull
  public static ItemGroupExamineBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was not found.
    int id;
    // Lookups run in field order and stop at the first miss. The id then holds that view's id for
    // the message below.
    missingId: {
      id = R.id.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      // tv_agree, tv_reject and tv_status must be BLTextView. A view of another type fails with
      // ClassCastException at the assignment instead of taking the missing-id path.
      BLTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_community_content;
      TextView tvCommunityContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityContent == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      BLTextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_status;
      BLTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must itself be a BLConstraintLayout, or this cast throws.
      return new ItemGroupExamineBinding((BLConstraintLayout) rootView, ivAvatar, tvAgree,
          tvCommunityContent, tvReason, tvReject, tvStatus);
    }
    // Reports the resource name of the id that was not found. If only tv_reason is absent, the
    // message names tv_reason even though four views were found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
