/*
 * Collects the views of the fragment_k_line_data layout under a ConstraintLayout root: a
 * KLineChartView, an ImageView, two RecyclerViews, a ScrollView, a DslTabLayout, a ViewPager2, two
 * BLTextViews and nine plain TextViews. inflate turns the layout into a view tree and hands its
 * root to bind, which looks up the eighteen children one by one in the order the fields are
 * declared and builds the binding only when all are present. Any missing child ends the lookups at
 * once and surfaces as a NullPointerException naming that child's id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.github.fujianlian.klinechart.KLineChartView;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

/**
 * An instance keeps no state beyond these final references and runs no code after construction.
 */
public final class FragmentKLineDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KLineChartView chartView;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final RecyclerView rvPlate;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final DslTabLayout tabLayout;

  /**
   * tvBuy and tvSell are typed BLTextView rather than TextView, so the views found for their ids
   * must be of that type or the assignment in bind fails; the nine other labels only need to be
   * TextViews.
   */
  @NonNull
  public final BLTextView tvBuy;

  @NonNull
  public final TextView tvConvert;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvHighText;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvLowText;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final BLTextView tvSell;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvVolumeText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The argument order mirrors the field order and the lookup order in bind; since several
   * adjacent parameters share the type TextView, swapping two of them would still compile and
   * silently mislabel views.
   */
  private FragmentKLineDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull KLineChartView chartView, @NonNull ImageView ivFull, @NonNull RecyclerView rvPlate,
      @NonNull RecyclerView rvTab, @NonNull ScrollView scrollView,
      @NonNull DslTabLayout tabLayout, @NonNull BLTextView tvBuy, @NonNull TextView tvConvert,
      @NonNull TextView tvHigh, @NonNull TextView tvHighText, @NonNull TextView tvLow,
      @NonNull TextView tvLowText, @NonNull TextView tvPrice, @NonNull TextView tvRate,
      @NonNull BLTextView tvSell, @NonNull TextView tvVolume, @NonNull TextView tvVolumeText,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.ivFull = ivFull;
    this.rvPlate = rvPlate;
    this.rvTab = rvTab;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.tvBuy = tvBuy;
    this.tvConvert = tvConvert;
    this.tvHigh = tvHigh;
    this.tvHighText = tvHighText;
    this.tvLow = tvLow;
    this.tvLowText = tvLowText;
    this.tvPrice = tvPrice;
    this.tvRate = tvRate;
    this.tvSell = tvSell;
    this.tvVolume = tvVolume;
    this.tvVolumeText = tvVolumeText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKLineDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root without layout parameters from a container,
    // unlike the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKLineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_k_line_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKLineDataBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Each step sets id before searching, so at a break it names the child that failed; for
    // example, if tv_high_text is absent, chart_view through tv_high have already been found, the
    // eight later lookups from tv_low on are skipped, and the message names tv_high_text.
    missingId: {
      id = R.id.chart_view;
      KLineChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.iv_full;
      ImageView ivFull = ViewBindings.findChildViewById(rootView, id);
      if (ivFull == null) {
        break missingId;
      }

      id = R.id.rv_plate;
      RecyclerView rvPlate = ViewBindings.findChildViewById(rootView, id);
      if (rvPlate == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      BLTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_convert;
      TextView tvConvert = ViewBindings.findChildViewById(rootView, id);
      if (tvConvert == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_high_text;
      TextView tvHighText = ViewBindings.findChildViewById(rootView, id);
      if (tvHighText == null) {
        break missingId;
      }

      id = R.id.tv_low;
      TextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tv_low_text;
      TextView tvLowText = ViewBindings.findChildViewById(rootView, id);
      if (tvLowText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      BLTextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tv_volume_text;
      TextView tvVolumeText = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the cast then needs the root itself to be
      // a ConstraintLayout, otherwise it throws ClassCastException instead of the missing-view
      // error.
      return new FragmentKLineDataBinding((ConstraintLayout) rootView, chartView, ivFull, rvPlate,
          rvTab, scrollView, tabLayout, tvBuy, tvConvert, tvHigh, tvHighText, tvLow, tvLowText,
          tvPrice, tvRate, tvSell, tvVolume, tvVolumeText, viewPager);
    }
    // getResourceName gives the full package:type/entry form, such as package:id/tv_high_text,
    // which is what the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
