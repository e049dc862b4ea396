/*
 * Turns the private-letter fragment layout into a holder whose final fields point at its root
 * linear layout and five child views. Both inflate overloads end in bind. bind looks up each child
 * by ID in a fixed order, then either builds the holder or throws, naming the first ID it failed
 * to find.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.todkars.shimmer.ShimmerRecyclerView;
import com.prinoren.app.R;

public final class FragmentPrivateLetterBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final SwipeMenuRecyclerView rvPrivate;

  @NonNull
  public final ShimmerRecyclerView rvShimmer;

  @NonNull
  public final BLTextView tvCount;

  @NonNull
  public final TextView tvPrivate;

  /**
   * Private, so holders come only from bind after every child lookup has returned non-null; each
   * field is set once here and never changes.
   */
  private FragmentPrivateLetterBinding(@NonNull BLLinearLayout rootView,
      @NonNull SmartRefreshLayout refresh, @NonNull SwipeMenuRecyclerView rvPrivate,
      @NonNull ShimmerRecyclerView rvShimmer, @NonNull BLTextView tvCount,
      @NonNull TextView tvPrivate) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rvPrivate = rvPrivate;
    this.rvShimmer = rvShimmer;
    this.tvCount = tvCount;
    this.tvPrivate = tvPrivate;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivateLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root's layout parameters come from the
    // parent's type, while the actual attach happens below. When attachToParent is true the parent
    // must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_private_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateLetterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this labeled block leaves
    // id naming the view that was missing. Checks run top to bottom, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_private;
      SwipeMenuRecyclerView rvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivate == null) {
        break missingId;
      }

      id = R.id.rv_shimmer;
      ShimmerRecyclerView rvShimmer = ViewBindings.findChildViewById(rootView, id);
      if (rvShimmer == null) {
        break missingId;
      }

      id = R.id.tv_count;
      BLTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      // A root that is not a BLLinearLayout fails this cast with a ClassCastException rather than
      // the missing-view message.
      return new FragmentPrivateLetterBinding((BLLinearLayout) rootView, refresh, rvPrivate,
          rvShimmer, tvCount, tvPrivate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
