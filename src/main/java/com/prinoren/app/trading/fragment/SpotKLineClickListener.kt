/*
 * Opens KLineActivity for the fragment's current coin, passing its coin id, market id and name in
 * a bundle, and ignores any click within 2000 ms of the last accepted one stored in the given
 * LongRef.
 */
package com.prinoren.app.trading.fragment

import android.content.Context
import android.view.View
import com.prinoren.app.ext.startActivity
import com.prinoren.app.kline.KLineActivity
import kotlin.jvm.internal.Ref
import androidx.core.os.bundleOf

/**
 * k线 点击事件
 */
class SpotKLineClickListener(
    private val lastClick: Ref.LongRef,
    private val fragment: SpotFragment,
    private val context: Context,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClick.element < 2000) return
        lastClick.element = currentTimeMillis
        // With no current coin nothing opens, yet the click has already reset the throttle time,
        // so another tap within 2000 ms is dropped too.
        fragment.currentCoin?.apply {
            context.startActivity(
                KLineActivity::class.java,
                bundleOf(
                    "coin_id" to coinId,
                    "market_id" to marketId,
                    "coin_name" to coinName,
                )
            )
        }
    }
}
