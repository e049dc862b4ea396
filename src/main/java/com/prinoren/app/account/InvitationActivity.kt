/*
 * Rebate screen that holds two fragments, contract and spot, in a ViewPager2 whose page is driven
 * only by tabLayout through ViewPager2Delegate2. The selection callback restyles the tvContract
 * and tvSpot labels and scrolls the chosen fragment to its top. The screen opens on the spot page.
 */
package com.prinoren.app.account

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import com.prinoren.app.R
import com.prinoren.app.account.fragment.ContractRebateFragment
import com.prinoren.app.account.fragment.SpotRebateFragment
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.base.BaseViewPagerAdapter
import com.prinoren.app.databinding.ActivityInvitationBinding
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.px
import com.prinoren.app.quote.fragment.ViewPager2Delegate2

class InvitationActivity : BaseBindActivity() {
    private val bind: ActivityInvitationBinding by lazy {
        ActivityInvitationBinding.inflate(layoutInflater)
    }
    /**
     * The list order fixes the page positions: 0 is ContractRebateFragment and 1 is
     * SpotRebateFragment, and the selection callback indexes the list directly.
     */
    private val fragmentList by lazy {
        listOf<BaseRebateFragment>(
            ContractRebateFragment(),
            SpotRebateFragment()
        )
    }
    override fun getRoot(): LinearLayout {
        return bind.root
    }
    override fun getTop(): View {
        return bind.top
    }
    override fun initView() {
        initViewPager()
    }
    override fun initListener() {
        bind.run {
            ivBack.setOnClickListener {
                finish()
            }
        }
    }
    private fun initViewPager() {
        bind.run {
            // Swiping is turned off, so pages change only through the tab layout.
            viewPager.isUserInputEnabled = false
            viewPager.adapter = BaseViewPagerAdapter(this@InvitationActivity, fragmentList)
            ViewPager2Delegate2.install(viewPager, tabLayout) { _, position ->
                if (position == 0) {
                    // The selected label gets a white background in day mode or df_3D3D3D
                    // otherwise. The other label's background is built with color 0.
                    tvContract.background = generateBackground(5.px, if (isDay()) Color.WHITE else getColor(R.color.df_3D3D3D))
                    tvSpot.background = generateBackground(5.px, 0)
                    fragmentList[0].scrollToTop()
                } else {
                    tvSpot.background = generateBackground(5.px, if (isDay()) Color.WHITE else getColor(R.color.df_3D3D3D))
                    tvContract.background = generateBackground(5.px, 0)
                    fragmentList[1].scrollToTop()
                }
            }
            // Index 1 selects SpotRebateFragment as the starting page.
            tabLayout.setCurrentItem(1, fromUser = true)
        }
    }

}
