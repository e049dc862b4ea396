/*
 * Redeems a background from a code that the user types. initView registers this screen on the
 * default EventBus and builds the rule text and header; their wording depends on from (0 means
 * gift, any other value means red packet). The confirm button asks ReceiveBackgroundPresenter to
 * redeem, and getCode exposes the field text through IReceiveBackgroundView. On success the
 * returned background is appended to the list kept by GiftUtil, broadcast, and shown in
 * ReceiveSuccessActivity. This screen stays open until a "to_send_gift_page" event finishes it.
 */
package com.prinoren.app.gift

import android.view.View
import androidx.core.os.bundleOf
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.BaseSpecialUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityReceiveBackgroundBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.gift.entity.ReceiveBackgroundResponse
import com.prinoren.app.gift.presenter.ReceiveBackgroundPresenter
import com.prinoren.app.gift.view.IReceiveBackgroundView
import com.prinoren.app.utils.GiftUtil
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ReceiveBackgroundActivity : BaseBindActivity(), IReceiveBackgroundView {
    private val binding by lazy { ActivityReceiveBackgroundBinding.inflate(layoutInflater) }
    override fun getRoot() = binding.root
    override fun getTop(): View = binding.top
    private val receivePresenter by lazy { ReceiveBackgroundPresenter(this) }
    /**
     * The list is copied once from GiftUtil on first use. Each successful redemption appends to
     * this copy and writes the whole copy back.
     */
    private val backgroundList by lazy { GiftUtil.getBackgroundList().toMutableList() }
    private val from by lazy {
        // 0 gift, otherwise red packet
        intent.getIntExtra("from", 0)
    }

    // 获取EventBus实例
    private val eventBus: EventBus = EventBus.getDefault()

    override fun initView() {
        // Registration happens here and unregistration happens in onDestroy, so initView must run
        // once per instance; EventBus throws if the same subscriber registers twice.
        eventBus.register(this)

        // The rule text has four paragraphs, and the first and third are 15sp bold. Only the first
        // two change with from.
        binding.tvRule.text = SimplifySpanBuild()
            .append(
                SpecialTextUnit(
                    getString(
                        if (from == 0) {
                            R.string.receive_background_one
                        } else {
                            R.string.red_packet_receive_background_one
                        }
                    )
                )
                    .setTextSize(15f)
                    .useTextBold() as BaseSpecialUnit
            )
            .append("\n\n")
            .append(
                getString(
                    if (from == 0) {
                        R.string.receive_background_two
                    } else {
                        R.string.red_packet_receive_background_two
                    }
                )
            )
            .append("\n\n\n")
            .append(
                SpecialTextUnit(getString(R.string.receive_background_three))
                    .setTextSize(15f)
                    .useTextBold() as BaseSpecialUnit
            )
            .append("\n\n")
            .append(getString(R.string.receive_background_four))
            .build()

        initHeadView()
    }

    private fun initHeadView() {
        binding.headView.init(
            getString(
                if (from == 0) {
                    R.string.receive_background
                } else {
                    R.string.red_packet_receive_background
                }
            ),
            defaultTitleColor,
            defaultBackIcon
        )
    }

    override fun initListener() {
        binding.apply {
            var lastClick = 0L
            // The throttle updates lastClick before the blank check, so a tap on an empty field
            // still blocks further taps for 2 seconds.
            tvConfirm.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // ignore clicks within 2 seconds of the last one
                if (currentTimeMillis - lastClick < 2000L) return@setOnClickListener
                lastClick = currentTimeMillis
                if (etCode.text.toString().isNotBlank()) {
                    receivePresenter.receiveBackground()
                }
            }
        }
    }

    override fun getCode() = binding.etCode.text.toString()

    override fun receiveBackgroundSuccess(response: ReceiveBackgroundResponse) {
        response.data?.let {
            // No check is made for an entry that is already in the list, so every success adds one
            // element.
            backgroundList.add(it)
            GiftUtil.setBackgroundList(backgroundList)
            // The event carries the new background as its payload, unlike the plain
            // "to_send_gift_page" event.
            EventBus.getDefault().post(Event("receive_background_success", it))
            // The field is cleared so that coming back from the success screen shows an empty code
            // field.
            binding.etCode.setText("")

            startActivity(
                ReceiveSuccessActivity::class.java,
                bundleOf(
                    "from" to from,
                    "gift_background_data" to it.toJson()
                )
            )
        }
    }

    override fun receiveBackgroundFailure(msg: String) {
        showMessagePopup(msg)
    }

    @Subscribe
    fun onEvent(event: Event) {
        // ReceiveSuccessActivity posts this event when its send button is tapped, so both screens
        // close together. All other event types are ignored.
        if (event.type == "to_send_gift_page") {
            finish()
        }
    }

    // 注销EventBus
    override fun onDestroy() {
        super.onDestroy()
        // 注销EventBus
        eventBus.unregister(this)
    }
}
