/*
 * Binds the news detail layout's LinearLayout root to its header, top view, title, time and
 * content text views. Both inflate overloads finish in bind, which searches for each child in a
 * fixed order and returns a fully populated instance. If a child is missing, bind throws a
 * NullPointerException naming that view's resource instead of returning a partial binding.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

/**
 * 新闻/快讯详情
 */
public final class ActivityNewsLetterDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final View top;

  /**
   * Field names are camelCase in every case, but the backing ids are not: tvContent and tvTime
   * keep camelCase ids while tvNewsTitle reads tv_news_title, so renaming an id in the layout must
   * follow its own spelling.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind is the only caller, and its argument order must match this parameter list
   * because the three TextView parameters would accept each other silently.
   */
  private ActivityNewsLetterDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView headView, @NonNull View top, @NonNull TextView tvContent,
      @NonNull TextView tvNewsTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.headView = headView;
    this.top = top;
    this.tvContent = tvContent;
    this.tvNewsTitle = tvNewsTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsLetterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsLetterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so that the returned root is the layout's own root;
    // attaching, if requested, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_news_letter_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsLetterDetailBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here with id still set to the view just searched. For example, if
    // tvContent resolves but tv_news_title does not, the exception names tv_news_title and tvTime
    // is never looked up.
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

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast assumes the root is a LinearLayout
      // and throws ClassCastException otherwise.
      return new ActivityNewsLetterDetailBinding((LinearLayout) rootView, headView, top, tvContent,
          tvNewsTitle, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
