/*
 * Shows a gift or red packet that has not been opened yet, and claims it when the user taps open.
 * The JSON gift and the integer "from" are read lazily from the intent. The screen shows the
 * sender's avatar and a styled wish text, and acts as the IReceiveGiftView of a
 * ReceiveGiftPresenter, supplying it the gift code and an activity flag. On success it may post an
 * EventBus event, opens GiftReceivedActivity with the claim result and closes; on failure it shows
 * the message in a popup.
 */
package com.prinoren.app.gift

import android.graphics.Typeface
import android.view.View
import androidx.core.os.bundleOf
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.BaseSpecialUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityOpenGiftBinding
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toObject
import com.prinoren.app.gift.entity.Gift
import com.prinoren.app.gift.entity.ReceiveGiftResponse
import com.prinoren.app.gift.presenter.ReceiveGiftPresenter
import com.prinoren.app.gift.view.IReceiveGiftView
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

class OpenGiftActivity : BaseBindActivity(), IReceiveGiftView {
    private val binding by lazy { ActivityOpenGiftBinding.inflate(layoutInflater) }
    override fun getRoot() = binding.root
    override fun getTop(): View = binding.top
    private val receivePresenter by lazy { ReceiveGiftPresenter(this) }
    private val gift by lazy {
        // The "gift_data" extra is required: the !! throws on first access if it is absent, and
        // that first access happens in initView.
        intent.getStringExtra("gift_data")!!.toObject(Gift::class.java)
    }
    private val from by lazy {
        // 0 gift, 1 and 2 red packet, 3 activity gift
        intent.getIntExtra("from", 0)
    }

    override fun initView() {
        binding.apply {
            ivAvatar.loadRoundPicture(gift.avatar)

            // The tip text depends on from: 0 and 3 get the gift wording, and any other value gets
            // the red packet wording. The sender's accountNumber is the format argument, and the
            // wish words follow two lines below in 24sp bold, drawn in the title color.
            tvWish.text = SimplifySpanBuild()
                .append(
                    getString(
                        if (from == 0 || from == 3) {
                            R.string.open_gift_tip
                        } else {
                            R.string.open_red_packet_tip
                        },
                        gift.accountNumber
                    )
                )
                .append("\n\n")
                .append(
                    SpecialTextUnit(gift.wishWords)
                        .setTextSize(24f)
                        .setTextColor(defaultTitleColor)
                        .setTextStyle(Typeface.BOLD) as BaseSpecialUnit
                )
                .build()
        }
    }

    override fun initListener() {
        binding.apply {
            ivClose.setOnClickListener {
                finish()
            }

            // lastClick is captured by the click listener and is updated only by accepted taps.
            // For example, after an accepted tap at t=10000, a tap at 11500 is ignored, and a tap
            // at 12000 is accepted because the difference is exactly 2000, which is not below the
            // limit.
            var lastClick = 0L
            tvOpen.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // ignore clicks within 2 seconds of the last one
                if (currentTimeMillis - lastClick < 2000L) return@setOnClickListener
                lastClick = currentTimeMillis
                receivePresenter.receiveGift()
            }
        }
    }

    override fun getCode() = gift.code

    /**
     * Red packets (1 and 2) and any unlisted value fall to the empty string, so only plain gifts
     * and activity gifts send a non-empty flag.
     */
    override fun getIsActivity(): String {
        return when (from) {
            0 -> {
                "0"
            }
            3 -> {
                "1"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * If data is null, nothing happens: no event is posted and the screen stays open. When from is
     * 0, only the navigation below runs.
     */
    override fun receiveGiftSuccess(response: ReceiveGiftResponse) {
        response.data?.let {
            val eventBus = EventBus.getDefault()

            if (from == 1 || from == 2) {
                eventBus.post(Event("receive_red_packet_success"))
            }

            if (from == 3) {
                eventBus.post(Event("receive_activity_gift_success"))
            }

            // The gift is passed on as the untouched intent string rather than being serialized
            // again. toPlainString writes the coin quantity without exponent notation.
            startActivity(
                GiftReceivedActivity::class.java,
                bundleOf(
                    "from" to from,
                    "gift_data" to intent.getStringExtra("gift_data"),
                    "community_user_id" to it.accountId,
                    "receive_quantity" to it.coinQty.toPlainString()
                )
            )

            // Finishing after starting the next screen means that Back from the received screen
            // does not return to the unopened gift.
            finish()
        }
    }

    override fun receiveGiftFailure(msg: String) {
        showMessagePopup(msg)
    }
}
