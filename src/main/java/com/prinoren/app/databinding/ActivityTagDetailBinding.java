/*
 * Binds the activity_tag_detail layout: a ConstraintLayout root with image views, text views,
 * BLTextView buttons, a DslTabLayout and a ViewPager2. inflate builds the tree and calls bind.
 * bind resolves thirteen ids under the root in a fixed order, throws on the first one it cannot
 * find, and otherwise passes the views to the private constructor. Field names do not always
 * mirror id names here. Two ids are camelCase (tabLayout, viewPager), and the field layout_2 is
 * bound from the id layout.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class ActivityTagDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout hot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Holds the BLConstraintLayout found under R.id.layout. In the layout, look for the id layout,
   * not layout_2.
   */
  @NonNull
  public final BLConstraintLayout layout_2;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final BLTextView tvRank;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final BLTextView tvSearch;

  @NonNull
  public final TextView tvTag;

  /**
   * A plain View bound from R.id.view, so only View methods are available without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Argument order must match bind's call exactly. Several parameters share a type (TextView,
   * BLTextView, ImageView), so swapped arguments would still compile and would bind the wrong
   * views. The parameter layout2 is stored in the field layout_2.
   */
  private ActivityTagDetailBinding(@NonNull ConstraintLayout rootView, @NonNull BLLinearLayout hot,
      @NonNull ImageView ivBack, @NonNull ImageView ivBanner, @NonNull ImageView ivIcon,
      @NonNull BLConstraintLayout layout2, @NonNull DslTabLayout tabLayout,
      @NonNull TextView tvMsg, @NonNull BLTextView tvRank, @NonNull TextView tvRead,
      @NonNull BLTextView tvSearch, @NonNull TextView tvTag, @NonNull View view,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.hot = hot;
    this.ivBack = ivBack;
    this.ivBanner = ivBanner;
    this.ivIcon = ivIcon;
    this.layout_2 = layout2;
    this.tabLayout = tabLayout;
    this.tvMsg = tvMsg;
    this.tvRank = tvRank;
    this.tvRead = tvRead;
    this.tvSearch = tvSearch;
    this.tvTag = tvTag;
    this.view = view;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from its layout_ attributes until it is
    // added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind requires. parent
    // is used only for layout params.
    View root = inflater.inflate(R.layout.activity_tag_detail, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the first
    // missing view.
    missingId: {
      id = R.id.hot;
      // The found view is cast to BLLinearLayout. A view of another class under the id hot throws
      // ClassCastException here, not the missing-view exception.
      BLLinearLayout hot = ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The id is layout, the local is layout2 and the field is layout_2. All three refer to the
      // same view.
      id = R.id.layout;
      BLConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      // These camelCase ids, R.id.tabLayout and later R.id.viewPager, are separate constants from
      // any tab_layout or view_pager ids used by other layouts. Renaming one in the layout breaks
      // this lookup.
      id = R.id.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      BLTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_search;
      BLTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after all thirteen lookups succeed.
      return new ActivityTagDetailBinding((ConstraintLayout) rootView, hot, ivBack, ivBanner,
          ivIcon, layout2, tabLayout, tvMsg, tvRank, tvRead, tvSearch, tvTag, view, viewPager);
    }
    // For example, a missing banner image gives a message ending in ":id/iv_banner". The name
    // comes from the id left over from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
