/*
 * Gives typed access to the nine child views that bind requires in the activity_financial_record
 * layout. inflate turns the layout into a view tree and forwards its root to bind. bind finds each
 * view by id in a set order, builds the binding through the private constructor, and throws as
 * soon as one id is absent. The root view must be a LinearLayout, which getRoot hands back.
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

import com.angcyo.tablayout.DslTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityFinancialRecordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which keeps the LinearLayout type instead of the View required
   * by ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final DslTabLayout tabLayout;

  /**
   * Declared as plain View, so any view class under R.id.top is accepted. Typed fields such as
   * tabLayout throw ClassCastException in bind if the view found has another class.
   */
  @NonNull
  public final View top;

  @NonNull
  public final TextView tvDeal;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvRedeem;

  private ActivityFinancialRecordBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView headView, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvRecord, @NonNull DslTabLayout tabLayout, @NonNull View top,
      @NonNull TextView tvDeal, @NonNull TextView tvEmpty, @NonNull TextView tvIncome,
      @NonNull TextView tvRedeem) {
    this.rootView = rootView;
    this.headView = headView;
    this.refresh = refresh;
    this.rvRecord = rvRecord;
    this.tabLayout = tabLayout;
    this.top = top;
    this.tvDeal = tvDeal;
    this.tvEmpty = tvEmpty;
    this.tvIncome = tvIncome;
    this.tvRedeem = tvRedeem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no container supplies layout parameters and the result
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityFinancialRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinancialRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root rather than the
    // parent, which is what bind needs; attaching, if asked, is done by the next step.
    View root = inflater.inflate(R.layout.activity_financial_record, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinancialRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // Each failed check leaves the labelled block early, reaching the throw with id set to the
    // view that was missing.
    missingId: {
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_deal;
      TextView tvDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvDeal == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_redeem;
      TextView tvRedeem = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeem == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter order. Several are TextView, so a
      // swap would compile and quietly cross fields such as tvDeal and tvRedeem.
      return new ActivityFinancialRecordBinding((LinearLayout) rootView, headView, refresh, rvRecord,
          tabLayout, top, tvDeal, tvEmpty, tvIncome, tvRedeem);
    }
    // If only tv_redeem is missing, all eight earlier lookups succeed, id is R.id.tv_redeem, and
    // its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
