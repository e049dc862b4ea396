/*
 * Holds typed references to the views of the fragment_web_gift_play layout, whose root is a
 * ConstraintLayout. Callers can inflate the layout, which then calls bind on the new root, or they
 * can call bind on a root they already have. bind looks up the seven child views by ID and passes
 * them to the private constructor, so each public field is set once and is never null. If a view
 * is missing, construction stops with a NullPointerException that names its resource ID.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class FragmentWebGiftPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final BLConstraintLayout playLayout;

  @NonNull
  public final BLTextView tvCreate;

  @NonNull
  public final TextView tvMark1;

  @NonNull
  public final TextView tvMark2;

  @NonNull
  public final BLTextView tvShare;

  @NonNull
  public final TextView tvText1;

  private FragmentWebGiftPlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNext,
      @NonNull BLConstraintLayout playLayout, @NonNull BLTextView tvCreate,
      @NonNull TextView tvMark1, @NonNull TextView tvMark2, @NonNull BLTextView tvShare,
      @NonNull TextView tvText1) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.playLayout = playLayout;
    this.tvCreate = tvCreate;
    this.tvMark1 = tvMark1;
    this.tvMark2 = tvMark2;
    this.tvShare = tvShare;
    this.tvText1 = tvText1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebGiftPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebGiftPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand below, so the returned
    // View is the layout's own root rather than the parent. The parent only supplies layout params
    // here. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_web_gift_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebGiftPlayBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, so when a lookup fails and breaks out of the
    // block, the ID still names the first missing view.
    int id;
    missingId: {
      id = R.id.iv_next;
      // The lookups run in this order and stop at the first null. If both iv_next and tv_share are
      // absent, only iv_next is reported.
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.play_layout;
      BLConstraintLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.tv_create;
      BLTextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_mark1;
      TextView tvMark1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMark1 == null) {
        break missingId;
      }

      id = R.id.tv_mark2;
      TextView tvMark2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMark2 == null) {
        break missingId;
      }

      id = R.id.tv_share;
      BLTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is given the root of another layout.
      return new FragmentWebGiftPlayBinding((ConstraintLayout) rootView, ivNext, playLayout,
          tvCreate, tvMark1, tvMark2, tvShare, tvText1);
    }
    // Reached only through a break; this turns the int ID into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
