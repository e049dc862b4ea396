/*
 * Wraps the fragment_spot_rebate layout so callers get each required view as a typed, non-null
 * field instead of looking it up by id. Either inflate method creates the view tree and passes its
 * root to bind. bind looks up the child views in a fixed order and hands them to the private
 * constructor. If any view is missing, bind throws rather than returning a partial binding. All
 * references are final, so an instance stays tied to the one tree it was built from.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

/**
 * fragment_spot_rebate
 */
public final class FragmentSpotRebateBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind stores the same object here and in scrollView, so the two
   * fields refer to one view.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field other than scrollView comes from a lookup that bind checked for null, so
   * callers can use these fields without null checks.
   */
  @NonNull
  public final BLConstraintLayout clProcess;

  @NonNull
  public final BLImageView ivCode;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final BLTextView tvInviteFriend;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMoreRebate;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvRecommendId;

  @NonNull
  public final TextView tvRecommendLink;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvStatistics;

  @NonNull
  public final TextView tvTotalInvite;

  @NonNull
  public final TextView tvTotalRebate;

  @NonNull
  public final TextView tvTotalRebateText;

  /**
   * Private, so instances come only from bind, which has already checked each argument; the
   * constructor only stores references.
   */
  private FragmentSpotRebateBinding(@NonNull ScrollView rootView,
      @NonNull BLConstraintLayout clProcess, @NonNull BLImageView ivCode, @NonNull ImageView ivDetail,
      @NonNull ImageView ivEye, @NonNull ImageView ivOne, @NonNull ImageView ivThree,
      @NonNull ImageView ivTop, @NonNull ImageView ivTwo, @NonNull ScrollView scrollView,
      @NonNull TextView tvDefault, @NonNull BLTextView tvInviteFriend, @NonNull TextView tvLeft,
      @NonNull TextView tvMoreRebate, @NonNull TextView tvPremium, @NonNull TextView tvRecommendId,
      @NonNull TextView tvRecommendLink, @NonNull TextView tvRight, @NonNull TextView tvRule,
      @NonNull TextView tvStatistics, @NonNull TextView tvTotalInvite,
      @NonNull TextView tvTotalRebate, @NonNull TextView tvTotalRebateText) {
    this.rootView = rootView;
    this.clProcess = clProcess;
    this.ivCode = ivCode;
    this.ivDetail = ivDetail;
    this.ivEye = ivEye;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTop = ivTop;
    this.ivTwo = ivTwo;
    this.scrollView = scrollView;
    this.tvDefault = tvDefault;
    this.tvInviteFriend = tvInviteFriend;
    this.tvLeft = tvLeft;
    this.tvMoreRebate = tvMoreRebate;
    this.tvPremium = tvPremium;
    this.tvRecommendId = tvRecommendId;
    this.tvRecommendLink = tvRecommendLink;
    this.tvRight = tvRight;
    this.tvRule = tvRule;
    this.tvStatistics = tvStatistics;
    this.tvTotalInvite = tvTotalInvite;
    this.tvTotalRebate = tvTotalRebate;
    this.tvTotalRebateText = tvTotalRebateText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout params from a parent and stays detached
   * until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static FragmentSpotRebateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpotRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the inflated layout, and bind would search the wrong view. The parent is still passed so
    // the root gets layout params from it.
    View root = inflater.inflate(R.layout.fragment_spot_rebate, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpotRebateBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break leaves the block it still names the first view that
    // was not found.
    int id;
    // A missing view breaks out of this labeled block to the throw below; success returns from
    // inside it.
    missingId: {
      id = R.id.cl_process;
      // The lookup's result type is inferred from this variable, so a view with this id but an
      // unrelated class fails with ClassCastException, not a missing-view error.
      BLConstraintLayout clProcess = ViewBindings.findChildViewById(rootView, id);
      if (clProcess == null) {
        break missingId;
      }

      id = R.id.iv_code;
      BLImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_three;
      ImageView ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      // No lookup here: scrollView is the root itself, so this cast throws ClassCastException if
      // the inflated root is not a ScrollView.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_invite_friend;
      BLTextView tvInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriend == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_more_rebate;
      TextView tvMoreRebate = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreRebate == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tv_recommend_id;
      TextView tvRecommendId = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendId == null) {
        break missingId;
      }

      id = R.id.tv_recommend_link;
      TextView tvRecommendLink = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendLink == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_statistics;
      TextView tvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistics == null) {
        break missingId;
      }

      id = R.id.tv_total_invite;
      TextView tvTotalInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInvite == null) {
        break missingId;
      }

      id = R.id.tv_total_rebate;
      TextView tvTotalRebate = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRebate == null) {
        break missingId;
      }

      id = R.id.tv_total_rebate_text;
      TextView tvTotalRebateText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRebateText == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root cast repeats the one already made for
      // scrollView.
      return new FragmentSpotRebateBinding((ScrollView) rootView, clProcess, ivCode, ivDetail,
          ivEye, ivOne, ivThree, ivTop, ivTwo, scrollView, tvDefault, tvInviteFriend, tvLeft,
          tvMoreRebate, tvPremium, tvRecommendId, tvRecommendLink, tvRight, tvRule, tvStatistics,
          tvTotalInvite, tvTotalRebate, tvTotalRebateText);
    }
    // Example: if iv_eye is absent, id still equals R.id.iv_eye, and getResourceName returns a
    // name of the form package:id/iv_eye, which ends the message. Checks run in a fixed order, so
    // only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
