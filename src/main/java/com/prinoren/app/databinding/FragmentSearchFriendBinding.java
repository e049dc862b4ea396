/*
 * Binds the search-friend fragment layout to a holder with its ConstraintLayout root, a
 * RecyclerView and a text view. The inflate overloads produce the view tree that bind consumes.
 * bind requires both children by ID and throws a NullPointerException naming the first one that is
 * absent.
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

import com.prinoren.app.R;

public final class FragmentSearchFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private; bind passes views already known to be non-null.
   */
  private FragmentSearchFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSearch, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvSearch = rvSearch;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; addView then attaches the root only when asked, and a null
    // parent in that case fails there.
    View root = inflater.inflate(R.layout.fragment_search_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFriendBinding bind(@NonNull View rootView) {
    int id;
    // If rv_search is missing, id holds R.id.rv_search when the block exits and the message names
    // it; tv_empty is not checked in that case.
    missingId: {
      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentSearchFriendBinding((ConstraintLayout) rootView, rvSearch, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
