/*
 * Gives typed access to 21 child views of the activity_current_position layout under a
 * LinearLayout root: a HeadView, four ImageViews, a DslTabLayout, a top view, thirteen TextViews
 * and a ViewPager2. inflate creates the tree and bind resolves each child by id in a fixed order.
 * bind calls the private constructor only after all 21 lookups succeed, so each public field is
 * non-null once an instance exists. The first absent id stops binding with a NullPointerException
 * that names it. The object holds no state other than these references and the root returned by
 * getRoot.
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
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityCurrentPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivIncome;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvEndText;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIncomeRate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPositionText;

  @NonNull
  public final TextView tvQuick;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartText;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The 21 views are passed by position, and thirteen of them are TextViews. Swapping two of those
   * arguments would still compile but attach the wrong view to a field. The call in bind must keep
   * exactly this parameter order.
   */
  private ActivityCurrentPositionBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView headView, @NonNull ImageView ivCoin, @NonNull ImageView ivIncome,
      @NonNull ImageView ivNext, @NonNull ImageView ivShare, @NonNull DslTabLayout tabLayout,
      @NonNull View top, @NonNull TextView tvEnd, @NonNull TextView tvEndText,
      @NonNull TextView tvIncome, @NonNull TextView tvIncomeRate, @NonNull TextView tvName,
      @NonNull TextView tvOther, @NonNull TextView tvPosition, @NonNull TextView tvPositionText,
      @NonNull TextView tvQuick, @NonNull TextView tvStart, @NonNull TextView tvStartText,
      @NonNull TextView tvType, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivCoin = ivCoin;
    this.ivIncome = ivIncome;
    this.ivNext = ivNext;
    this.ivShare = ivShare;
    this.tabLayout = tabLayout;
    this.top = top;
    this.tvEnd = tvEnd;
    this.tvEndText = tvEndText;
    this.tvIncome = tvIncome;
    this.tvIncomeRate = tvIncomeRate;
    this.tvName = tvName;
    this.tvOther = tvOther;
    this.tvPosition = tvPosition;
    this.tvPositionText = tvPositionText;
    this.tvQuick = tvQuick;
    this.tvStart = tvStart;
    this.tvStartText = tvStartText;
    this.tvType = tvType;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrentPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into LayoutParams, and the
    // caller is left to attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrentPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, but attach stays false so this call returns
    // the layout root; the separate addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_current_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrentPositionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The lookups follow the field order, which is alphabetical by id. When several views are
    // missing, only the first in this order is reported: a layout lacking both tv_end and
    // view_pager gives a message that names tv_end.
    missingId: {
      id = R.id.head_view;
      // findChildViewById returns a generic type. A view that has this id but is not a HeadView
      // fails with ClassCastException at this assignment, not through the missing-id path.
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_income;
      ImageView ivIncome = ViewBindings.findChildViewById(rootView, id);
      if (ivIncome == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top;
      // top is declared as a plain View, so a widget of any type with this id satisfies the
      // lookup. The other lookups need their declared type.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_end_text;
      TextView tvEndText = ViewBindings.findChildViewById(rootView, id);
      if (tvEndText == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_income_rate;
      TextView tvIncomeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeRate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_position_text;
      TextView tvPositionText = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionText == null) {
        break missingId;
      }

      id = R.id.tv_quick;
      TextView tvQuick = ViewBindings.findChildViewById(rootView, id);
      if (tvQuick == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_start_text;
      TextView tvStartText = ViewBindings.findChildViewById(rootView, id);
      if (tvStartText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This argument order must match the constructor's parameter list, from headView first to
      // viewPager last. The cast requires a LinearLayout root, or ClassCastException is thrown.
      return new ActivityCurrentPositionBinding((LinearLayout) rootView, headView, ivCoin, ivIncome,
          ivNext, ivShare, tabLayout, top, tvEnd, tvEndText, tvIncome, tvIncomeRate, tvName,
          tvOther, tvPosition, tvPositionText, tvQuick, tvStart, tvStartText, tvType, viewPager);
    }
    // id is assigned before each lookup, so here it still names the child that came back null.
    // getResourceName expands it to package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
