/*
 * Runs the confirmation step of cancelling an OTC order that is past unpaid. initView reads the
 * order id from the intent and wires a tick row, a back-out button and a confirm button; confirm
 * only calls cancelOrder while the tick is set. cancelOrder sends the cancel through
 * OrderDetailModule. On success it posts a refresh_order event, opens CancelReasonActivity with
 * the same id and closes itself. Failures only show a toast and leave the screen open.
 */
package com.prinoren.app.otc

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.customView.HeadView
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.setDebounceListener
import com.prinoren.app.ext.viewInflater
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.module.OrderDetailModule
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

/**
 * Cancelling an order from the order detail once it is past "unpaid" (otc_order_id): the warnings, a tick
 * that the buyer has read them, which the confirm button waits for, then the same cancel call as an unpaid
 * order's; a cancelled order goes on to the reason screen.
 */
class ChatCancelOrderActivity : BaseBindActivity() {

    /**
     * Inflated on first use; getRoot and getTop hand this view and its top child to the base
     * class.
     */
    private val layout by lazy { viewInflater(R.layout.activity_chat_cancel_order) as LinearLayout }
    private val module by lazy { OrderDetailModule(this) }
    /**
     * Stays empty when the intent carries no otc_order_id.
     */
    private var orderId = ""
    /**
     * Starts unticked, so confirm does nothing until the tick row is tapped; each tap flips this
     * flag and restyles both the tick and the confirm button.
     */
    private var isChecked = false

    override fun getRoot(): LinearLayout = layout

    override fun getTop(): View = layout.findViewById(R.id.top)

    override fun initView() {
        orderId = intent.getStringExtra("otc_order_id") ?: ""
        layout.findViewById<HeadView>(R.id.head_view)
            .init(getString(R.string.otc_cancel_order), defaultTitleColor, defaultBackIcon)
        val ivCheck = layout.findViewById<ImageView>(R.id.iv_check)
        val tvConfirm = layout.findViewById<TextView>(R.id.tv_confirm)
        layout.findViewById<View>(R.id.ll_check).setOnClickListener {
            isChecked = !isChecked
            ivCheck.setImageResource(if (isChecked) R.drawable.report_reason_select else R.drawable.report_reason_unselect)
            tvConfirm.setBackgroundResource(
                if (isChecked) R.drawable.dialog_right_btn_select_bg else R.drawable.dialog_right_btn_un_select_bg
            )
        }
        layout.findViewById<View>(R.id.tv_think).setDebounceListener { finish() }
        // Confirm is ignored rather than disabled while unticked; only its background shows the
        // state.
        tvConfirm.setDebounceListener { if (isChecked) cancelOrder() }
    }

    /**
     * The cancel path and the order id are passed as the last arguments of operateOrder, with
     * RequestState.STATE_DIALOG as the request state.
     */
    private fun cancelOrder() {
        module.operateOrder(object : OnBaseDataListener<BaseResponse> {
            override fun onNewData(data: BaseResponse) {
                // A reply with success false keeps the user here with the server's message, or an
                // empty toast when msg is null.
                if (!data.success) {
                    makeToast(data.msg ?: "")
                    return
                }
                // Posted before leaving, so any screen listening for refresh_order can reload the
                // order; null carries no payload.
                EventBus.getDefault().post(Event("refresh_order", null))
                newIntent(CancelReasonActivity::class.java).apply {
                    putExtra("otc_order_id", orderId)
                    startActivity(this)
                }
                // Finished after the reason screen is started, so going back from there skips this
                // page.
                finish()
            }

            override fun onError(code: String) {
                makeToast(code)
            }
        }, RequestState.STATE_DIALOG, "/tradeCenter/canlOrder/", orderId)
    }
}
