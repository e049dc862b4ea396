/*
 * Holds typed references to the views of the popup_article_set layout: a ConstraintLayout root and
 * nine text views, four of which are BLTextView. A caller either inflates the layout through one
 * of the two inflate methods or passes an already inflated view to bind. Both paths end in bind,
 * which looks up every child by ID and builds the instance only when all of them are found. The
 * fields are final and set once in the private constructor, so each binding refers to exactly one
 * complete view tree.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class PopupArticleSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView tvBig;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final BLTextView tvExtraBig;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final BLTextView tvSmall;

  @NonNull
  public final BLTextView tvStandard;

  @NonNull
  public final TextView tvTelegram;

  @NonNull
  public final TextView tvWeChat;

  private PopupArticleSetBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView tvBig,
      @NonNull TextView tvCancel, @NonNull BLTextView tvExtraBig, @NonNull TextView tvFriend,
      @NonNull TextView tvSet, @NonNull BLTextView tvSmall, @NonNull BLTextView tvStandard,
      @NonNull TextView tvTelegram, @NonNull TextView tvWeChat) {
    this.rootView = rootView;
    this.tvBig = tvBig;
    this.tvCancel = tvCancel;
    this.tvExtraBig = tvExtraBig;
    this.tvFriend = tvFriend;
    this.tvSet = tvSet;
    this.tvSmall = tvSmall;
    this.tvStandard = tvStandard;
    this.tvTelegram = tvTelegram;
    this.tvWeChat = tvWeChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupArticleSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from any parent; the caller must add it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupArticleSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is fixed at false so that the layout's root, not the parent,
    // is returned; a given parent only supplies layout params here. Attaching happens by hand on
    // the next lines, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_article_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupArticleSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labelled block and skips the constructor. Because id
    // always holds the ID tried last, the exception below names the first view that was not found,
    // checked in the order tv_big, tv_cancel, tv_extra_big and onward.
    missingId: {
      id = R.id.tv_big;
      BLTextView tvBig = ViewBindings.findChildViewById(rootView, id);
      if (tvBig == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_extra_big;
      BLTextView tvExtraBig = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraBig == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      TextView tvFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_small;
      BLTextView tvSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvSmall == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      BLTextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tv_telegram;
      TextView tvTelegram = ViewBindings.findChildViewById(rootView, id);
      if (tvTelegram == null) {
        break missingId;
      }

      id = R.id.tv_we_chat;
      TextView tvWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChat == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new PopupArticleSetBinding((ConstraintLayout) rootView, tvBig, tvCancel, tvExtraBig,
          tvFriend, tvSet, tvSmall, tvStandard, tvTelegram, tvWeChat);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing tv_set gives
    // a message ending in a name such as package:id/tv_set rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
