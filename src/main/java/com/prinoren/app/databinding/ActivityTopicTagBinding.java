/*
 * Binds the activity_topic_tag layout, a ConstraintLayout with a BLEditText search field, a
 * SmartRefreshLayout, a tag RecyclerView and text views. inflate builds the tree and calls bind.
 * bind looks up six ids under the root in order and either builds the binding or throws an
 * exception naming the first missing id.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;

public final class ActivityTopicTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result is cast to BLEditText, so the view with id et_search must be that class, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final BLEditText etSearch;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHot;

  /**
   * Called only from bind, after every view has been found. It stores the references in the same
   * order bind passes them.
   */
  private ActivityTopicTagBinding(@NonNull ConstraintLayout rootView, @NonNull BLEditText etSearch,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvTag, @NonNull View top,
      @NonNull TextView tvCancel, @NonNull TextView tvHot) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.refresh = refresh;
    this.rvTag = rvTag;
    this.top = top;
    this.tvCancel = tvCancel;
    this.tvHot = tvHot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicTagBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no layout params until it is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root comes back even when parent is
    // given. parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_topic_tag, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, since it is used
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, so after a break, id identifies the first view not found,
    // and later ids are never searched.
    missingId: {
      id = R.id.et_search;
      BLEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. It is reached only when all six views
      // exist.
      return new ActivityTopicTagBinding((ConstraintLayout) rootView, etSearch, refresh, rvTag, top,
          tvCancel, tvHot);
    }
    // For example, a tree lacking tv_cancel produces "Missing required view with ID: " followed by
    // the package name and ":id/tv_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
