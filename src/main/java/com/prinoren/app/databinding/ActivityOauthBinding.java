/*
 * Wraps the activity_oauth layout: a root LinearLayout and eight child views reached through
 * public final fields. inflate builds the tree and passes it to bind. bind looks up each id in a
 * fixed order and constructs the binding only when every view is present. Otherwise it throws a
 * NullPointerException naming the first id it could not find, so callers never receive a binding
 * with an empty field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

/**
 * Two of the fields, tvCancel and tvLink, are typed BLTextView rather than TextView. Code that
 * uses them gets that type without a cast.
 */
public final class ActivityOauthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View top;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BLTextView tvLink;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  /**
   * The constructor is private, so bind is the only path to an instance, and it passes only views
   * it has already checked.
   */
  private ActivityOauthBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull ImageView ivIcon, @NonNull View top, @NonNull BLTextView tvCancel,
      @NonNull TextView tvContent, @NonNull BLTextView tvLink, @NonNull TextView tvMessage,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivIcon = ivIcon;
    this.top = top;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvLink = tvLink;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller places it.
   */
  @NonNull
  public static ActivityOauthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call. The method adds the root itself when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityOauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_oauth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOauthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are fetched in this order: head_view, iv_icon, top, tv_cancel, tv_content, tv_link,
    // tv_message, tv_name. The first null ends the block with id still set to that view's id. If
    // iv_icon and tv_name are both absent, only iv_icon is reported.
    missingId: {
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_link;
      BLTextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires rootView to be a
      // LinearLayout.
      return new ActivityOauthBinding((LinearLayout) rootView, headView, ivIcon, top, tvCancel,
          tvContent, tvLink, tvMessage, tvName);
    }
    // getResourceName turns the int id into "package:type/name", for example
    // "com.prinoren.app:id/tv_link".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
