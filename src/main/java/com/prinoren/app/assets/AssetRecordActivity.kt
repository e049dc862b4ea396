/*
 * Shows a history screen with five tabbed pages: three AssetRecordFragment pages for the deposit,
 * withdraw and reward types, and two GiftTurnoverFragment pages for the send and receive types.
 * initView sets the header title first, then binds the tab layout to the ViewPager2 through
 * ViewPager2Delegate. The coin_id, coin_name and record_tab intent extras are read lazily, so they
 * are first fetched when the adapter and tab setup use them. record_tab chooses the starting page
 * and defaults to 0, the deposit page.
 */
package com.prinoren.app.assets

import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.prinoren.app.R
import com.prinoren.app.base.BaseViewPagerAdapter
import com.prinoren.app.assets.fragment.AssetRecordFragment
import com.prinoren.app.assets.fragment.GiftTurnoverFragment
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityAssetRecordBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.generateIndicator

/**
 * @Describe 充值，提现记录页
 **/
class AssetRecordActivity : BaseBindActivity() {
    private val bind by lazy { ActivityAssetRecordBinding.inflate(layoutInflater) }

    override fun getRoot(): LinearLayout {
        return bind.root
    }

    override fun getTop(): View {
        return bind.top
    }

    override fun initView() {
        initHeadView()
        initTabLayout()
    }

    private fun initTabLayout() {
        bind.tabLayout.setTabDefaultIndex(defaultIndex)
        val drawable = generateIndicator(this)
        bind.tabLayout.tabIndicator.setIndicatorDrawable(drawable)

        bind.vpRecord.apply {
            // Swiping is turned off, so pages change only by tapping tabs.
            isUserInputEnabled = false
            adapter = recordAdapter
        }
        ViewPager2Delegate.install(bind.vpRecord, bind.tabLayout)
        // This runs after the adapter is set and the delegate is installed, so the pager already
        // holds the page the index points to. For example, record_tab 3 opens the send page.
        bind.tabLayout.setCurrentItem(defaultIndex, fromUser = true)
    }

    /**
     * List order gives the tab positions 0 to 4. The two gift pages get no coin_name. The
     * fragments are built once, on the first read in initTabLayout.
     */
    private val recordAdapter by lazy {
        val fragmentList = listOf(
            AssetRecordFragment().apply {
                arguments = bundleOf(
                    "coin_id" to coinId, "coin_name" to coinName, "fragment_type" to "type_deposit"
                )
            }, AssetRecordFragment().apply {
                arguments = bundleOf(
                    "coin_id" to coinId, "coin_name" to coinName, "fragment_type" to "type_withdraw"
                )
            }, AssetRecordFragment().apply {
                arguments = bundleOf(
                    "coin_id" to coinId, "coin_name" to coinName, "fragment_type" to "type_reward"
                )
            }, GiftTurnoverFragment().apply {
                arguments = bundleOf(
                    "coin_id" to coinId, "fragment_type" to "type_send"
                )
            }, GiftTurnoverFragment().apply {
                arguments = bundleOf(
                    "coin_id" to coinId, "fragment_type" to "type_receive"
                )
            })
        BaseViewPagerAdapter(this, fragmentList)
    }


    /**
     * Missing extras fall back to coin_id 0, a null coin_name and record_tab 0.
     */
    private val coinId by lazy { intent.getIntExtra("coin_id", 0) }
    private val coinName by lazy { intent.getStringExtra("coin_name") }
    private val defaultIndex by lazy { intent.getIntExtra("record_tab", 0) }

    private fun initHeadView() {
        bind.headView.init(getString(R.string.history_record), defaultTitleColor, defaultBackIcon)
    }
}
