/*
 * Inflates or wraps the activity_chat_image layout and exposes eight of its descendant views with
 * a ConstraintLayout root. These include a SmartRefreshLayout, a RecyclerView and three
 * ImageViews. Either inflate overload creates the tree and forwards it to bind. bind either
 * returns a binding with every field set or throws, naming the first ID it could not find.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityChatImageBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout functionLayout;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final View top;

  /**
   * Private; only bind calls it, after every view has been found.
   */
  private ActivityChatImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout functionLayout, @NonNull HeadView headView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivForward, @NonNull ImageView ivSave,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvImage, @NonNull View top) {
    this.rootView = rootView;
    this.functionLayout = functionLayout;
    this.headView = headView;
    this.ivDelete = ivDelete;
    this.ivForward = ivForward;
    this.ivSave = ivSave;
    this.refresh = refresh;
    this.rvImage = rvImage;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and the caller must add it to a
   * window or container.
   */
  @NonNull
  public static ActivityChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater; when it is true,
    // parent has to be non-null.
    View root = inflater.inflate(R.layout.activity_chat_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatImageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.function_layout;
      ConstraintLayout functionLayout = ViewBindings.findChildViewById(rootView, id);
      if (functionLayout == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      // refresh and rv_image are separate lookups from rootView, so bind does not require rv_image
      // to sit inside refresh; each only has to be a descendant of the root.
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException,
      // even after all eight lookups have passed.
      return new ActivityChatImageBinding((ConstraintLayout) rootView, functionLayout, headView,
          ivDelete, ivForward, ivSave, refresh, rvImage, top);
    }
    // id keeps the value set just before the failed lookup, for example R.id.iv_save if only that
    // view is absent, and getResourceName makes it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
