/*
 * Exposes the views of the fragment_swap_analysis layout (charts, marker views and text fields) as
 * typed, non-null fields. The two inflate methods build the view tree and pass its root to bind.
 * bind finds each required child by id in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. Otherwise it hands every view to the private constructor.
 * The root itself is cast to ConstraintLayout and returned by getRoot; no child lookup is made for
 * it.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;
import com.prinoren.app.R;
import com.prinoren.app.customView.LineChartInScroll;

/**
 * fragment_swap_analysis
 */
public final class FragmentSwapAnalysisBinding implements ViewBinding {
  /**
   * Stored from the view passed to bind after a cast, not from a lookup, so getRoot returns it
   * without any search.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is set only after bind found a view with the matching id,
   * so none is null once construction finishes.
   */
  @NonNull
  public final BLView addCountDot;

  @NonNull
  public final BLView addView;

  /**
   * The view at address_chart must be a LineChartInScroll or a subclass of it; any other class
   * makes the lookup's assignment fail with ClassCastException.
   */
  @NonNull
  public final LineChartInScroll addressChart;

  @NonNull
  public final BLConstraintLayout assetLayout;

  @NonNull
  public final BLView buyAddressDot;

  /**
   * The same type rule applies here: the view at flow_chart must be a PieChart or a subclass.
   */
  @NonNull
  public final PieChart flowChart;

  @NonNull
  public final LineChartInScroll poolChart;

  @NonNull
  public final BLView removeView;

  @NonNull
  public final BLView sellAddressDot;

  @NonNull
  public final BLView sellCountDot;

  /**
   * The TextView fields accept any subclass of TextView found at their ids, so the layout may use
   * a derived text view there without changing this class.
   */
  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddCount;

  @NonNull
  public final TextView tvAddressCount;

  @NonNull
  public final TextView tvBuyAddressCount;

  @NonNull
  public final TextView tvBuyProportion;

  @NonNull
  public final TextView tvFlow;

  @NonNull
  public final TextView tvFlowAnalysis;

  @NonNull
  public final TextView tvLarge;

  @NonNull
  public final TextView tvLargeBuyProportion;

  @NonNull
  public final TextView tvLargeFlow;

  @NonNull
  public final TextView tvLargeSellProportion;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvMiddleBuyProportion;

  @NonNull
  public final TextView tvMiddleFlow;

  @NonNull
  public final TextView tvMiddleSellProportion;

  @NonNull
  public final TextView tvPoolAnalysis;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvRemoveCount;

  @NonNull
  public final TextView tvSellAddressCount;

  @NonNull
  public final TextView tvSellProportion;

  @NonNull
  public final TextView tvSmall;

  @NonNull
  public final TextView tvSmallBuyProportion;

  @NonNull
  public final TextView tvSmallFlow;

  @NonNull
  public final TextView tvSmallSellProportion;

  @NonNull
  public final TextView tvType;

  /**
   * Arguments arrive in the order bind looks them up; the constructor only stores them and adds no
   * checks.
   */
  private FragmentSwapAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLView addCountDot, @NonNull BLView addView, @NonNull LineChartInScroll addressChart,
      @NonNull BLConstraintLayout assetLayout, @NonNull BLView buyAddressDot,
      @NonNull PieChart flowChart, @NonNull LineChartInScroll poolChart,
      @NonNull BLView removeView, @NonNull BLView sellAddressDot, @NonNull BLView sellCountDot,
      @NonNull TextView tvAdd, @NonNull TextView tvAddCount, @NonNull TextView tvAddressCount,
      @NonNull TextView tvBuyAddressCount, @NonNull TextView tvBuyProportion,
      @NonNull TextView tvFlow, @NonNull TextView tvFlowAnalysis, @NonNull TextView tvLarge,
      @NonNull TextView tvLargeBuyProportion, @NonNull TextView tvLargeFlow,
      @NonNull TextView tvLargeSellProportion, @NonNull TextView tvMiddle,
      @NonNull TextView tvMiddleBuyProportion, @NonNull TextView tvMiddleFlow,
      @NonNull TextView tvMiddleSellProportion, @NonNull TextView tvPoolAnalysis,
      @NonNull TextView tvRemove, @NonNull TextView tvRemoveCount,
      @NonNull TextView tvSellAddressCount, @NonNull TextView tvSellProportion,
      @NonNull TextView tvSmall, @NonNull TextView tvSmallBuyProportion,
      @NonNull TextView tvSmallFlow, @NonNull TextView tvSmallSellProportion,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.addCountDot = addCountDot;
    this.addView = addView;
    this.addressChart = addressChart;
    this.assetLayout = assetLayout;
    this.buyAddressDot = buyAddressDot;
    this.flowChart = flowChart;
    this.poolChart = poolChart;
    this.removeView = removeView;
    this.sellAddressDot = sellAddressDot;
    this.sellCountDot = sellCountDot;
    this.tvAdd = tvAdd;
    this.tvAddCount = tvAddCount;
    this.tvAddressCount = tvAddressCount;
    this.tvBuyAddressCount = tvBuyAddressCount;
    this.tvBuyProportion = tvBuyProportion;
    this.tvFlow = tvFlow;
    this.tvFlowAnalysis = tvFlowAnalysis;
    this.tvLarge = tvLarge;
    this.tvLargeBuyProportion = tvLargeBuyProportion;
    this.tvLargeFlow = tvLargeFlow;
    this.tvLargeSellProportion = tvLargeSellProportion;
    this.tvMiddle = tvMiddle;
    this.tvMiddleBuyProportion = tvMiddleBuyProportion;
    this.tvMiddleFlow = tvMiddleFlow;
    this.tvMiddleSellProportion = tvMiddleSellProportion;
    this.tvPoolAnalysis = tvPoolAnalysis;
    this.tvRemove = tvRemove;
    this.tvRemoveCount = tvRemoveCount;
    this.tvSellAddressCount = tvSellAddressCount;
    this.tvSellProportion = tvSellProportion;
    this.tvSmall = tvSmall;
    this.tvSmallBuyProportion = tvSmallBuyProportion;
    this.tvSmallFlow = tvSmallFlow;
    this.tvSmallSellProportion = tvSmallSellProportion;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container: the root gets no layout params from a parent and stays detached
   * until the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentSwapAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwapAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. Attaching is done by hand below so bind still receives that root.
    View root = inflater.inflate(R.layout.fragment_swap_analysis, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind runs, so if bind throws, the inflated layout has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSwapAnalysisBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id of the view that was missing.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and a full pass returns
    // from inside, so the statements after the block run only on failure.
    missingId: {
      id = R.id.add_count_dot;
      // findChildViewById infers its return type from the target variable, so a view found under
      // this id but of an unrelated class throws ClassCastException, not the missing-view error.
      BLView addCountDot = ViewBindings.findChildViewById(rootView, id);
      if (addCountDot == null) {
        break missingId;
      }

      id = R.id.add_view;
      BLView addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.address_chart;
      LineChartInScroll addressChart = ViewBindings.findChildViewById(rootView, id);
      if (addressChart == null) {
        break missingId;
      }

      id = R.id.asset_layout;
      BLConstraintLayout assetLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetLayout == null) {
        break missingId;
      }

      id = R.id.buy_address_dot;
      BLView buyAddressDot = ViewBindings.findChildViewById(rootView, id);
      if (buyAddressDot == null) {
        break missingId;
      }

      id = R.id.flow_chart;
      PieChart flowChart = ViewBindings.findChildViewById(rootView, id);
      if (flowChart == null) {
        break missingId;
      }

      id = R.id.pool_chart;
      LineChartInScroll poolChart = ViewBindings.findChildViewById(rootView, id);
      if (poolChart == null) {
        break missingId;
      }

      id = R.id.remove_view;
      BLView removeView = ViewBindings.findChildViewById(rootView, id);
      if (removeView == null) {
        break missingId;
      }

      id = R.id.sell_address_dot;
      BLView sellAddressDot = ViewBindings.findChildViewById(rootView, id);
      if (sellAddressDot == null) {
        break missingId;
      }

      id = R.id.sell_count_dot;
      BLView sellCountDot = ViewBindings.findChildViewById(rootView, id);
      if (sellCountDot == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_add_count;
      TextView tvAddCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCount == null) {
        break missingId;
      }

      id = R.id.tv_address_count;
      TextView tvAddressCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressCount == null) {
        break missingId;
      }

      id = R.id.tv_buy_address_count;
      TextView tvBuyAddressCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAddressCount == null) {
        break missingId;
      }

      id = R.id.tv_buy_proportion;
      TextView tvBuyProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyProportion == null) {
        break missingId;
      }

      id = R.id.tv_flow;
      TextView tvFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvFlow == null) {
        break missingId;
      }

      id = R.id.tv_flow_analysis;
      TextView tvFlowAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_large;
      TextView tvLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvLarge == null) {
        break missingId;
      }

      id = R.id.tv_large_buy_proportion;
      TextView tvLargeBuyProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvLargeBuyProportion == null) {
        break missingId;
      }

      id = R.id.tv_large_flow;
      TextView tvLargeFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvLargeFlow == null) {
        break missingId;
      }

      id = R.id.tv_large_sell_proportion;
      TextView tvLargeSellProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvLargeSellProportion == null) {
        break missingId;
      }

      id = R.id.tv_middle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tv_middle_buy_proportion;
      TextView tvMiddleBuyProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleBuyProportion == null) {
        break missingId;
      }

      id = R.id.tv_middle_flow;
      TextView tvMiddleFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleFlow == null) {
        break missingId;
      }

      id = R.id.tv_middle_sell_proportion;
      TextView tvMiddleSellProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleSellProportion == null) {
        break missingId;
      }

      id = R.id.tv_pool_analysis;
      TextView tvPoolAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_remove_count;
      TextView tvRemoveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveCount == null) {
        break missingId;
      }

      id = R.id.tv_sell_address_count;
      TextView tvSellAddressCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSellAddressCount == null) {
        break missingId;
      }

      id = R.id.tv_sell_proportion;
      TextView tvSellProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvSellProportion == null) {
        break missingId;
      }

      id = R.id.tv_small;
      TextView tvSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvSmall == null) {
        break missingId;
      }

      id = R.id.tv_small_buy_proportion;
      TextView tvSmallBuyProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallBuyProportion == null) {
        break missingId;
      }

      id = R.id.tv_small_flow;
      TextView tvSmallFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallFlow == null) {
        break missingId;
      }

      id = R.id.tv_small_sell_proportion;
      TextView tvSmallSellProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallSellProportion == null) {
        break missingId;
      }

      // Last lookup. The order of these checks decides which id is reported when several views are
      // absent. For example, with both tv_small and tv_type gone, only tv_small appears in the
      // message.
      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a layout that is missing a view and
      // also has another root type reports the missing view first. With every view present, a
      // non-ConstraintLayout root throws ClassCastException here.
      return new FragmentSwapAnalysisBinding((ConstraintLayout) rootView, addCountDot, addView,
          addressChart, assetLayout, buyAddressDot, flowChart, poolChart, removeView,
          sellAddressDot, sellCountDot, tvAdd, tvAddCount, tvAddressCount, tvBuyAddressCount,
          tvBuyProportion, tvFlow, tvFlowAnalysis, tvLarge, tvLargeBuyProportion, tvLargeFlow,
          tvLargeSellProportion, tvMiddle, tvMiddleBuyProportion, tvMiddleFlow,
          tvMiddleSellProportion, tvPoolAnalysis, tvRemove, tvRemoveCount, tvSellAddressCount,
          tvSellProportion, tvSmall, tvSmallBuyProportion, tvSmallFlow, tvSmallSellProportion,
          tvType);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. For example,
    // if pool_chart is missing, the NullPointerException message ends in :id/pool_chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
