/*
 * Wraps the fragment_tip layout, a ScrollView root holding four ImageViews and a LinearLayout, in
 * one object with a typed field per view. The inflate overloads create the tree from the layout
 * resource and delegate to bind. bind finds each child by id in a fixed order and calls the
 * private constructor only after all five exist. A caller therefore gets a complete binding, or a
 * NullPointerException that names the first child not found.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;

public final class FragmentTipBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivRoundOne;

  @NonNull
  public final ImageView ivRoundThree;

  @NonNull
  public final ImageView ivRoundTow;

  /**
   * llRound is looked up last in bind. It is found by id anywhere under the root, not only as a
   * direct child.
   */
  @NonNull
  public final LinearLayout llRound;

  private FragmentTipBinding(@NonNull ScrollView rootView, @NonNull ImageView ivPicture,
      @NonNull ImageView ivRoundOne, @NonNull ImageView ivRoundThree,
      @NonNull ImageView ivRoundTow, @NonNull LinearLayout llRound) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.ivRoundOne = ivRoundOne;
    this.ivRoundThree = ivRoundThree;
    this.ivRoundTow = ivRoundTow;
    this.llRound = llRound;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied and the caller must attach the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that attaching happens only through the addView below. That
    // call needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each id assignment comes before its search, so a break carries the failing id out of the
    // block. For example, if iv_picture and iv_round_one are present but iv_round_three is
    // missing, the throw reports R.id.iv_round_three.
    missingId: {
      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_round_one;
      ImageView ivRoundOne = ViewBindings.findChildViewById(rootView, id);
      if (ivRoundOne == null) {
        break missingId;
      }

      id = R.id.iv_round_three;
      ImageView ivRoundThree = ViewBindings.findChildViewById(rootView, id);
      if (ivRoundThree == null) {
        break missingId;
      }

      id = R.id.iv_round_tow;
      ImageView ivRoundTow = ViewBindings.findChildViewById(rootView, id);
      if (ivRoundTow == null) {
        break missingId;
      }

      id = R.id.ll_round;
      LinearLayout llRound = ViewBindings.findChildViewById(rootView, id);
      if (llRound == null) {
        break missingId;
      }

      // Runs only when all five lookups succeed. A root that is not a ScrollView throws
      // ClassCastException here.
      return new FragmentTipBinding((ScrollView) rootView, ivPicture, ivRoundOne, ivRoundThree,
          ivRoundTow, llRound);
    }
    // Gives a name such as "com.prinoren.app:id/ll_round" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
