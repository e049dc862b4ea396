/*
 * Binds the merchant screen's LinearLayout root to 23 typed child references: a header, four image
 * views, two linear layouts, a refresh container with a RecyclerView, an empty-state text, a
 * BLTextView and a set of plain text views. Callers either inflate through one of the inflate
 * overloads, both of which route to bind, or pass an existing root straight to bind. bind finds
 * every child in a fixed order and builds the instance only after all lookups succeed. If any
 * lookup fails, it throws a NullPointerException naming that view's resource, so an instance never
 * holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityMerchantBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; the value is always the view that bind cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivAdvanced;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivIdentity;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llSell;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvAd;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvAverageRelease;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Typed as BLTextView rather than TextView, so the layout must declare that exact view class
   * under tv_head, or code using this field breaks.
   */
  @NonNull
  public final BLTextView tvHead;

  @NonNull
  public final TextView tvMargin;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvThirtyOrder;

  @NonNull
  public final TextView tvTotalOrder;

  /**
   * viewOne and viewTwo are typed as plain View, so any view class in the layout satisfies the
   * lookup. Only methods defined on View are available through these fields without a cast.
   */
  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  /**
   * Private, so bind is the only way to build an instance. Most parameters are same-typed
   * TextViews, so swapping two arguments in the call inside bind would still compile but wire the
   * wrong views to the wrong fields; the argument order there must match this parameter list.
   */
  private ActivityMerchantBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull ImageView ivAdvanced, @NonNull ImageView ivEmail, @NonNull ImageView ivIdentity,
      @NonNull ImageView ivPhone, @NonNull LinearLayout llBuy, @NonNull LinearLayout llSell,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvAd, @NonNull View top,
      @NonNull TextView tvAverageRelease, @NonNull TextView tvBuy, @NonNull TextView tvDate,
      @NonNull TextView tvEmpty, @NonNull BLTextView tvHead, @NonNull TextView tvMargin,
      @NonNull TextView tvMerchantName, @NonNull TextView tvPercent, @NonNull TextView tvSell,
      @NonNull TextView tvThirtyOrder, @NonNull TextView tvTotalOrder, @NonNull View viewOne,
      @NonNull View viewTwo) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivAdvanced = ivAdvanced;
    this.ivEmail = ivEmail;
    this.ivIdentity = ivIdentity;
    this.ivPhone = ivPhone;
    this.llBuy = llBuy;
    this.llSell = llSell;
    this.refresh = refresh;
    this.rvAd = rvAd;
    this.top = top;
    this.tvAverageRelease = tvAverageRelease;
    this.tvBuy = tvBuy;
    this.tvDate = tvDate;
    this.tvEmpty = tvEmpty;
    this.tvHead = tvHead;
    this.tvMargin = tvMargin;
    this.tvMerchantName = tvMerchantName;
    this.tvPercent = tvPercent;
    this.tvSell = tvSell;
    this.tvThirtyOrder = tvThirtyOrder;
    this.tvTotalOrder = tvTotalOrder;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which yields a detached root whose own layout attributes are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, even when the caller asked to attach. Attaching is done
    // below with addView, so the root returned by inflate is the layout's root view and bind
    // receives that view.
    View root = inflater.inflate(R.layout.activity_merchant, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent in that case makes this call throw
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break out of the labeled block, it holds the id
    // that could not be found.
    int id;
    // A labeled block used as a single failure exit: every null check breaks to the same code
    // after the block instead of repeating the throw 23 times. Lookups run in the listed order, so
    // when several views are absent only the first one checked is reported. For example, if
    // iv_email and tv_date are both absent, the message names iv_email.
    missingId: {
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_advanced;
      ImageView ivAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvanced == null) {
        break missingId;
      }

      id = R.id.iv_email;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.iv_identity;
      ImageView ivIdentity = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentity == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ll_buy;
      LinearLayout llBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.ll_sell;
      LinearLayout llSell = ViewBindings.findChildViewById(rootView, id);
      if (llSell == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_ad;
      RecyclerView rvAd = ViewBindings.findChildViewById(rootView, id);
      if (rvAd == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_average_release;
      TextView tvAverageRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageRelease == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_head;
      BLTextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_margin;
      TextView tvMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvMargin == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      TextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tv_thirty_order;
      TextView tvThirtyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvThirtyOrder == null) {
        break missingId;
      }

      id = R.id.tv_total_order;
      TextView tvTotalOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOrder == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null views. The cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityMerchantBinding((LinearLayout) rootView, headView, ivAdvanced, ivEmail,
          ivIdentity, ivPhone, llBuy, llSell, refresh, rvAd, top, tvAverageRelease, tvBuy, tvDate,
          tvEmpty, tvHead, tvMargin, tvMerchantName, tvPercent, tvSell, tvThirtyOrder, tvTotalOrder,
          viewOne, viewTwo);
    }
    // Converts the numeric id into its full resource name so that the exception message names the
    // layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
