/*
 * Gives typed access to the activity_banner_web layout, whose LinearLayout root holds a HeadView,
 * a top View and a WebView. Both inflate overloads end in bind, which resolves the three children
 * in order and builds the binding only if all are present, otherwise throwing a
 * NullPointerException with the absent id.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityBannerWebBinding implements ViewBinding {
  /**
   * getRoot and the cast in bind both use LinearLayout, so a root of another class fails that
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final View top;

  @NonNull
  public final WebView webView;

  private ActivityBannerWebBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull View top, @NonNull WebView webView) {
    this.rootView = rootView;
    this.headView = headView;
    this.top = top;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, not the parent; with
    // attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_banner_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannerWebBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityBannerWebBinding((LinearLayout) rootView, headView, top, webView);
    }
    // If head_view and top are found but web_view is not, id is R.id.web_view here and the message
    // ends in id/web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
