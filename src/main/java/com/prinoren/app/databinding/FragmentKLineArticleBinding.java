/*
 * Holds the two views of the fragment_k_line_article layout, a RecyclerView and a TextView under a
 * ConstraintLayout root. inflate builds the layout and defers to bind, which finds both children
 * by id before the private constructor runs, so a returned binding always carries both.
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

public final class FragmentKLineArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvArticle;

  @NonNull
  public final TextView tvEmpty;

  private FragmentKLineArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvArticle, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvArticle = rvArticle;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no container is available at inflation to build the root's layout
   * parameters, and the root comes back detached.
   */
  @NonNull
  public static FragmentKLineArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKLineArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_k_line_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKLineArticleBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // rv_article is checked first, so if both views are absent the exception names rv_article
      // rather than tv_empty.
      id = R.id.rv_article;
      RecyclerView rvArticle = ViewBindings.findChildViewById(rootView, id);
      if (rvArticle == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed; any other root type
      // throws ClassCastException here.
      return new FragmentKLineArticleBinding((ConstraintLayout) rootView, rvArticle, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
