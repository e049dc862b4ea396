/*
 * Lets the user pick a gift background from a swipeable pager, starting on the one passed in as
 * "gift_background", then returns the choice as an activity result and also saves it as the
 * default. The pager gets GiftUtil's background list plus the current user's avatar and name, read
 * from shared preferences. An EventBus subscription is registered in initView and unregistered in
 * onDestroy. It appends newly received backgrounds to both the list and the pager, and closes the
 * screen on a "to_send_gift_page" event. The header's right-hand "add" action opens
 * ReceiveBackgroundActivity and forwards the "from" value.
 */
package com.prinoren.app.gift

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityGiftBackgroundBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.saveSpInt
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toObject
import com.prinoren.app.gift.adapter.BackgroundAdapter
import com.prinoren.app.gift.entity.GiftBackground
import com.prinoren.app.information.response.CommunityUserResponse
import com.prinoren.app.utils.GiftUtil
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GiftBackgroundActivity : BaseBindActivity() {

    private val bind by lazy { ActivityGiftBackgroundBinding.inflate(layoutInflater) }
    private val eventBus = EventBus.getDefault()

    /**
     * Mutable because onEvent appends received backgrounds. The confirm handler looks items up by
     * pager position, so this list must stay in the same order as the pager items.
     */
    val backgroundList by lazy { GiftUtil.getBackgroundList().toMutableList() }

    /**
     * Falls back to 0 when the extra is absent; it is handed to the adapter and forwarded to
     * ReceiveBackgroundActivity.
     */
    private val from by lazy { intent.getIntExtra("from", 0) }

    override fun getRoot(): LinearLayout {
        return bind.root
    }

    override fun getTop(): View {
        return bind.top
    }

    override fun initView() {
        eventBus.register(this)
        initHeadView()
        initViewPager()
    }

    private fun initHeadView() {
        bind.headView.apply {
            init(
                getString(R.string.gift_select_background),
                defaultTitleColor,
                defaultBackIcon,
                rightText = R.string.add
            )
            setRightTextColor(R.color.df_FF6A1B)
            // 0: back button, 3: right text
            setOnClick {
                when (it) {
                    0 -> finish()
                    3 -> {
                        startActivity(ReceiveBackgroundActivity::class.java, bundleOf("from" to from))
                    }
                }
            }
        }
    }

    override fun initListener() {
        bind.tvConfirm.setOnClickListener(object : View.OnClickListener {
            var lastClick = 0L

            override fun onClick(v: View) {
                val currentTimeMillis = System.currentTimeMillis()
                // Ignores taps within 2000 ms of the last accepted one. lastClick starts at 0, so
                // the first tap always passes.
                if (currentTimeMillis - lastClick < 2000) return
                lastClick = currentTimeMillis

                // Uses the pager position directly as an index into backgroundList.
                val background = backgroundList[bind.viewPager.currentItem]
                saveSpInt("default_gift_background", background.id)
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("gift_background", background.id)
                        .putExtra("gift_background_name", background.mark)
                )
                finish()
            }
        })
    }

    private fun initViewPager() {
        val userInfoJson = getSpString("community_user_info")
        // The user's avatar and name are passed to the adapter for display on each page.
        val user = userInfoJson.toObject(CommunityUserResponse.CommunityUser::class.java)

        val backgroundId = intent.getIntExtra("gift_background", 0)
        // For example, if the extra is missing (0) and no background has id 0, indexOfFirst
        // returns -1 and the first page is shown instead.
        val currentPosition = backgroundList.indexOfFirst { it.id == backgroundId }
        val currentItem = if (currentPosition != -1) currentPosition else 0

        bind.viewPager.apply {
            setAdapter(BackgroundAdapter().apply {
                fromValue = from
                avatar = user.avatar
                userName = user.name
            })
            setIndicatorVisibility(View.GONE)
            setCanLoop(false)
            setAutoPlay(false)
            setPageStyle(8)
            setRevealWidth(15.getPxi())
            setPageMargin(10.getPxi())
            // The starting page is selected only after the items are created, so currentItem
            // points into a populated pager.
            create(backgroundList)
            setCurrentItem(currentItem)
        }
    }

    @Subscribe
    fun onEvent(event: Event) {
        when (event.type) {
            "receive_background_success" -> {
                // For this event type, data must be a GiftBackground; anything else makes the cast
                // throw ClassCastException.
                val background = event.data as GiftBackground
                backgroundList.add(background)
                // The list is appended first and the item is then inserted at the last index, so
                // pager positions keep matching list indices.
                bind.viewPager.insertItem(backgroundList.size - 1, background)
            }

            "to_send_gift_page" -> finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
    }
}
