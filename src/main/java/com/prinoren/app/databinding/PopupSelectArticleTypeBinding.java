/*
 * Binds the popup_select_article_type layout. inflate builds the view tree and passes it to bind.
 * bind looks up rv_tag, tv_filter and tv_select_tag in that order and wraps them with the root,
 * cast to BLConstraintLayout. The first missing ID aborts binding with a NullPointerException that
 * names it, so a returned binding holds all three views.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class PopupSelectArticleTypeBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * The RecyclerView is only located here. Its adapter and layout manager are left to the code
   * using this binding.
   */
  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final BLTextView tvFilter;

  @NonNull
  public final TextView tvSelectTag;

  private PopupSelectArticleTypeBinding(@NonNull BLConstraintLayout rootView,
      @NonNull RecyclerView rvTag, @NonNull BLTextView tvFilter, @NonNull TextView tvSelectTag) {
    this.rootView = rootView;
    this.rvTag = rvTag;
    this.tvFilter = tvFilter;
    this.tvSelectTag = tvSelectTag;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectArticleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectArticleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params. addView attaches the view
    // afterward and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_select_article_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectArticleTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // Example: if rv_tag is found but tv_filter is missing, id is R.id.tv_filter when the block is
    // left, and tv_select_tag is never looked up.
    missingId: {
      id = R.id.rv_tag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      // Cast to BLTextView on assignment, so a tv_filter of another view type throws
      // ClassCastException.
      BLTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_select_tag;
      TextView tvSelectTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTag == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a BLConstraintLayout.
      return new PopupSelectArticleTypeBinding((BLConstraintLayout) rootView, rvTag, tvFilter,
          tvSelectTag);
    }
    // The failing ID is turned into its full resource name for the message of the thrown
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
