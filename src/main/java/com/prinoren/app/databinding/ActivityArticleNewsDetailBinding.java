/*
 * Binds the article detail layout to eight typed view fields under a ConstraintLayout root,
 * including a WebView and a RecyclerView. Either inflate method inflates the layout and hands the
 * result to bind; a caller may also call bind directly with an existing view. bind resolves the
 * ids in a fixed order and returns an instance only when all eight views are found, so no field is
 * ever null. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityArticleNewsDetailBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the passed view to ConstraintLayout, so a
   * root of another class fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final WebView webView;

  private ActivityArticleNewsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadView headView, @NonNull RecyclerView rvTag, @NonNull View top,
      @NonNull TextView tvAuthor, @NonNull TextView tvCaption, @NonNull TextView tvShare,
      @NonNull TextView tvTip, @NonNull WebView webView) {
    this.rootView = rootView;
    this.headView = headView;
    this.rvTag = rvTag;
    this.top = top;
    this.tvAuthor = tvAuthor;
    this.tvCaption = tvCaption;
    this.tvShare = tvShare;
    this.tvTip = tvTip;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so no container LayoutParams are applied; the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, since attach is always false here; the optional
    // addView below does the attaching, so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_article_news_detail, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which then needs a non-null parent or addView
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleNewsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // The lookup order fixes which id is reported: with both tv_tip and web_view missing, six
      // lookups succeed, the block exits at tv_tip, and web_view is never looked up.
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The result is assigned to a WebView variable, so a view of another class under this id
      // throws a ClassCastException rather than taking the missing-view path.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null.
      return new ActivityArticleNewsDetailBinding((ConstraintLayout) rootView, headView, rvTag, top,
          tvAuthor, tvCaption, tvShare, tvTip, webView);
    }
    // Turns the id left by the failed lookup into its package:id/name form, for example
    // com.prinoren.app:id/web_view, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
