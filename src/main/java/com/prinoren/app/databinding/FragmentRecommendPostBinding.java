/*
 * Binds the recommend-post fragment layout, whose root is a SmartRefreshLayout, to a holder with a
 * top content section, three RecyclerViews and a text view. bind finds the other children by ID
 * but takes the refresh field from the root itself, so refresh and getRoot() return the same view.
 * Any missing child makes bind throw a NullPointerException naming its ID.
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

public final class FragmentRecommendPostBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout llRecommendTopContent;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvPost;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final RecyclerView rvVote;

  @NonNull
  public final TextView tvMore;

  /**
   * rootView and refresh receive the same object from bind.
   */
  private FragmentRecommendPostBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ConstraintLayout llRecommendTopContent, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvPost, @NonNull RecyclerView rvTopic, @NonNull RecyclerView rvVote,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.llRecommendTopContent = llRecommendTopContent;
    this.refresh = refresh;
    this.rvPost = rvPost;
    this.rvTopic = rvTopic;
    this.rvVote = rvVote;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root stays the SmartRefreshLayout, which bind casts twice. When
    // asked for, attaching is done here with addView.
    View root = inflater.inflate(R.layout.fragment_recommend_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendPostBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break out of this block leaves the missing view's ID in
    // it.
    missingId: {
      id = R.id.llRecommendTopContent;
      ConstraintLayout llRecommendTopContent = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendTopContent == null) {
        break missingId;
      }

      // The root view itself is the refresh layout.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      id = R.id.rvPost;
      RecyclerView rvPost = ViewBindings.findChildViewById(rootView, id);
      if (rvPost == null) {
        break missingId;
      }

      id = R.id.rvTopic;
      RecyclerView rvTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvTopic == null) {
        break missingId;
      }

      id = R.id.rvVote;
      RecyclerView rvVote = ViewBindings.findChildViewById(rootView, id);
      if (rvVote == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // refresh was taken from the root by a cast, not found by ID. A root of another type
      // therefore fails with a ClassCastException at that earlier cast, after the
      // llRecommendTopContent check, rather than with the missing-view message.
      return new FragmentRecommendPostBinding((SmartRefreshLayout) rootView,
          llRecommendTopContent, refresh, rvPost, rvTopic, rvVote, tvMore);
    }
    // Only reached after a break; names the first absent ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
