/*
 * Hosts a coin's community pages in a ViewPager2 with tabs and a pull-to-refresh layout. The page
 * list is built once, lazily: discuss only for a logged-in user, news only for some languages, and
 * articles always, in that order. Pull refresh and load more go to the page on screen, and a
 * market change from the activity refreshes every page with the new coin name. Every page is cast
 * to BaseKLineCommunityFragment.
 */
package com.prinoren.app.kline.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.prinoren.app.kline.KLineActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.base.BaseFragmentViewPagerAdapter
import com.prinoren.app.databinding.FragmentKLineCommunityBinding
import com.prinoren.app.ext.isLogin
import com.prinoren.app.main.entity.MarketData
import com.prinoren.app.utils.LanguageUtil

class KLineCommunityFragment : BaseBindFragment() {

    private var bind: FragmentKLineCommunityBinding? = null
    /**
     * Login and language are checked only on first access. E.g. a logged-out user with another
     * language gets just the article page, at index 0.
     */
    private val pagerAdapter by lazy {
        val coinName = arguments?.getString("coin_name") ?: ""
        val bindList = arrayListOf<BaseBindFragment>()

        activity?.run {
            if (isLogin(this)) {
                bindList.add(KLineDiscussFragment.create(coinName))
            }
        }
        if (LanguageUtil.isCn() || LanguageUtil.isTrCn() || LanguageUtil.isKr()) {
            bindList.add(KLineNewsFragment.create(coinName))
        }
        bindList.add(KLineArticleFragment.create(coinName))
        BaseFragmentViewPagerAdapter(this, bindList)
    }

    companion object {
        fun create(coinName: String) = KLineCommunityFragment().apply {
            arguments = bundleOf(
                "coin_name" to coinName
            )
        }
    }

    /**
     * Ignored when detached; other actions are ignored. data must be a MarketData, and every page
     * is told the new coin name, even pages not yet shown.
     */
    override fun actionFromActivity(action: Int, data: Any?) {
        if (activity == null) return

        if (action == KLineActivity.MARKET_CHANGE) {
            val coin = data as MarketData
            val coinName = coin.coinName
            pagerAdapter.fragmentList.forEach {
                (it as BaseKLineCommunityFragment).onRefresh(coinName)
            }
        }
    }

    override fun initBinding() {
        bind = FragmentKLineCommunityBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? {
        return bind?.root
    }

    override fun initView() {
        bind?.run {
            viewPager.run {
                adapter = pagerAdapter
                // Swiping is off, so pages change only through the tabs linked below.
                isUserInputEnabled = false
            }
            // The tabs (discuss, news, articles) name the pages built: the others take no index.
            tabLayout.getChildAt(0).isVisible = pagerAdapter.fragmentList.any { it is KLineDiscussFragment }
            tabLayout.getChildAt(1).isVisible = pagerAdapter.fragmentList.any { it is KLineNewsFragment }
            ViewPager2Delegate.install(viewPager, tabLayout)
        }
    }

    override fun initListener() {
        bind?.run {
            refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // The spinner is closed after 1.5 s whatever the page's request returns.
                    refresh.finishRefresh(1500)
                    getCurrentFragment()?.onRefresh()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    refresh.finishLoadMore(1500)
                    getCurrentFragment()?.onLoadMore()
                }
            })
        }
    }

    /**
     * Maps the pager's current index to its page, returning null once the binding is gone.
     */
    private fun getCurrentFragment(): BaseKLineCommunityFragment? {
        return bind?.let {
            pagerAdapter.fragmentList[it.viewPager.currentItem] as BaseKLineCommunityFragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bind = null
    }
}
