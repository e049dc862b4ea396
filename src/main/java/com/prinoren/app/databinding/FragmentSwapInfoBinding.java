/*
 * Wraps the fragment_swap_info layout, a LinearLayout root with two RecyclerViews and three
 * TextViews, in one object with a typed field per view. Both inflate overloads build the view tree
 * and pass its root to bind. bind resolves every child by id before it calls the constructor, so a
 * caller receives either a fully populated binding or a NullPointerException that names the absent
 * view.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;

public final class FragmentSwapInfoBinding implements ViewBinding {
  /**
   * Stays private and is reached only through getRoot; it is the same object that bind received,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAboutContent;

  @NonNull
  public final TextView tvView;

  private FragmentSwapInfoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvInfo,
      @NonNull RecyclerView rvMedia, @NonNull TextView tvAbout,
      @NonNull TextView tvAboutContent, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.rvInfo = rvInfo;
    this.rvMedia = rvMedia;
    this.tvAbout = tvAbout;
    this.tvAboutContent = tvAboutContent;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwapInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied to the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwapInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params without attaching the view.
    // Attaching is done by hand below, so a true attachToParent with a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_swap_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwapInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      // At this break, id still holds R.id.rv_info, so the message below names this view.
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.rv_media;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_about_content;
      TextView tvAboutContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutContent == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root that is not a LinearLayout
      // gives a ClassCastException rather than the missing-view error.
      return new FragmentSwapInfoBinding((LinearLayout) rootView, rvInfo, rvMedia, tvAbout,
          tvAboutContent, tvView);
    }
    // Turns the id of the first failed lookup into its full name, e.g.
    // "com.prinoren.app:id/rv_media".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
