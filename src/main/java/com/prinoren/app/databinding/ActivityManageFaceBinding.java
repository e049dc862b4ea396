/*
 * Gives typed access to the views of the activity_manage_face layout, whose root is a LinearLayout
 * rather than a ConstraintLayout. inflate builds the tree and passes it to bind. bind resolves six
 * child ids in name order and returns a holder with each one set, or throws with the first absent
 * id.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityManageFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ConstraintLayout manageLayout;

  @NonNull
  public final RecyclerView rvFace;

  /**
   * Typed as plain View, so any view class is accepted under top.
   */
  @NonNull
  public final View top;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMove;

  /**
   * Private, so only bind calls it, once all six lookups have passed.
   */
  private ActivityManageFaceBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull ConstraintLayout manageLayout, @NonNull RecyclerView rvFace, @NonNull View top,
      @NonNull TextView tvDelete, @NonNull TextView tvMove) {
    this.rootView = rootView;
    this.headView = headView;
    this.manageLayout = manageLayout;
    this.rvFace = rvFace;
    this.top = top;
    this.tvDelete = tvDelete;
    this.tvMove = tvMove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment happens below so bind always gets the
    // layout's root. attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_manage_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageFaceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.manage_layout;
      ConstraintLayout manageLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageLayout == null) {
        break missingId;
      }

      id = R.id.rv_face;
      // The generic lookup casts on assignment, so a non-RecyclerView under rv_face throws
      // ClassCastException rather than reaching the missing-view path.
      RecyclerView rvFace = ViewBindings.findChildViewById(rootView, id);
      if (rvFace == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_move;
      TextView tvMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and a ConstraintLayout root would fail this cast.
      return new ActivityManageFaceBinding((LinearLayout) rootView, headView, manageLayout, rvFace,
          top, tvDelete, tvMove);
    }
    // Example: with tv_delete and tv_move both absent, the checks stop at tv_delete, so only it is
    // named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
