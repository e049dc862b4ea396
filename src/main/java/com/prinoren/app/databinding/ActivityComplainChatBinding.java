/*
 * Connects the activity_complain_chat layout to typed view references. inflate builds the view
 * tree from that layout and passes its root to bind, which finds eight required views by id. bind
 * hands those views, with the root, to the private constructor. Callers then read the root through
 * getRoot, and the search field, search icon, refresh layout, chat list and text views through
 * final fields. bind is the only caller of the constructor and throws on any missing view, so an
 * instance never holds a null view.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;

public final class ActivityComplainChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final BLTextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances only come from bind after each view has passed its null check.
   */
  private ActivityComplainChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivSearch,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvChat, @NonNull View top,
      @NonNull TextView tvCancel, @NonNull BLTextView tvFinish, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.refresh = refresh;
    this.rvChat = rvChat;
    this.top = top;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplainChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching: the returned root has no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplainChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted. parent only supplies layout params
    // here, and attaching through addView below keeps the returned view the layout's own root
    // instead of parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_complain_chat, parent, false);
    // Setting attachToParent to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplainChatBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup that failed, so the message below names the first
    // missing view in the order listed, e.g. "Missing required view with ID:
    // com.prinoren.app:id/et_search".
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      // A null result breaks out of the labeled block, skipping the return and all later lookups.
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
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

      id = R.id.tv_finish;
      BLTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityComplainChatBinding((ConstraintLayout) rootView, etSearch, ivSearch,
          refresh, rvChat, top, tvCancel, tvFinish, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
