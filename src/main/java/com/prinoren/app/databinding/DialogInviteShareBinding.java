/*
 * Gives typed access to the three views of the dialog_invite_share layout, rooted at a
 * BLLinearLayout. The inflate overloads create the layout and pass its root to bind, which checks
 * rv_poster, tv_poster and tv_save in that order and builds the binding only if all of them exist.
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

import com.noober.background.view.BLLinearLayout;
import com.prinoren.app.R;

public final class DialogInviteShareBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final RecyclerView rvPoster;

  @NonNull
  public final TextView tvPoster;

  @NonNull
  public final TextView tvSave;

  private DialogInviteShareBinding(@NonNull BLLinearLayout rootView,
      @NonNull RecyclerView rvPoster, @NonNull TextView tvPoster, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.rvPoster = rvPoster;
    this.tvPoster = tvPoster;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the new root; a given parent still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.dialog_invite_share, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_poster;
      RecyclerView rvPoster = ViewBindings.findChildViewById(rootView, id);
      if (rvPoster == null) {
        break missingId;
      }

      id = R.id.tv_poster;
      TextView tvPoster = ViewBindings.findChildViewById(rootView, id);
      if (tvPoster == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a BLLinearLayout, and it is checked only
      // after all three children are found.
      return new DialogInviteShareBinding((BLLinearLayout) rootView, rvPoster, tvPoster, tvSave);
    }
    // If rv_poster is missing, id is still R.id.rv_poster here and the message names it; the later
    // views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
