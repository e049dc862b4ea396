/*
 * Maps the fragment_contract_rebate layout, rooted at a ScrollView, onto twenty typed fields.
 * inflate builds the tree and passes its root to bind. bind resolves nineteen children by id in
 * alphabetical order of their ids and sets scrollView from the root itself, then builds the holder
 * in one constructor call. If any lookup returns null, bind fails with a NullPointerException
 * naming that id, so a half-filled holder is never returned.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;

public final class FragmentContractRebateBinding implements ViewBinding {
  /**
   * rootView and scrollView end up as the same ScrollView object; getRoot returns it through this
   * private field.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BLLinearLayout content;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final BLConstraintLayout rebateTop;

  /**
   * Typed as SmartRefreshLayout, so its refresh API is reachable from this field without casting.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final RecyclerView rvRebate;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final BLTextView tvInvite;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRebate;

  @NonNull
  public final TextView tvRecommendId;

  @NonNull
  public final TextView tvRecommendLink;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final BLTextView tvRule;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalRate;

  @NonNull
  public final TextView tvUserId;

  /**
   * The constructor only stores references and does no checks. Because it is private, bind is its
   * only caller and does all the validation.
   */
  private FragmentContractRebateBinding(@NonNull ScrollView rootView,
      @NonNull BLLinearLayout content, @NonNull ImageView ivTop,
      @NonNull BLConstraintLayout rebateTop, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvDetail, @NonNull RecyclerView rvRebate,
      @NonNull ScrollView scrollView, @NonNull TextView tvChange, @NonNull TextView tvEmpty,
      @NonNull BLTextView tvInvite, @NonNull TextView tvLeft, @NonNull TextView tvRebate,
      @NonNull TextView tvRecommendId, @NonNull TextView tvRecommendLink,
      @NonNull TextView tvRight, @NonNull BLTextView tvRule, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalRate, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.content = content;
    this.ivTop = ivTop;
    this.rebateTop = rebateTop;
    this.refresh = refresh;
    this.rvDetail = rvDetail;
    this.rvRebate = rvRebate;
    this.scrollView = scrollView;
    this.tvChange = tvChange;
    this.tvEmpty = tvEmpty;
    this.tvInvite = tvInvite;
    this.tvLeft = tvLeft;
    this.tvRebate = tvRebate;
    this.tvRecommendId = tvRecommendId;
    this.tvRecommendLink = tvRecommendLink;
    this.tvRight = tvRight;
    this.tvRule = tvRule;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvTotalRate = tvTotalRate;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractRebateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same contract as the one-argument overload, but with a parent the root takes its layout
   * parameters from it. attachToParent true requires a non-null parent, since addView is called on
   * it.
   */
  @NonNull
  public static FragmentContractRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contract_rebate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractRebateBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so when any of the nineteen lookups fails, the code
    // after this block knows which one. If rv_rebate is missing, the five lookups before it
    // succeed and the break leaves id = R.id.rv_rebate.
    missingId: {
      id = R.id.content;
      BLLinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rebate_top;
      // findChildViewById returns its result typed by the assignment target. A view of another
      // class at rebate_top therefore fails here with ClassCastException rather than with the
      // missing-view message.
      BLConstraintLayout rebateTop = ViewBindings.findChildViewById(rootView, id);
      if (rebateTop == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_detail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.rv_rebate;
      RecyclerView rvRebate = ViewBindings.findChildViewById(rootView, id);
      if (rvRebate == null) {
        break missingId;
      }

      // There is no lookup here: the scroll view is the root itself, so this cast cannot yield
      // null and id is left unchanged. A root of another type throws ClassCastException.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      BLTextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_rebate;
      TextView tvRebate = ViewBindings.findChildViewById(rootView, id);
      if (tvRebate == null) {
        break missingId;
      }

      id = R.id.tv_recommend_id;
      TextView tvRecommendId = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendId == null) {
        break missingId;
      }

      id = R.id.tv_recommend_link;
      TextView tvRecommendLink = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendLink == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      BLTextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_rate;
      TextView tvTotalRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRate == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the same object fills both the first
      // argument and the scrollView argument.
      return new FragmentContractRebateBinding((ScrollView) rootView, content, ivTop, rebateTop,
          refresh, rvDetail, rvRebate, scrollView, tvChange, tvEmpty, tvInvite, tvLeft, tvRebate,
          tvRecommendId, tvRecommendLink, tvRight, tvRule, tvTip, tvTitle, tvTotalRate, tvUserId);
    }
    // Reached only through a break. The resource name of the failed id, in package:type/entry
    // form, is appended to a fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
