/*
 * Maps the popup_news_share layout onto a plain ConstraintLayout root and twelve required
 * children: a BLLinearLayout, a BLImageView, three ImageViews, a RecyclerView, a ScrollView and
 * five TextViews. Creation runs inflate, then bind, then the private constructor. bind searches
 * the ids in field order and throws on the first gap, so no field can hold null once a binding
 * exists. The cast in bind and the return type of getRoot both rely on the root being a
 * ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.prinoren.app.R;

public final class PopupNewsShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout bottom;

  @NonNull
  public final BLImageView ivCode;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEasy;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private PopupNewsShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLLinearLayout bottom, @NonNull BLImageView ivCode, @NonNull ImageView ivIcon,
      @NonNull ImageView ivLogo, @NonNull ImageView ivTitle, @NonNull RecyclerView rvShare,
      @NonNull ScrollView scrollView, @NonNull TextView tvCancel, @NonNull TextView tvContent,
      @NonNull TextView tvEasy, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivCode = ivCode;
    this.ivIcon = ivIcon;
    this.ivLogo = ivLogo;
    this.ivTitle = ivTitle;
    this.rvShare = rvShare;
    this.scrollView = scrollView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvEasy = tvEasy;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNewsShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNewsShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params at this step. The root joins
    // parent solely through addView, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.popup_news_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNewsShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, with its id still in 'id'.
    int id;
    missingId: {
      // Twelve lookups follow in field order. If, say, bottom and tv_time are both missing, the
      // checks stop at bottom and only bottom is named in the error.
      id = R.id.bottom;
      BLLinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.iv_code;
      // The view under iv_code must be a BLImageView; a plain ImageView there throws
      // ClassCastException on this assignment, not the missing-id error.
      BLImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rv_share;
      RecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
      if (rvShare == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_easy;
      TextView tvEasy = ViewBindings.findChildViewById(rootView, id);
      if (tvEasy == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All twelve children are non-null here. The only remaining failure is the cast, which needs
      // the inflated root to be a ConstraintLayout or a subclass.
      return new PopupNewsShareBinding((ConstraintLayout) rootView, bottom, ivCode, ivIcon, ivLogo,
          ivTitle, rvShare, scrollView, tvCancel, tvContent, tvEasy, tvTime, tvTitle);
    }
    // For example, if the first eight lookups succeed and tv_content is absent, id is
    // R.id.tv_content, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
