/*
 * Hosts four record pages in a tab-linked pager under one refresh layout. Refresh and load-more
 * gestures go to the fragment at the tab layout's current index, so fragmentList order must match
 * tab order. Load-more is switched on only for the second and third tabs. User swiping on the
 * pager is disabled, so pages change only through the tabs.
 */
package com.prinoren.app.trading

import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.base.BaseViewPagerAdapter
import com.prinoren.app.databinding.ActivityContractRecordBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.generateIndicator
import com.prinoren.app.quote.fragment.ViewPager2Delegate2
import com.prinoren.app.trading.fragment.ContractHistoryFragment
import com.prinoren.app.trading.fragment.ContractRecordFragment

class ContractRecordActivity : BaseBindActivity() {

    private val bind by lazy { ActivityContractRecordBinding.inflate(layoutInflater) }

    override fun getRoot(): LinearLayout = bind.root

    override fun getTop(): View = bind.top

    override fun initView() {
        initHeadView()
        initTabLayout()
    }

    override fun initListener() {
        bind.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                fragmentList[bind.tabLayout.currentItemIndex].onRefresh()

                // Closes the refresh header after 2000 ms, whether or not the page has finished
                // loading.
                bind.refresh.finishRefresh(2000)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                fragmentList[bind.tabLayout.currentItemIndex].onLoadMore()

                bind.refresh.finishLoadMore(2000)
            }
        })
    }

    private fun initHeadView() {
        bind.headView.init(getString(R.string.contract_record), defaultTitleColor, defaultBackIcon)
    }

    /**
     * Built when the activity is constructed. The fragment_type argument picks what each page
     * shows, so each of the two fragment classes serves two types.
     */
    private val fragmentList: List<BaseContractRecordFragment> =
        listOf(
            ContractRecordFragment().apply {
                arguments = bundleOf("fragment_type" to "type_current")
            },
            ContractRecordFragment().apply {
                arguments = bundleOf("fragment_type" to "type_history")
            },
            ContractHistoryFragment().apply {
                arguments = bundleOf("fragment_type" to "type_trade")
            },
            ContractHistoryFragment().apply {
                arguments = bundleOf("fragment_type" to "type_flow")
            })

    private fun initTabLayout() {
        val adapter = BaseViewPagerAdapter(this, fragmentList)
        bind.apply {
            tabLayout.setTabDefaultIndex(0)
            tabLayout.tabIndicator.setIndicatorDrawable(generateIndicator())
            viewPager.isUserInputEnabled = false
            viewPager.adapter = adapter
            // The callback receives the newly selected index. Indexes 1 (history) and 2 (trade)
            // allow load-more; 0 (current) and 3 (flow) do not.
            ViewPager2Delegate2.install(viewPager, tabLayout) { _, it ->
                if (it == 1 || it == 2) {
                    bind.refresh.setEnableLoadMore(true)
                } else {
                    bind.refresh.setEnableLoadMore(false)
                }
            }
        }
    }
}
