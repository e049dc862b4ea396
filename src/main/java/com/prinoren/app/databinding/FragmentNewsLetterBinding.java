/*
 * Binds the fragment_news_letter layout, a ConstraintLayout root with a RecyclerView and a
 * TextView. Either inflate overload inflates the layout and passes the root to bind. bind finds
 * both children by id and throws NullPointerException naming the first one absent, so a returned
 * binding always has both fields set.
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

public final class FragmentNewsLetterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final TextView tvEmpty;

  private FragmentNewsLetterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvNews, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvNews = rvNews;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsLetterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the layout root as the returned view, so bind receives the
    // ConstraintLayout itself.
    View root = inflater.inflate(R.layout.fragment_news_letter, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsLetterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv_news is checked before tv_empty, so if both are missing the message names rv_news.
      id = R.id.rv_news;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      // The tv_empty id also appears in other layouts, but the search is limited to views under
      // this root.
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Casting an unexpected root class throws ClassCastException.
      return new FragmentNewsLetterBinding((ConstraintLayout) rootView, rvNews, tvEmpty);
    }
    // Turns the missing int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
