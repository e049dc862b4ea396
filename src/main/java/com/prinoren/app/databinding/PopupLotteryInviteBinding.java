/*
 * Binds the popup_lottery_invite layout, a BLLinearLayout root with eight child views, among them
 * a BLImageView and a BLTextView. inflate builds the view tree and hands its root to bind. bind
 * looks up each id in declaration order and constructs the binding only after all eight are found.
 * The first missing id ends the lookup with a NullPointerException naming that id, so callers
 * never receive a binding with a null field.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

@SuppressWarnings("all")
public final class PopupLotteryInviteBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as BLLinearLayout.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLImageView ivCode;

  /**
   * Held as a plain View, so the line id may refer to any widget type.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final BLTextView tvInviteFriend;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvRecommendId;

  @NonNull
  public final TextView tvRecommendLink;

  /**
   * Private; bind supplies every argument after checking it for null.
   */
  private PopupLotteryInviteBinding(@NonNull BLLinearLayout rootView, @NonNull BLImageView ivCode,
      @NonNull View line, @NonNull TextView tvClose, @NonNull TextView tvId,
      @NonNull BLTextView tvInviteFriend, @NonNull TextView tvLink,
      @NonNull TextView tvRecommendId, @NonNull TextView tvRecommendLink) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.line = line;
    this.tvClose = tvClose;
    this.tvId = tvId;
    this.tvInviteFriend = tvInviteFriend;
    this.tvLink = tvLink;
    this.tvRecommendId = tvRecommendId;
    this.tvRecommendLink = tvRecommendLink;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLotteryInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLotteryInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the inflater build layout params; attachment is deferred so
    // inflate returns the layout root itself.
    View root = inflater.inflate(R.layout.popup_lottery_invite, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLotteryInviteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_code;
      // iv_code must be a BLImageView in the layout, or this assignment throws ClassCastException.
      BLImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_invite_friend;
      BLTextView tvInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriend == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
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

      // The root is cast to BLLinearLayout, so the layout's top element must have that type.
      return new PopupLotteryInviteBinding((BLLinearLayout) rootView, ivCode, line, tvClose, tvId,
          tvInviteFriend, tvLink, tvRecommendId, tvRecommendLink);
    }
    // id still holds the failed lookup; if the first seven views exist but tv_recommend_link does
    // not, the message names tv_recommend_link.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
