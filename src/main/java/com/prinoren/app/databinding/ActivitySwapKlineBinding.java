/*
 * Holds direct references to the views of the activity_swap_kline layout, such as a
 * KLineChartView, a DslTabLayout, a ViewPager2, a RecyclerView and many TextView and BLTextView
 * fields, so callers read fields instead of repeating lookups. Both inflate overloads build the
 * view tree from that layout and pass its root to bind. bind looks up every required view by id
 * and hands them all to the private constructor. bind can also wrap a tree inflated elsewhere, as
 * long as its root is a LinearLayout and every id is present below it. The fields are final, so
 * one instance stays tied to one view tree.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.github.fujianlian.klinechart.KLineChartView;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class ActivitySwapKlineBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as LinearLayout because bind casts
   * the root it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KLineChartView chartView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivWater;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final DslTabLayout tabLayout;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View top;

  @NonNull
  public final TextView tvAddressQuantity;

  @NonNull
  public final TextView tvAmount;

  /**
   * tvBuy and tvSell are BLTextView rather than TextView. The lookup result is cast to the
   * declared type of its variable, so the views with ids tv_buy and tv_sell must be of that class,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final BLTextView tvBuy;

  @NonNull
  public final TextView tvChain;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHighPrice;

  @NonNull
  public final TextView tvLowPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceConvert;

  @NonNull
  public final BLTextView tvSell;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor stores the references without checking them again.
   */
  private ActivitySwapKlineBinding(@NonNull LinearLayout rootView, @NonNull KLineChartView chartView,
      @NonNull ImageView ivBack, @NonNull ImageView ivIcon, @NonNull ImageView ivShare,
      @NonNull ImageView ivWater, @NonNull RecyclerView rvTab, @NonNull ScrollView scrollView,
      @NonNull DslTabLayout tabLayout, @NonNull View top, @NonNull TextView tvAddressQuantity,
      @NonNull TextView tvAmount, @NonNull BLTextView tvBuy, @NonNull TextView tvChain,
      @NonNull TextView tvEmpty, @NonNull TextView tvHighPrice, @NonNull TextView tvLowPrice,
      @NonNull TextView tvName, @NonNull TextView tvPercent, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceConvert, @NonNull BLTextView tvSell, @NonNull TextView tvVolume,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.ivShare = ivShare;
    this.ivWater = ivWater;
    this.rvTab = rvTab;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.top = top;
    this.tvAddressQuantity = tvAddressQuantity;
    this.tvAmount = tvAmount;
    this.tvBuy = tvBuy;
    this.tvChain = tvChain;
    this.tvEmpty = tvEmpty;
    this.tvHighPrice = tvHighPrice;
    this.tvLowPrice = tvLowPrice;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
    this.tvPrice = tvPrice;
    this.tvPriceConvert = tvPriceConvert;
    this.tvSell = tvSell;
    this.tvVolume = tvVolume;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwapKlineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_width and layout_height are not applied until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwapKlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is done separately below, so the method returns the inflated layout, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_swap_kline, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because it is used
      // here without a check.
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySwapKlineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching. A break out of this labeled block therefore
    // leaves id set to the first view that was not found. The lookups run in a fixed order and
    // stop at the first miss.
    missingId: {
      id = R.id.chart_view;
      // findChildViewById searches the children of rootView and their descendants, but not
      // rootView itself. It returns null when no match exists, and if several views share the id,
      // the first one in child order wins. Its generic result is cast to the variable's type, so a
      // view of another class causes a ClassCastException here.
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

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_water;
      ImageView ivWater = ViewBindings.findChildViewById(rootView, id);
      if (ivWater == null) {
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

      // R.id constants are app-wide, so this is the same top id used by other layouts. The lookup
      // is scoped only by searching under this rootView.
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_address_quantity;
      TextView tvAddressQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressQuantity == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      BLTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_chain;
      TextView tvChain = ViewBindings.findChildViewById(rootView, id);
      if (tvChain == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_high_price;
      TextView tvHighPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHighPrice == null) {
        break missingId;
      }

      id = R.id.tv_low_price;
      TextView tvLowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLowPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_convert;
      TextView tvPriceConvert = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceConvert == null) {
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

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup succeeds. A root that is not a
      // LinearLayout therefore throws ClassCastException only when all ids are present.
      return new ActivitySwapKlineBinding((LinearLayout) rootView, chartView, ivBack, ivIcon,
          ivShare, ivWater, rvTab, scrollView, tabLayout, top, tvAddressQuantity, tvAmount, tvBuy,
          tvChain, tvEmpty, tvHighPrice, tvLowPrice, tvName, tvPercent, tvPrice, tvPriceConvert,
          tvSell, tvVolume, viewPager);
    }
    // Reached only through a break. getResourceName turns the stored id into its full
    // package:type/entry name. For example, a tree without the price view gives a message ending
    // in ":id/tv_price".
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers always get either a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
