/*
 * Hosts two tab pages, AddressBookFragment and AddressBookWalletFragment, behind a CommonNavigator
 * tab bar. ViewPagerHelper keeps the tab bar and the pager in step. Before normal dispatch, every
 * touch-down's screen coordinates are written into the shared AddressBookFragment.touchPoint, so
 * that fragment can read where the last touch began. The activity registers itself as a
 * page-change listener, but all three callbacks are empty.
 */
package com.zendetor.gui.ui.setting.address_book

import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import com.taltanix.theme.utils.PnThemeUtils
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.gui.AddressBookBinding2
import com.zendetor.gui.AddressBookTabTitles
import com.zendetor.gui.AddressBookViewModel
import com.zendetor.gui.CloseAddressBookClickListener
import com.zendetor.gui.R
import com.zendetor.gui.AddressBookTabNavigatorAdapter
import com.zendetor.gui.TabFragmentPagerAdapter
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.router.RouterPath
import com.zendetor.gui.ui.setting.address_book.fragment.AddressBookFragment
import com.zendetor.gui.ui.setting.address_book.fragment.AddressBookWalletFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class AddressBookActivity : BaseActivity<AddressBookBinding2>(R.layout.pn_activity_address_book), ViewPager.OnPageChangeListener {
    private lateinit var pagerAdapter: TabFragmentPagerAdapter
    private val viewModel: AddressBookViewModel by viewModels()

    private val titles by lazy(AddressBookTabTitles(this))

    /**
     * Only ACTION_DOWN updates the point. The raw coordinates are screen-relative and are
     * truncated to whole pixels.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            AddressBookFragment.touchPoint.x = ev.rawX.toInt()
            AddressBookFragment.touchPoint.y = ev.rawY.toInt()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun setListeners() {
        binding.a.setSafeOnClickListener(CloseAddressBookClickListener(this))
    }

    override fun initView() {
        // The flag is true only when the launching intent carries a true extra keyed by
        // RouterPath.AddressBook.toString(). A missing extra gives false.
        viewModel.openedFromRouter = intent.getBooleanExtra(RouterPath.AddressBook.toString(), false)
        pagerAdapter = TabFragmentPagerAdapter(supportFragmentManager).apply {
            // The order pairs titles[0] with the first page, so titles must hold at least two
            // entries.
            addFragment(AddressBookFragment(), titles[0])
            addFragment(AddressBookWalletFragment(), titles[1])
        }

        binding.c.adapter = pagerAdapter
        binding.c.addOnPageChangeListener(this)
        binding.b.setBackgroundColor(
            PnThemeUtils.getThemeColor(this, network.particle.theme.R.attr.pnBackgroundColor)
        )
        binding.b.navigator = CommonNavigator(baseContext).apply {
            // This pivot keeps the selected tab scrolled to a quarter of the navigator's width.
            scrollPivotX = 0.25f
            adapter = AddressBookTabNavigatorAdapter(this@AddressBookActivity, titles, binding.c)
        }
        // The binding is made after both the adapter and the navigator are set, so the indicator
        // starts on the pager's current page.
        ViewPagerHelper.bind(binding.b, binding.c)
    }

    override fun setObserver() {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    companion object {
        const val defaultCode = 0
    }
}
