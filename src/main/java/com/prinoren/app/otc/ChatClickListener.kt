/*
 * Opens ChatActivity with the order id, a label of coin symbol plus amount,
 * userTradeInfo.username, orderDetail.type and cancelStatus, once a tap gets past a 2000 ms
 * throttle.
 */
package com.prinoren.app.otc

import android.view.View
import com.prinoren.app.ext.downString
import com.prinoren.app.ext.newIntent
import kotlin.jvm.internal.Ref

/**
 * OrderDetailActivity 的防抖点击监听
 */
class ChatClickListener(private val lastClick: Ref.LongRef, private val mActivity: OrderDetailActivity) : View.OnClickListener{

    override fun onClick(v: View?) {
        val curClick = System.currentTimeMillis()
        if (curClick - lastClick.element < 2000L) {
            return
        }
        lastClick.element = curClick
        // While detail is null nothing opens, yet the time is already stamped, so the next tap
        // must still wait 2000 ms.
        mActivity.detail?.also { data ->
            val coin = mActivity.coinMap.get(data.orderDetail.currencyId)
            val intent = mActivity.newIntent(ChatActivity::class.java)
            intent.putExtra("otc_order_id", mActivity.orderId)
            // The label joins the symbol looked up in coinMap by currencyId with the amount passed
            // through downString with 2.
            intent.putExtra("money", "${coin?.symbol} ${downString(data.orderDetail.amount, 2)}")
            intent.putExtra("other_name", data.userTradeInfo.username)
            intent.putExtra("is_business", data.orderDetail.type)
            intent.putExtra("order_status", data.orderDetail.cancelStatus)
            mActivity.startActivity(intent)
        }
    }


}
