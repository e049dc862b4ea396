/*
 * Gives typed access to the activity_group_at layout: a LinearLayout root holding ten child views,
 * among them a SmartRefreshLayout, a RecyclerView, an EditText and BL-prefixed views. inflate
 * builds the tree and passes it to bind, which looks up the ten ids in declaration order, from
 * at_all to tv_follow. Only when every lookup succeeds are the views handed to the private
 * constructor. Otherwise a NullPointerException reports the first id that was not found. The
 * fields are public, final and non-null, so the caller reads them directly after a successful
 * bind.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;

public final class ActivityGroupAtBinding implements ViewBinding {
  /**
   * The private root is exposed through getRoot as the LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The generic lookup in bind casts the view with this id to BLConstraintLayout, so that id must
   * be carried by a view of this class or one of its subclasses.
   */
  @NonNull
  public final BLConstraintLayout atAll;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivAt;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvFollow;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final BLTextView tvFinish;

  @NonNull
  public final TextView tvFollow;

  /**
   * Eleven references in, all assigned unchanged. bind has already guaranteed that none is null.
   */
  private ActivityGroupAtBinding(@NonNull LinearLayout rootView,
      @NonNull BLConstraintLayout atAll, @NonNull EditText etSearch, @NonNull ImageView ivAt,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvFollow, @NonNull View top,
      @NonNull TextView tvAll, @NonNull TextView tvCancel, @NonNull BLTextView tvFinish,
      @NonNull TextView tvFollow) {
    this.rootView = rootView;
    this.atAll = atAll;
    this.etSearch = etSearch;
    this.ivAt = ivAt;
    this.refresh = refresh;
    this.rvFollow = rvFollow;
    this.top = top;
    this.tvAll = tvAll;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
    this.tvFollow = tvFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching.
   */
  @NonNull
  public static ActivityGroupAtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so root is the inflated layout root. When attachToParent is
    // true, it is added to parent afterwards.
    View root = inflater.inflate(R.layout.activity_group_at, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupAtBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    // The ten lookups stop at the first miss. For example, if at_all through rv_follow are found
    // but top is absent, id equals R.id.top when the block is left, so the four TextView ids after
    // it are never searched and top alone is named.
    missingId: {
      id = R.id.at_all;
      BLConstraintLayout atAll = ViewBindings.findChildViewById(rootView, id);
      if (atAll == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_at;
      ImageView ivAt = ViewBindings.findChildViewById(rootView, id);
      if (ivAt == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_follow;
      RecyclerView rvFollow = ViewBindings.findChildViewById(rootView, id);
      if (rvFollow == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      // A view with this id that is not a BLTextView throws ClassCastException at this assignment,
      // before the null check.
      BLTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Otherwise ClassCastException is thrown
      // even though all ten children were found.
      return new ActivityGroupAtBinding((LinearLayout) rootView, atAll, etSearch, ivAt, refresh,
          rvFollow, top, tvAll, tvCancel, tvFinish, tvFollow);
    }
    // Turns the id left by the break into its package:type/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
