/*
 * Shows a gift-record screen with two pages, sent records then received records, in a ViewPager2
 * tied to a tab layout. One pull-to-refresh layout serves both pages and passes refresh and
 * load-more to whichever page is current. The intent extra "from" is handed to both fragments, and
 * DEFAULT_TAB picks the starting page. The activity registers on EventBus in initView and
 * unregisters in onDestroy.
 */
package com.prinoren.app.gift

import android.view.View
import android.widget.LinearLayout
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.base.BaseViewPagerAdapter
import com.prinoren.app.customView.HeadView
import com.prinoren.app.databinding.ActivityGiftRecordBinding
import com.prinoren.app.ext.generateIndicator
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.gift.fragment.ReceiveGiftRecordFragment
import com.prinoren.app.gift.fragment.SendGiftRecordFragment
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GiftRecordActivity : BaseBindActivity() {
    private val bind: ActivityGiftRecordBinding by lazy { ActivityGiftRecordBinding.inflate(layoutInflater) }
    private val eventBus = EventBus.getDefault()
    /**
     * Built lazily on first use. Its order must match the tabs: index 0 is send and 1 is receive,
     * as DEFAULT_SEND and DEFAULT_RECEIVE expect. "from" falls back to 0 when the extra is absent.
     */
    private val fragmentList: List<BaseGiftRecordFragment> by lazy {
        val from = intent.getIntExtra("from", 0)
        listOf(SendGiftRecordFragment.createInstance(from), ReceiveGiftRecordFragment.createInstance(from))
    }

    override fun getRoot(): LinearLayout = bind.root
    override fun getTop(): View = bind.top

    override fun initView() {
        eventBus.register(this)
        initHeadView()
        initRefresh()
        initTabLayout()
    }

    private fun initTabLayout() {
        bind.tabLayout.tabIndicator.setIndicatorDrawable(generateIndicator(this))
        bind.vpRecord.run {
            // Swiping is off, so pages change only through the tab layout delegate or by setting
            // currentItem.
            isUserInputEnabled = false
            adapter = BaseViewPagerAdapter(this@GiftRecordActivity, fragmentList)
        }
        ViewPager2Delegate.install(bind.vpRecord, bind.tabLayout)
        val defaultTab = intent.getIntExtra(DEFAULT_TAB, DEFAULT_SEND)
        // An extra of 1 opens the receive page, and a missing extra gives 0, the send page.
        bind.vpRecord.currentItem = defaultTab
    }

    private fun initRefresh() {
        bind.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // currentItem indexes fragmentList directly, so the adapter and the list must stay
                // in the same order.
                fragmentList[bind.vpRecord.currentItem].onRefresh()
                // The indicator closes after a fixed 2000 ms, whether or not the fragment's load
                // has finished.
                bind.refresh.finishRefresh(2000)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                fragmentList[bind.vpRecord.currentItem].onLoadMore()
                bind.refresh.finishLoadMore(2000)
            }
        })
    }

    private fun initHeadView() {
        bind.headView.init(getString(R.string.history_record), defaultTitleColor, defaultBackIcon)
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Event){
        when(event.type){
            "to_send_gift", "to_receive_gift"->{
                // Either event closes this screen.
                finish()
            }
        }
    }

    companion object {
        const val DEFAULT_TAB = "default_tab"
        const val DEFAULT_SEND = 0
        const val DEFAULT_RECEIVE = 1
    }
}
