/*
 * Shows a gift (red packet) screen built from intent extras: the sender's avatar, a two-line title
 * with the sender's name and the gift title, and a state message. Every extra is read lazily, and
 * a missing extra becomes an empty string. The close button finishes the activity. The detail
 * button, throttled to one click every two seconds, opens GiftDetailActivity and passes the gift
 * code under the "gift_code" key.
 */
package com.prinoren.app.gift

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.BaseSpecialUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityChatGiftBinding
import com.prinoren.app.ext.loadRoundPicture
import com.prinoren.app.ext.startActivity

class ChatGiftActivity : BaseBindActivity() {

    /**
     * These are the intent extra keys callers set before starting this screen; the gift code uses
     * a literal key instead.
     */
    companion object {
        const val GIFT_TITLE = "gift_title"
        const val GIFT_SEND_NAME = "gift_send_name"
        const val GIFT_AVATAR = "gift_avatar"
        const val GIFT_STATE = "gift_state"
    }

    /**
     * The binding is inflated on first access, so getRoot and getTop return views from the same
     * inflated layout.
     */
    private val bind by lazy { ActivityChatGiftBinding.inflate(layoutInflater) }

    /**
     * Each extra is read once, on first use, and a missing value falls back to an empty string.
     */
    private val giftTitle by lazy { intent.getStringExtra(GIFT_TITLE) ?: "" }

    private val userName by lazy { intent.getStringExtra(GIFT_SEND_NAME) ?: "" }

    private val avatar by lazy { intent.getStringExtra(GIFT_AVATAR) ?: "" }

    private val state by lazy { intent.getStringExtra(GIFT_STATE) ?: "" }

    val code by lazy { intent.getStringExtra("gift_code") ?: "" }


    override fun getRoot(): LinearLayout = bind.root
    override fun getTop(): View = bind.top


    override fun initView() {

        loadRoundPicture(bind.ivAvatar, avatar)

        // The first line is the formatted tip with the sender's name. The second line is the gift
        // title, drawn at size 24, in bold black.
        bind.tvTitle.text = SimplifySpanBuild()
            .append(getString(R.string.open_red_packet_tip, userName))
            .append("\n")
            .append(
                SpecialTextUnit(giftTitle)
                    .setTextSize(24f)
                    .setTextColor(Color.BLACK)
                    .setTextStyle(Typeface.BOLD) as BaseSpecialUnit
            ).build()

        // Only "gift_expire" and "gift_finish" map to messages; any other state, including a
        // missing one, blanks the text.
        bind.tvState.text = when (state) {
            "gift_expire" -> getString(R.string.red_packet_expired)
            "gift_finish" -> getString(R.string.red_packet_finish)
            else -> ""
        }

    }

    override fun initListener() {
        bind.ivClose.setOnClickListener {
            finish()
        }

        // Debounced: ignore clicks within 2 seconds of the previous one
        var lastClick = 0L
        // lastClick starts at 0, so the first tap always passes. For example, after a tap at time
        // t, a tap at t+1500 ms is ignored and a tap at t+2100 ms opens the detail screen.
        bind.tvDetail.setOnClickListener {
            val nowTime = System.currentTimeMillis()
            if (nowTime - lastClick < 2000) return@setOnClickListener
            lastClick = nowTime
            startActivity("gift_code", code, GiftDetailActivity::class.java)
        }
    }


}
