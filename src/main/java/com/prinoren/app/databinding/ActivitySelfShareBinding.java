/*
 * Wraps the activity_self_share layout in an object that exposes its LinearLayout root and eight
 * child views as final, non-null fields. Either inflate overload builds the view tree and passes
 * it to bind. bind looks up each child by id in a fixed order and calls the private constructor
 * only after every lookup has succeeded. A missing child ends bind with a NullPointerException
 * naming that id, so a returned instance always has every field set.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class ActivitySelfShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLEditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvFriend;

  @NonNull
  public final RecyclerView rvRecent;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final BLTextView tvFinish;

  /**
   * Private, so instances come only from bind after all eight lookups have succeeded, which is
   * what backs the NonNull marks on the fields.
   */
  private ActivitySelfShareBinding(@NonNull LinearLayout rootView, @NonNull BLEditText etSearch,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvFriend, @NonNull RecyclerView rvRecent,
      @NonNull View top, @NonNull TextView tvCancel, @NonNull TextView tvChoose,
      @NonNull BLTextView tvFinish) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.rvFriend = rvFriend;
    this.rvRecent = rvRecent;
    this.top = top;
    this.tvCancel = tvCancel;
    this.tvChoose = tvChoose;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's own root layout attributes have nothing to be resolved against,
    // and the caller must place the root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach here, because with attach it would return the parent
    // instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_self_share, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break the variable still holds the id
      // whose lookup came back null.
      id = R.id.et_search;
      BLEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_friend;
      RecyclerView rvFriend = ViewBindings.findChildViewById(rootView, id);
      if (rvFriend == null) {
        break missingId;
      }

      id = R.id.rv_recent;
      RecyclerView rvRecent = ViewBindings.findChildViewById(rootView, id);
      if (rvRecent == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      BLTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      return new ActivitySelfShareBinding((LinearLayout) rootView, etSearch, ivClose, rvFriend,
          rvRecent, top, tvCancel, tvChoose, tvFinish);
    }
    // Example: if et_search is found but iv_close is not, id still holds R.id.iv_close, and
    // getResourceName turns it into a package:type/name string that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
