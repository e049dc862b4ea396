/*
 * Connects the activity_contract_kline layout to typed view references. inflate builds the view
 * tree from that layout and passes its root to bind, which looks up twenty-eight required views
 * one after another. bind hands them, with the ConstraintLayout root, to the private constructor.
 * Besides image and text views, the fields include a KLineChartView, a DslTabLayout, a ViewPager2,
 * a RecyclerView and a ScrollView, each typed so callers use their APIs without casting. The first
 * view that cannot be found stops bind with a NullPointerException naming its id, so any instance
 * that exists has every field set.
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

public final class ActivityContractKlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as KLineChartView because bind assigns findChildViewById's generic result to it. If
   * chart_view is inflated as a different class, that assignment throws ClassCastException.
   */
  @NonNull
  public final KLineChartView chartView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final DslTabLayout tabLayout;

  /**
   * Declared as a plain View, so bind accepts any view type with id top, and callers get only View
   * methods.
   */
  @NonNull
  public final View top;

  @NonNull
  public final BLTextView tvBuy;

  @NonNull
  public final TextView tvConvert;

  @NonNull
  public final TextView tvEntrust;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvHighText;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvLowText;

  @NonNull
  public final TextView tvMarkPrice;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvQuoteVolume;

  @NonNull
  public final TextView tvQuoteVolumeText;

  @NonNull
  public final BLTextView tvSell;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvVolumeText;

  /**
   * ViewPager2 is from androidx. bind only stores it, leaving adapter and page setup to the code
   * that uses this binding.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so only bind creates instances. The twenty-eight parameters must stay in the order
   * bind passes them: most share the TextView or ImageView type, so a swap would compile but bind
   * the wrong views.
   */
  private ActivityContractKlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull KLineChartView chartView, @NonNull ImageView ivBack, @NonNull ImageView ivIcon,
      @NonNull ImageView ivSelect, @NonNull ImageView ivShare, @NonNull ImageView ivStar,
      @NonNull RecyclerView rvTab, @NonNull ScrollView scrollView, @NonNull DslTabLayout tabLayout,
      @NonNull View top, @NonNull BLTextView tvBuy, @NonNull TextView tvConvert,
      @NonNull TextView tvEntrust, @NonNull TextView tvHigh, @NonNull TextView tvHighText,
      @NonNull TextView tvLow, @NonNull TextView tvLowText, @NonNull TextView tvMarkPrice,
      @NonNull TextView tvMarket, @NonNull TextView tvPosition, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceType, @NonNull TextView tvQuoteVolume,
      @NonNull TextView tvQuoteVolumeText, @NonNull BLTextView tvSell, @NonNull TextView tvVolume,
      @NonNull TextView tvVolumeText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
    this.ivShare = ivShare;
    this.ivStar = ivStar;
    this.rvTab = rvTab;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.top = top;
    this.tvBuy = tvBuy;
    this.tvConvert = tvConvert;
    this.tvEntrust = tvEntrust;
    this.tvHigh = tvHigh;
    this.tvHighText = tvHighText;
    this.tvLow = tvLow;
    this.tvLowText = tvLowText;
    this.tvMarkPrice = tvMarkPrice;
    this.tvMarket = tvMarket;
    this.tvPosition = tvPosition;
    this.tvPrice = tvPrice;
    this.tvPriceType = tvPriceType;
    this.tvQuoteVolume = tvQuoteVolume;
    this.tvQuoteVolumeText = tvQuoteVolumeText;
    this.tvSell = tvSell;
    this.tvVolume = tvVolume;
    this.tvVolumeText = tvVolumeText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind; on the inflate path that is the view built from
    // activity_contract_kline.
    return rootView;
  }

  @NonNull
  public static ActivityContractKlineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractKlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. parent only supplies layout params, and leaving
    // the attach to addView below keeps inflate's return value the layout's own root, which bind
    // expects, rather than parent.
    View root = inflater.inflate(R.layout.activity_contract_kline, parent, false);
    // With attachToParent true, a null parent fails here with NullPointerException, as addView is
    // called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractKlineBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the last id tried is still readable once a break jumps
    // past the return.
    int id;
    missingId: {
      // Lookups go in a fixed order and stop at the first null. For example, if tv_buy and
      // view_pager were both missing, only tv_buy would be reported.
      id = R.id.chart_view;
      // findChildViewById searches inside each child of rootView, not rootView itself, so views
      // nested in the scroll view or other containers are found too. A rootView that is not a
      // ViewGroup yields null.
      KLineChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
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

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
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

      id = R.id.tv_entrust;
      TextView tvEntrust = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrust == null) {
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

      id = R.id.tv_mark_price;
      TextView tvMarkPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkPrice == null) {
        break missingId;
      }

      id = R.id.tv_market;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_type;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tv_quote_volume;
      TextView tvQuoteVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteVolume == null) {
        break missingId;
      }

      id = R.id.tv_quote_volume_text;
      TextView tvQuoteVolumeText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteVolumeText == null) {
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

      // Last lookup; passing it means every required view was found.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout and throws ClassCastException
      // otherwise. The argument order here must match the constructor's parameter list.
      return new ActivityContractKlineBinding((ConstraintLayout) rootView, chartView, ivBack, ivIcon,
          ivSelect, ivShare, ivStar, rvTab, scrollView, tabLayout, top, tvBuy, tvConvert, tvEntrust,
          tvHigh, tvHighText, tvLow, tvLowText, tvMarkPrice, tvMarket, tvPosition, tvPrice,
          tvPriceType, tvQuoteVolume, tvQuoteVolumeText, tvSell, tvVolume, tvVolumeText, viewPager);
    }
    // id still holds the failed lookup's value, resolved here to a name such as
    // com.prinoren.app:id/tv_mark_price for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to match the non-null contract of the fields; the message
    // carries the resolved resource name rather than the raw int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
