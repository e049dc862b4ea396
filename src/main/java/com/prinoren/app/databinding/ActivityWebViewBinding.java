/*
 * Binds the activity_web_view layout, a ConstraintLayout root plus eight required children that
 * include a WebView and a ProgressBar. Callers inflate through either overload or call bind on a
 * root they already have. bind checks each ID in field order, reports the first missing one by its
 * resource name, and only then builds the instance, so no field is left null.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.prinoren.app.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A BLLinearLayout from the background library. The XML tag must be that class or a subclass of
   * it, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final BLLinearLayout dotLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDot;

  /**
   * Nothing here links progressBar to webView, so any progress updates have to be wired up by the
   * caller.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only caller and every argument has been checked first. The parameter
   * order must match the argument order in bind's return statement.
   */
  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLLinearLayout dotLayout, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull ImageView ivDot, @NonNull ProgressBar progressBar, @NonNull View top,
      @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.dotLayout = dotLayout;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivDot = ivDot;
    this.progressBar = progressBar;
    this.top = top;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, reaches bind. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported below.
    int id;
    // Because id is overwritten before every lookup, a break leaves it holding the ID that failed.
    // With dot_layout checked first, a layout missing both dot_layout and web_view reports only
    // dot_layout.
    missingId: {
      id = R.id.dot_layout;
      BLLinearLayout dotLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityWebViewBinding((ConstraintLayout) rootView, dotLayout, ivBack, ivClose,
          ivDot, progressBar, top, tvTitle, webView);
    }
    // getResourceName turns the failing ID into a readable name such as
    // com.prinoren.app:id/progress_bar, and the NullPointerException means no incomplete binding
    // is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
