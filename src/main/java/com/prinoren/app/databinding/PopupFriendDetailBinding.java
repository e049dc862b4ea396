/*
 * Binds the views of the popup_friend_detail layout: a SmartRefreshLayout, a RecyclerView and two
 * text views under a BLConstraintLayout root. Both inflate overloads inflate the layout and pass
 * the root to bind. bind checks the four ids in order and builds the binding only when each is
 * present. Otherwise it throws a NullPointerException naming the first id that was not found, so
 * every public field of a returned binding is non-null.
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

import com.noober.background.view.BLConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;

public final class PopupFriendDetailBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * Must be a SmartRefreshLayout in the layout, since findChildViewById returns the match as the
   * declared type, and a different class fails with ClassCastException in bind.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvList;

  private PopupFriendDetailBinding(@NonNull BLConstraintLayout rootView,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvDetail, @NonNull TextView tvId,
      @NonNull TextView tvList) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rvDetail = rvDetail;
    this.tvId = tvId;
    this.tvList = tvList;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFriendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFriendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the inflated view for bind. The parent only
    // supplies the type of layout params.
    View root = inflater.inflate(R.layout.popup_friend_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFriendDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The first lookup. If refresh and rv_detail are both missing, id stays at refresh, so only
      // refresh is reported.
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_detail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_list;
      TextView tvList = ViewBindings.findChildViewById(rootView, id);
      if (tvList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a BLConstraintLayout, otherwise
      // ClassCastException is thrown after the lookups have passed.
      return new PopupFriendDetailBinding((BLConstraintLayout) rootView, refresh, rvDetail, tvId,
          tvList);
    }
    // Converts the id left by the break into its resource name, so the exception identifies the
    // missing child by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
