/*
 * Binds fragment_friend, whose root is a SmartRefreshLayout, to a FragmentContainerView, a search
 * EditText, an IndexableLayout and a BLLinearLayout named search. bind looks up container,
 * et_search, index_view and search by id and fails with a NullPointerException on the first one
 * that is absent. refresh is not looked up; it is taken from the root itself. The private
 * constructor stores the results in final fields that never change afterwards.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;

import me.yokeyword.indexablerv.IndexableLayout;

public final class FragmentFriendBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final IndexableLayout indexView;

  /**
   * This is the same object as rootView, so refresh and getRoot() return one SmartRefreshLayout
   * and can be used interchangeably.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final BLLinearLayout search;

  private FragmentFriendBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull FragmentContainerView container, @NonNull EditText etSearch,
      @NonNull IndexableLayout indexView, @NonNull SmartRefreshLayout refresh,
      @NonNull BLLinearLayout search) {
    this.rootView = rootView;
    this.container = container;
    this.etSearch = etSearch;
    this.indexView = indexView;
    this.refresh = refresh;
    this.search = search;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, since it is then used to add the root
    // after inflation.
    View root = inflater.inflate(R.layout.fragment_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.index_view;
      IndexableLayout indexView = ViewBindings.findChildViewById(rootView, id);
      if (indexView == null) {
        break missingId;
      }

      // The root is used directly, with no id lookup and no null check, so this step can never
      // break out of the block; the cast throws ClassCastException if the root is of another type.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      id = R.id.search;
      BLLinearLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, and both the rootView and
      // refresh arguments are the same SmartRefreshLayout.
      return new FragmentFriendBinding((SmartRefreshLayout) rootView, container, etSearch,
          indexView, refresh, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
