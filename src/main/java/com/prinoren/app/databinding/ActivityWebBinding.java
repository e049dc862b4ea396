/*
 * Binds the views of the activity_web layout, a LinearLayout root holding a WebView among eight
 * other child views, to typed final fields. Both inflate overloads end in bind, which finds each
 * child id in order and calls the private constructor only once all nine are found. The first id
 * that is absent is turned into its resource name and thrown as a NullPointerException, so no
 * partly filled binding ever exists.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHelpCenter;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoticeType;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final WebView webView;

  /**
   * Private, so every instance comes from bind with all nine views already checked non-null.
   */
  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull ImageView ivLogo, @NonNull View top, @NonNull TextView tvDate,
      @NonNull TextView tvHelpCenter, @NonNull TextView tvName, @NonNull TextView tvNoticeType,
      @NonNull TextView tvText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivLogo = ivLogo;
    this.top = top;
    this.tvDate = tvDate;
    this.tvHelpCenter = tvHelpCenter;
    this.tvName = tvName;
    this.tvNoticeType = tvNoticeType;
    this.tvText = tvText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and false, so the root is neither attached nor
    // given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks to the throw with id still set; for example, a layout lacking tv_date
    // but holding the three views before it reports tv_date.
    missingId: {
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_help_center;
      TextView tvHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpCenter == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notice_type;
      TextView tvNoticeType = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeType == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type fails here with ClassCastException
      // after all lookups passed.
      return new ActivityWebBinding((LinearLayout) rootView, headView, ivLogo, top, tvDate,
          tvHelpCenter, tvName, tvNoticeType, tvText, webView);
    }
    // Resolves the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
