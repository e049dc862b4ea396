/*
 * Binds the activity_tag layout, a ConstraintLayout holding a HeadView, a SmartRefreshLayout, an
 * article RecyclerView and several text views. inflate builds the tree and calls bind. bind looks
 * up six ids under the root in a fixed order and either builds the binding or throws an error
 * naming the first id it could not find.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvArticle;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTag;

  /**
   * Receives views that bind has already found and checked for null, and keeps them as final
   * fields. Each argument must line up with the order of bind's call.
   */
  private ActivityTagBinding(@NonNull ConstraintLayout rootView, @NonNull HeadView headView,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvArticle, @NonNull View top,
      @NonNull TextView tvEmpty, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.headView = headView;
    this.refresh = refresh;
    this.rvArticle = rvArticle;
    this.top = top;
    this.tvEmpty = tvEmpty;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params until
    // the view is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root. Attaching happens by hand below, so the return
    // value is always the inflated root.
    View root = inflater.inflate(R.layout.activity_tag, parent, false);
    if (attachToParent) {
      // Precondition: parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so the throw after this block reports the view that
    // caused the break.
    missingId: {
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_article;
      RecyclerView rvArticle = ViewBindings.findChildViewById(rootView, id);
      if (rvArticle == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. The cast runs only after all six lookups succeed.
      return new ActivityTagBinding((ConstraintLayout) rootView, headView, refresh, rvArticle, top,
          tvEmpty, tvTag);
    }
    // For example, a tree without tv_tag yields "Missing required view with ID: " followed by the
    // package name and ":id/tv_tag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
