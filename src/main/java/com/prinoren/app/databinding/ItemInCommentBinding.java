package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;
import com.prinoren.app.information.custom.SpanTextView;

/**
 * A view Binding object class for the item_in_comment layout XML file.
 */
public final class ItemInCommentBinding implements ViewBinding {
  /**
   * The root view in this layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view in this layout.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * The tv_community_content view in this layout.
   */
  @NonNull
  public final SpanTextView tvCommunityContent;

  /**
   * The tv_like view in this layout.
   */
  @NonNull
  public final TextView tvLike;

  /**
   * The tv_time view in this layout.
   */
  @NonNull
  public final TextView tvTime;

  /**
   * The public root field and rootView are the same ConstraintLayout object.
   */
  private ItemInCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull SpanTextView tvCommunityContent, @NonNull TextView tvLike,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.root = root;
    this.tvCommunityContent = tvCommunityContent;
    this.tvLike = tvLike;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates ItemInCommentBinding by specified list item layout id.
   * @param inflater The View inflater used to instantiate the main root view of the Binding object.
   * @return The binding object.
   */
  @NonNull
  public static ItemInCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates ItemInCommentBinding by specified list item layout id.
   * @param inflater The View inflater used to instantiate the main root view of the Binding object.
   * @param parent The parent view group where the root view will be added.
   * @param attachToParent Whether the inflated main root view should be attached to the parent view group.
   * @return The binding object.
   */
  @NonNull
  public static ItemInCommentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // This local root is the inflated view, not the field of the same name. Inflation never
    // attaches here, and a null parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.item_in_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views bound by this binding object.
   * @param rootView The root view.
   * @return An instance of ItemInCommentBinding.
   */
  @NonNull
  public static ItemInCommentBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of another type throws ClassCastException
    // first.
    ConstraintLayout root = (ConstraintLayout) rootView;

    // On a missing view, break out and report the id that was not found.
    int id;
    // The id is set before each lookup, so a break reports the first missing view:
    // tv_community_content, tv_like, tv_time.
    missingId: {
      id = R.id.tv_community_content;
      // tv_community_content must be a SpanTextView. A plain TextView there throws
      // ClassCastException at this assignment.
      SpanTextView tvCommunityContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityContent == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemInCommentBinding((ConstraintLayout) rootView, root, tvCommunityContent, tvLike,
          tvTime);
    }
    // getResourceName turns the last attempted id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
