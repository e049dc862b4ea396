/*
 * Gives typed access to the views of the activity_lucky_draw layout, among them the custom AdView
 * and LuckyDrawView, two ConstraintLayouts and two BLTextViews. Either inflate overload builds the
 * tree and passes it to bind, which also serves trees inflated elsewhere. bind resolves nineteen
 * child ids in alphabetical order of name. It returns a fully set holder or throws naming the
 * first absent id, so there is no partial result.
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

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;
import com.prinoren.app.main.custom.AdView;
import com.prinoren.app.main.custom.LuckyDrawView;

public final class ActivityLuckyDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivLearn1;

  @NonNull
  public final ImageView ivLearn2;

  @NonNull
  public final LuckyDrawView luckyDraw;

  @NonNull
  public final ConstraintLayout otc;

  @NonNull
  public final ConstraintLayout spot;

  @NonNull
  public final BLTextView tvInvite;

  @NonNull
  public final BLTextView tvInviteRecord;

  @NonNull
  public final TextView tvLearn1;

  @NonNull
  public final TextView tvLearn2;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTipOne;

  @NonNull
  public final TextView tvTipThree;

  @NonNull
  public final TextView tvTipTwo;

  /**
   * Private, so only bind constructs a binding, and only after all nineteen views are found.
   */
  private ActivityLuckyDrawBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull ImageView bg, @NonNull HeadView headView, @NonNull ImageView ivLearn1,
      @NonNull ImageView ivLearn2, @NonNull LuckyDrawView luckyDraw,
      @NonNull ConstraintLayout otc, @NonNull ConstraintLayout spot, @NonNull BLTextView tvInvite,
      @NonNull BLTextView tvInviteRecord, @NonNull TextView tvLearn1, @NonNull TextView tvLearn2,
      @NonNull TextView tvPoint, @NonNull TextView tvReward, @NonNull TextView tvTime1,
      @NonNull TextView tvTime2, @NonNull TextView tvTipOne, @NonNull TextView tvTipThree,
      @NonNull TextView tvTipTwo) {
    this.rootView = rootView;
    this.adView = adView;
    this.bg = bg;
    this.headView = headView;
    this.ivLearn1 = ivLearn1;
    this.ivLearn2 = ivLearn2;
    this.luckyDraw = luckyDraw;
    this.otc = otc;
    this.spot = spot;
    this.tvInvite = tvInvite;
    this.tvInviteRecord = tvInviteRecord;
    this.tvLearn1 = tvLearn1;
    this.tvLearn2 = tvLearn2;
    this.tvPoint = tvPoint;
    this.tvReward = tvReward;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTipOne = tvTipOne;
    this.tvTipThree = tvTipThree;
    this.tvTipTwo = tvTipTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLuckyDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLuckyDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params. Attachment is done separately, so the
    // returned root is the layout's own rather than the parent. attachToParent true with a null
    // parent throws from addView.
    View root = inflater.inflate(R.layout.activity_lucky_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLuckyDrawBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.ad_view;
      // The generic lookup casts on assignment, so a found view of the wrong class throws
      // ClassCastException here instead of being treated as missing.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_learn1;
      ImageView ivLearn1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLearn1 == null) {
        break missingId;
      }

      id = R.id.iv_learn2;
      ImageView ivLearn2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLearn2 == null) {
        break missingId;
      }

      id = R.id.lucky_draw;
      LuckyDrawView luckyDraw = ViewBindings.findChildViewById(rootView, id);
      if (luckyDraw == null) {
        break missingId;
      }

      id = R.id.otc;
      ConstraintLayout otc = ViewBindings.findChildViewById(rootView, id);
      if (otc == null) {
        break missingId;
      }

      id = R.id.spot;
      ConstraintLayout spot = ViewBindings.findChildViewById(rootView, id);
      if (spot == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      // Both invite views must be BLTextViews, and plain TextViews under these ids fail the
      // assignment.
      BLTextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_invite_record;
      BLTextView tvInviteRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteRecord == null) {
        break missingId;
      }

      id = R.id.tv_learn1;
      TextView tvLearn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLearn1 == null) {
        break missingId;
      }

      id = R.id.tv_learn2;
      TextView tvLearn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLearn2 == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_time1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_tip_one;
      TextView tvTipOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTipOne == null) {
        break missingId;
      }

      id = R.id.tv_tip_three;
      // tv_tip_three is checked before tv_tip_two because the ids go in name order, so it is the
      // one reported if both are absent.
      TextView tvTipThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTipThree == null) {
        break missingId;
      }

      id = R.id.tv_tip_two;
      TextView tvTipTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTwo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The layout root must be a ConstraintLayout or
      // this cast throws.
      return new ActivityLuckyDrawBinding((ConstraintLayout) rootView, adView, bg, headView,
          ivLearn1, ivLearn2, luckyDraw, otc, spot, tvInvite, tvInviteRecord, tvLearn1, tvLearn2,
          tvPoint, tvReward, tvTime1, tvTime2, tvTipOne, tvTipThree, tvTipTwo);
    }
    // Example: if bg and tv_point are both absent, the block is left at bg with id still R.id.bg,
    // so only bg is reported. getResourceName throws Resources.NotFoundException for an id these
    // resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
