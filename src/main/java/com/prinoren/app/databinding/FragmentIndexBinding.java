/*
 * Holds typed references to thirty-four child views of R.layout.fragment_index, plus its
 * LinearLayout root. Control runs one way: inflate builds the tree and passes it to bind. bind
 * looks each view up by id in a fixed order and either returns a filled instance or throws, naming
 * the first id it could not find. Instances come only from bind, through the private constructor,
 * so a maintainer can rely on every field being non-null and on none being reassigned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.angcyo.tablayout.DslTabLayout;
import com.kevin.gridpager.GridPagerView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;
import com.prinoren.app.main.custom.AdView;
import com.prinoren.app.main.custom.CategoryIndicatorView;

public final class FragmentIndexBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it as a LinearLayout
   * rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.ad_view. Many fields here drop the underscores of their snake_case ids, so
   * search R.id by the spelling used in bind, not by the field name.
   */
  @NonNull
  public final AdView adView;

  /**
   * BGABanner comes from the bgabanner library. The view with R.id.banner must be that class or a
   * subclass, or bind fails on the assignment.
   */
  @NonNull
  public final BGABanner banner;

  /**
   * Bound from R.id.grid_pager. The declared type must match the view class in the XML, because
   * bind assigns the lookup result straight to this type.
   */
  @NonNull
  public final GridPagerView gridPager;

  /**
   * identityLayout, incomeLayout and loginLayout are three distinct ConstraintLayout views, each
   * found by its own id. They share a type, so mixing them up in the constructor call would still
   * compile.
   */
  @NonNull
  public final ConstraintLayout identityLayout;

  @NonNull
  public final ConstraintLayout incomeLayout;

  /**
   * Typed as the app's own CategoryIndicatorView, bound from R.id.indicator_view.
   */
  @NonNull
  public final CategoryIndicatorView indicatorView;

  @NonNull
  public final ImageView ivBell;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ConstraintLayout loginLayout;

  /**
   * bind searches every level below the root, so views at any depth, including ones nested in
   * these containers, end up as flat fields here.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * rvActivityTab, rvMarket and rvRecommend are all RecyclerView and come from the ids
   * rv_activity_tab, rv_market and rv_recommend.
   */
  @NonNull
  public final RecyclerView rvActivityTab;

  @NonNull
  public final RecyclerView rvMarket;

  @NonNull
  public final RecyclerView rvRecommend;

  /**
   * searchLayout and tvLogin use classes from the background library, so the XML for search_layout
   * and tv_login must declare those classes or subclasses of them.
   */
  @NonNull
  public final BLLinearLayout searchLayout;

  /**
   * DslTabLayout comes from the tablayout library and is bound from R.id.tab_layout.
   */
  @NonNull
  public final DslTabLayout tabLayout;

  /**
   * top is typed as plain View, so this id can fail in bind only by being absent, never by its
   * class.
   */
  @NonNull
  public final View top;

  /**
   * Bound from R.id.tvBtcTotalAsset, one of the ids here already written in camelCase, unlike
   * tv_coin or tv_price.
   */
  @NonNull
  public final TextView tvBtcTotalAsset;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvIdentityOne;

  @NonNull
  public final TextView tvIdentityThree;

  @NonNull
  public final TextView tvIdentityTwo;

  @NonNull
  public final BLTextView tvLogin;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTotalAsset;

  @NonNull
  public final TextView tvTotalAssetText;

  @NonNull
  public final TextView tvUnit;

  /**
   * Bound from R.id.tv_welcomeToYibi, an id that mixes an underscore with camelCase.
   */
  @NonNull
  public final TextView tvWelcomeToYibi;

  @NonNull
  public final TextView tvYesterdayIncome;

  @NonNull
  public final TextView tvYesterdayIncomeText;

  /**
   * Private and called only from bind, which passes the views in parameter order. Adding a view
   * means changing the field list, this signature, the assignments and the call in bind together.
   */
  private FragmentIndexBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull BGABanner banner, @NonNull GridPagerView gridPager,
      @NonNull ConstraintLayout identityLayout, @NonNull ConstraintLayout incomeLayout,
      @NonNull CategoryIndicatorView indicatorView, @NonNull ImageView ivBell,
      @NonNull ImageView ivEye, @NonNull ImageView ivHead, @NonNull ImageView ivOptions,
      @NonNull ImageView ivScan, @NonNull ImageView ivService,
      @NonNull ConstraintLayout loginLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvActivityTab, @NonNull RecyclerView rvMarket,
      @NonNull RecyclerView rvRecommend, @NonNull BLLinearLayout searchLayout,
      @NonNull DslTabLayout tabLayout, @NonNull View top, @NonNull TextView tvBtcTotalAsset,
      @NonNull TextView tvCoin, @NonNull TextView tvIdentityOne, @NonNull TextView tvIdentityThree,
      @NonNull TextView tvIdentityTwo, @NonNull BLTextView tvLogin, @NonNull TextView tvPrice,
      @NonNull TextView tvThree, @NonNull TextView tvTotalAsset, @NonNull TextView tvTotalAssetText,
      @NonNull TextView tvUnit, @NonNull TextView tvWelcomeToYibi, @NonNull TextView tvYesterdayIncome,
      @NonNull TextView tvYesterdayIncomeText) {
    this.rootView = rootView;
    this.adView = adView;
    this.banner = banner;
    this.gridPager = gridPager;
    this.identityLayout = identityLayout;
    this.incomeLayout = incomeLayout;
    this.indicatorView = indicatorView;
    this.ivBell = ivBell;
    this.ivEye = ivEye;
    this.ivHead = ivHead;
    this.ivOptions = ivOptions;
    this.ivScan = ivScan;
    this.ivService = ivService;
    this.loginLayout = loginLayout;
    this.refreshLayout = refreshLayout;
    this.rvActivityTab = rvActivityTab;
    this.rvMarket = rvMarket;
    this.rvRecommend = rvRecommend;
    this.searchLayout = searchLayout;
    this.tabLayout = tabLayout;
    this.top = top;
    this.tvBtcTotalAsset = tvBtcTotalAsset;
    this.tvCoin = tvCoin;
    this.tvIdentityOne = tvIdentityOne;
    this.tvIdentityThree = tvIdentityThree;
    this.tvIdentityTwo = tvIdentityTwo;
    this.tvLogin = tvLogin;
    this.tvPrice = tvPrice;
    this.tvThree = tvThree;
    this.tvTotalAsset = tvTotalAsset;
    this.tvTotalAssetText = tvTotalAssetText;
    this.tvUnit = tvUnit;
    this.tvWelcomeToYibi = tvWelcomeToYibi;
    this.tvYesterdayIncome = tvYesterdayIncome;
    this.tvYesterdayIncomeText = tvYesterdayIncomeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the XML root are ignored by LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the view is attached below by hand. Passing
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs thirty-four findChildViewById lookups. These search below rootView but never match
   * rootView itself, so none of these ids may be set on the root.
   */
  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below with its id.
    int id;
    missingId: {
      id = R.id.ad_view;
      // The lookup is generic, so the expected type comes from the variable. A view of another
      // class under this id fails with ClassCastException here, not at the break.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.banner;
      BGABanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.grid_pager;
      GridPagerView gridPager = ViewBindings.findChildViewById(rootView, id);
      if (gridPager == null) {
        break missingId;
      }

      id = R.id.identity_layout;
      ConstraintLayout identityLayout = ViewBindings.findChildViewById(rootView, id);
      if (identityLayout == null) {
        break missingId;
      }

      id = R.id.income_layout;
      ConstraintLayout incomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeLayout == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      CategoryIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_bell;
      ImageView ivBell = ViewBindings.findChildViewById(rootView, id);
      if (ivBell == null) {
        break missingId;
      }

      // The id is ivEye in camelCase, while its neighbours use iv_bell and iv_head.
      id = R.id.ivEye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_options;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.login_layout;
      ConstraintLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_activity_tab;
      RecyclerView rvActivityTab = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityTab == null) {
        break missingId;
      }

      id = R.id.rv_market;
      RecyclerView rvMarket = ViewBindings.findChildViewById(rootView, id);
      if (rvMarket == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.search_layout;
      BLLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // R.id.top is also bound in FragmentInfoBinding. Ids share one app-wide namespace, but each
      // lookup searches only the tree under its own rootView.
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvBtcTotalAsset;
      TextView tvBtcTotalAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvBtcTotalAsset == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_identity_one;
      TextView tvIdentityOne = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityOne == null) {
        break missingId;
      }

      id = R.id.tv_identity_three;
      TextView tvIdentityThree = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityThree == null) {
        break missingId;
      }

      id = R.id.tv_identity_two;
      TextView tvIdentityTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityTwo == null) {
        break missingId;
      }

      id = R.id.tv_login;
      BLTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tvTotalAsset;
      TextView tvTotalAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAsset == null) {
        break missingId;
      }

      id = R.id.tvTotalAssetText;
      TextView tvTotalAssetText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAssetText == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_welcomeToYibi;
      TextView tvWelcomeToYibi = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeToYibi == null) {
        break missingId;
      }

      id = R.id.tvYesterdayIncome;
      TextView tvYesterdayIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayIncome == null) {
        break missingId;
      }

      id = R.id.tvYesterdayIncomeText;
      TextView tvYesterdayIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayIncomeText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws. The arguments must follow the
      // constructor's order, and many share the TextView type, so swapping tvIdentityTwo and
      // tvIdentityThree would compile and bind the wrong view.
      return new FragmentIndexBinding((LinearLayout) rootView, adView, banner, gridPager,
          identityLayout, incomeLayout, indicatorView, ivBell, ivEye, ivHead, ivOptions, ivScan,
          ivService, loginLayout, refreshLayout, rvActivityTab, rvMarket, rvRecommend, searchLayout,
          tabLayout, top, tvBtcTotalAsset, tvCoin, tvIdentityOne, tvIdentityThree, tvIdentityTwo,
          tvLogin, tvPrice, tvThree, tvTotalAsset, tvTotalAssetText, tvUnit, tvWelcomeToYibi,
          tvYesterdayIncome, tvYesterdayIncomeText);
    }
    // id is overwritten before each lookup, so it names the first view missing in the order above.
    // For example, with tv_coin and tv_unit both absent, only the tv_coin name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
