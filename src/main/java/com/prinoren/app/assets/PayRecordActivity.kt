/*
 * Shows a history screen with four record tabs in a ViewPager2 that cannot be swiped, linked to a
 * tab layout. Pull-to-refresh and load-more gestures go to whichever fragment the tab layout
 * reports as current. The fragment list is built once per activity and shared by the pager adapter
 * and the refresh listener, so the tab index must match the adapter's position order. Each page
 * extends BasePayRecordFragment, so the activity can call refresh and loadMore without knowing its
 * concrete type.
 */
package com.prinoren.app.assets

import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.assets.fragment.PayDepositRecordFragment
import com.prinoren.app.assets.fragment.PayRecordFragment
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.base.BaseViewPagerAdapter
import com.prinoren.app.databinding.ActivityPayRecordBinding
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor

class PayRecordActivity : BaseBindActivity() {

    private val bind by lazy {
        ActivityPayRecordBinding.inflate(layoutInflater)
    }

    override fun getRoot() = bind.root
    override fun getTop() = bind.top

    override fun initView() {
        initHeadView()
        initTabLayout()
    }

    private fun initHeadView() {
        bind.headView.init(
            getString(R.string.history_record),
            getDefaultTitleColor(),
            getDefaultBackIcon()
        )
    }

    /**
     * Order matters: positions 0 and 1 are PayRecordFragment with arguments 1 and 2, and positions
     * 2 and 3 are PayDepositRecordFragment with 0 and 1. The refresh listener indexes this list
     * directly with the tab index.
     */
    val fragmentList = listOf<BasePayRecordFragment>(
        PayRecordFragment.instance(1),
        PayRecordFragment.instance(2),
        PayDepositRecordFragment.instance(0),
        PayDepositRecordFragment.instance(1)
    )

    private fun initTabLayout() {
        bind.apply {
            tabLayout.tabIndicator.setIndicatorDrawable(
                generateBackground(
                    0f,
                    getColor(R.color.df_FF6A1B)
                )
            )
            // Swiping is disabled, so pages change only through tab selection, which the delegate
            // below wires up.
            viewPager.isUserInputEnabled = false
            viewPager.adapter = BaseViewPagerAdapter(this@PayRecordActivity, fragmentList)
            ViewPager2Delegate.install(viewPager, tabLayout)
        }
    }

    override fun initListener() {
        bind.refresh.apply {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // The indicator is told to finish after 2000 ms, however long the fragment's
                    // own reload takes.
                    bind.refresh.finishRefresh(2000)
                    // Only the visible tab's fragment reloads; the other tabs keep their current
                    // data.
                    fragmentList[bind.tabLayout.currentItemIndex].refresh()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    bind.refresh.finishLoadMore(2000)
                    fragmentList[bind.tabLayout.currentItemIndex].loadMore()
                }
            })
        }
    }

    /**
     * Contract each tab page must implement so the shared refresh layout can drive it.
     */
    abstract class BasePayRecordFragment : BaseBindFragment() {
        abstract fun refresh()
        abstract fun loadMore()
    }
}
