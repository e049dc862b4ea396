/*
 * Binds the gift-background layout, whose root is a LinearLayout, to four typed child views.
 * inflate builds the tree and hands its root to bind. bind looks up each child in turn and either
 * builds the binding or throws for the first id it cannot find.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * A view binding for the `activity_gift_background.xml` layout.
 */
public final class ActivityGiftBackgroundBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout, and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final View top;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final BannerViewPager viewPager;

  /**
   * Only bind calls this constructor, after confirming that all four children exist.
   */
  private ActivityGiftBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView headView, @NonNull View top, @NonNull BLTextView tvConfirm,
      @NonNull BannerViewPager viewPager) {
    this.rootView = rootView;
    this.headView = headView;
    this.top = top;
    this.tvConfirm = tvConfirm;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, not by the inflater, so root is always the layout's own
    // LinearLayout, which bind then casts.
    View root = inflater.inflate(R.layout.activity_gift_background, parent, false);
    // This needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftBackgroundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // head_view is checked first. A missing view ends the search, so later ids are not checked
      // and only this one is named.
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

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view_pager;
      BannerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout. This is reached only
      // once all four lookups have succeeded.
      return new ActivityGiftBackgroundBinding((LinearLayout) rootView, headView, top, tvConfirm,
          viewPager);
    }
    // Turns the numeric id left in id into its resource name, so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
