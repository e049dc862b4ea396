/*
 * Holds typed references to the eight child views of activity_about_us under a LinearLayout root.
 * inflate creates the tree and hands it to bind, and bind also accepts a tree inflated some other
 * way. All fields are final and set once in the private constructor, so bind is the only way to
 * get an instance, and every reference in it is non-null. The instance never searches the tree
 * again, so views swapped in later are not reflected.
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

import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;
import com.prinoren.app.main.custom.AboutUsTextView;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivIncome;

  @NonNull
  public final ImageView ivNews;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvLicense;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final AboutUsTextView tvServiceText;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull ImageView ivChat, @NonNull ImageView ivIncome, @NonNull ImageView ivNews,
      @NonNull View top, @NonNull TextView tvLicense, @NonNull TextView tvService,
      @NonNull AboutUsTextView tvServiceText) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivChat = ivChat;
    this.ivIncome = ivIncome;
    this.ivNews = ivNews;
    this.top = top;
    this.tvLicense = tvLicense;
    this.tvService = tvService;
    this.tvServiceText = tvServiceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached; the
    // caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. If attachToParent is true, addView does the attaching
    // afterwards, which needs a non-null parent or it throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id reported below.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if head_view and
    // iv_chat exist but iv_income does not, id is left as R.id.iv_income and the exception names
    // that id. iv_news and the later views are never searched.
    missingId: {
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_income;
      ImageView ivIncome = ViewBindings.findChildViewById(rootView, id);
      if (ivIncome == null) {
        break missingId;
      }

      id = R.id.iv_news;
      ImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_license;
      TextView tvLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_service_text;
      AboutUsTextView tvServiceText = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceText == null) {
        break missingId;
      }

      // Arguments are positional. ivChat, ivIncome and ivNews share a type, so swapping any two
      // would compile but wire the wrong views.
      return new ActivityAboutUsBinding((LinearLayout) rootView, headView, ivChat, ivIncome,
          ivNews, top, tvLicense, tvService, tvServiceText);
    }
    // The message carries the resource name rather than the raw integer, so the absent view can be
    // traced back to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
