/*
 * Binds the activity_user_data layout to thirty typed final fields so callers never look views up
 * by id themselves. Both inflate methods inflate the layout without attaching it, optionally add
 * it to a parent by hand, and then pass the root to bind. bind looks the thirty children up one by
 * one under the root; the first missing id stops it with a NullPointerException, and only a
 * complete set reaches the private constructor, which does nothing but store the references. The
 * root itself must be a LinearLayout, checked by a cast after all lookups succeed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.AvatarImageView;
import com.prinoren.app.customView.HeadView;

/**
 * Every public field is final and set once in the constructor, so a binding keeps pointing at the
 * same view objects; a freshly inflated layout needs a new binding from inflate or bind.
 */
public final class ActivityUserDataBinding implements ViewBinding {
  /**
   * Root of the tree that bind searched; it is stored only after the LinearLayout cast in bind has
   * passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the switch library's SwitchButton, so the layout must declare that class under
   * auto_join_group or the typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final SwitchButton autoJoinGroup;

  @NonNull
  public final EditText etUserIntroduction;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final BLConstraintLayout instagramLayout;

  @NonNull
  public final BLConstraintLayout introduce;

  /**
   * Typed as the app's own AvatarImageView rather than ImageView like the other image fields, so
   * the layout must declare that class for this id.
   */
  @NonNull
  public final AvatarImageView ivHead;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ImageView ivUserBg;

  @NonNull
  public final ImageView ivYoutube;

  @NonNull
  public final BLConstraintLayout personalLayout;

  /**
   * Declared as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View top;

  @NonNull
  public final TextView tvExchangeBg;

  @NonNull
  public final BLTextView tvFinish;

  @NonNull
  public final TextView tvInstagram;

  @NonNull
  public final TextView tvInstagramCount;

  @NonNull
  public final TextView tvInstagramStatus;

  @NonNull
  public final TextView tvMaxText;

  @NonNull
  public final TextView tvMedia;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPersonal;

  @NonNull
  public final TextView tvTwitter;

  @NonNull
  public final TextView tvTwitterCount;

  @NonNull
  public final TextView tvTwitterStatus;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvYoutube;

  @NonNull
  public final TextView tvYoutubeCount;

  @NonNull
  public final TextView tvYoutubeStatus;

  /**
   * One of five BLConstraintLayout fields; these and tvFinish come from the same background
   * library, and the layout must use those classes for their ids.
   */
  @NonNull
  public final BLConstraintLayout twitterLayout;

  @NonNull
  public final BLConstraintLayout youtubeLayout;

  /**
   * Takes thirty-one arguments in the order bind passes them; many neighbours share a type, so two
   * swapped TextView or ImageView arguments would still compile and bind the wrong view.
   */
  private ActivityUserDataBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton autoJoinGroup, @NonNull EditText etUserIntroduction,
      @NonNull HeadView headView, @NonNull BLConstraintLayout instagramLayout,
      @NonNull BLConstraintLayout introduce, @NonNull AvatarImageView ivHead,
      @NonNull ImageView ivInstagram, @NonNull ImageView ivTwitter, @NonNull ImageView ivUserBg,
      @NonNull ImageView ivYoutube, @NonNull BLConstraintLayout personalLayout, @NonNull View top,
      @NonNull TextView tvExchangeBg, @NonNull BLTextView tvFinish, @NonNull TextView tvInstagram,
      @NonNull TextView tvInstagramCount, @NonNull TextView tvInstagramStatus,
      @NonNull TextView tvMaxText, @NonNull TextView tvMedia, @NonNull TextView tvName,
      @NonNull TextView tvPersonal, @NonNull TextView tvTwitter, @NonNull TextView tvTwitterCount,
      @NonNull TextView tvTwitterStatus, @NonNull TextView tvUserId, @NonNull TextView tvYoutube,
      @NonNull TextView tvYoutubeCount, @NonNull TextView tvYoutubeStatus,
      @NonNull BLConstraintLayout twitterLayout, @NonNull BLConstraintLayout youtubeLayout) {
    this.rootView = rootView;
    this.autoJoinGroup = autoJoinGroup;
    this.etUserIntroduction = etUserIntroduction;
    this.headView = headView;
    this.instagramLayout = instagramLayout;
    this.introduce = introduce;
    this.ivHead = ivHead;
    this.ivInstagram = ivInstagram;
    this.ivTwitter = ivTwitter;
    this.ivUserBg = ivUserBg;
    this.ivYoutube = ivYoutube;
    this.personalLayout = personalLayout;
    this.top = top;
    this.tvExchangeBg = tvExchangeBg;
    this.tvFinish = tvFinish;
    this.tvInstagram = tvInstagram;
    this.tvInstagramCount = tvInstagramCount;
    this.tvInstagramStatus = tvInstagramStatus;
    this.tvMaxText = tvMaxText;
    this.tvMedia = tvMedia;
    this.tvName = tvName;
    this.tvPersonal = tvPersonal;
    this.tvTwitter = tvTwitter;
    this.tvTwitterCount = tvTwitterCount;
    this.tvTwitterStatus = tvTwitterStatus;
    this.tvUserId = tvUserId;
    this.tvYoutube = tvYoutube;
    this.tvYoutubeCount = tvYoutubeCount;
    this.tvYoutubeStatus = tvYoutubeStatus;
    this.twitterLayout = twitterLayout;
    this.youtubeLayout = youtubeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object passed to bind on every call.
    return rootView;
  }

  @NonNull
  public static ActivityUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root is not attached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case so the returned view is the layout's own root, not
    // parent; parent only supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_user_data, parent, false);
    if (attachToParent) {
      // Attachment is done by hand here; passing attachToParent true with a null parent throws at
      // addView.
      parent.addView(root);
    }
    // Binding runs after the add, so a missing child still throws while the root already sits
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserDataBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and id is overwritten before each one; when several views are
    // absent, only the first in this order is reported.
    missingId: {
      id = R.id.auto_join_group;
      // The result type is inferred from the variable, so an id naming a view of another class
      // gives a ClassCastException here rather than null.
      SwitchButton autoJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (autoJoinGroup == null) {
        break missingId;
      }

      // Some ids here are camel case, such as etUserIntroduction, ivHead and tvName, while others
      // such as head_view use underscores; field names are the camel-case form either way, and
      // renaming an id in the layout changes the R.id constant this method reads.
      id = R.id.etUserIntroduction;
      EditText etUserIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (etUserIntroduction == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.instagram_layout;
      BLConstraintLayout instagramLayout = ViewBindings.findChildViewById(rootView, id);
      if (instagramLayout == null) {
        break missingId;
      }

      id = R.id.introduce;
      BLConstraintLayout introduce = ViewBindings.findChildViewById(rootView, id);
      if (introduce == null) {
        break missingId;
      }

      id = R.id.ivHead;
      AvatarImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_instagram;
      ImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.iv_twitter;
      ImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.ivUserBg;
      ImageView ivUserBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserBg == null) {
        break missingId;
      }

      id = R.id.iv_youtube;
      ImageView ivYoutube = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutube == null) {
        break missingId;
      }

      id = R.id.personal_layout;
      BLConstraintLayout personalLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalLayout == null) {
        break missingId;
      }

      id = R.id.top;
      // Plain View type, so this lookup accepts any view class; only a missing id can make it
      // fail.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvExchangeBg;
      TextView tvExchangeBg = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeBg == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      BLTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_instagram;
      TextView tvInstagram = ViewBindings.findChildViewById(rootView, id);
      if (tvInstagram == null) {
        break missingId;
      }

      id = R.id.tv_instagram_count;
      TextView tvInstagramCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInstagramCount == null) {
        break missingId;
      }

      id = R.id.tv_instagram_status;
      TextView tvInstagramStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInstagramStatus == null) {
        break missingId;
      }

      id = R.id.tvMaxText;
      TextView tvMaxText = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxText == null) {
        break missingId;
      }

      id = R.id.tv_media;
      TextView tvMedia = ViewBindings.findChildViewById(rootView, id);
      if (tvMedia == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_personal;
      TextView tvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonal == null) {
        break missingId;
      }

      id = R.id.tv_twitter;
      TextView tvTwitter = ViewBindings.findChildViewById(rootView, id);
      if (tvTwitter == null) {
        break missingId;
      }

      id = R.id.tv_twitter_count;
      TextView tvTwitterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTwitterCount == null) {
        break missingId;
      }

      id = R.id.tv_twitter_status;
      TextView tvTwitterStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTwitterStatus == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_youtube;
      TextView tvYoutube = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutube == null) {
        break missingId;
      }

      id = R.id.tv_youtube_count;
      TextView tvYoutubeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeCount == null) {
        break missingId;
      }

      id = R.id.tv_youtube_status;
      TextView tvYoutubeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeStatus == null) {
        break missingId;
      }

      id = R.id.twitter_layout;
      BLConstraintLayout twitterLayout = ViewBindings.findChildViewById(rootView, id);
      if (twitterLayout == null) {
        break missingId;
      }

      id = R.id.youtube_layout;
      BLConstraintLayout youtubeLayout = ViewBindings.findChildViewById(rootView, id);
      if (youtubeLayout == null) {
        break missingId;
      }

      // The root cast runs only after all thirty lookups succeed, so a root that is not a
      // LinearLayout gives ClassCastException instead of the missing-view error.
      return new ActivityUserDataBinding((LinearLayout) rootView, autoJoinGroup, etUserIntroduction,
          headView, instagramLayout, introduce, ivHead, ivInstagram, ivTwitter, ivUserBg, ivYoutube,
          personalLayout, top, tvExchangeBg, tvFinish, tvInstagram, tvInstagramCount,
          tvInstagramStatus, tvMaxText, tvMedia, tvName, tvPersonal, tvTwitter, tvTwitterCount,
          tvTwitterStatus, tvUserId, tvYoutube, tvYoutubeCount, tvYoutubeStatus, twitterLayout,
          youtubeLayout);
    }
    // Reached only through a break, with id holding the constant of the lookup that failed;
    // getResourceName maps that int back to the package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name, such as "com.prinoren.app:id/tv_twitter". The
    // type is NullPointerException, so a catch aimed at other exception types will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
