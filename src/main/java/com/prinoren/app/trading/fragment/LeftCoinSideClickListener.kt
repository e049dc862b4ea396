/*
 * Sets the selected side to the coin shown in the left label. It saves that choice for the current
 * symbol, highlights the left label and greys the right one, and rewrites the quantity label. It
 * then refreshes both order adapters and the margin display and posts a contract_update_side
 * event. Taps within 2000 ms of the last accepted one are dropped.
 */
package com.prinoren.app.trading.fragment

import android.view.View
import com.prinoren.app.R
import com.prinoren.app.databinding.FragmentContractBinding
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.utils.ContractUtil
import com.prinoren.app.utils.events.Event
import kotlin.jvm.internal.Ref

class LeftCoinSideClickListener(
    private val lastClick: Ref.LongRef,
    private val fragment: ContractFragment,
    private val binding: FragmentContractBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Ignore clicks within 2 seconds of the last accepted one
        val now = System.currentTimeMillis()
        if (now - lastClick.element < 2000L) return
        lastClick.element = now
        // A tap on the side that is already selected stops here, so nothing is saved, redrawn or
        // posted, but the throttle timestamp has still been updated.
        if (fragment.side == binding.tvLeftCoin.text) return
        // The side is set before the adapters, showMargin and the event run, so each of them reads
        // the new side.
        fragment.side = binding.tvLeftCoin.text.toString()
        ContractUtil.saveSide(fragment.currentSymbol, fragment.side)
        binding.tvLeftCoin.setTextColor(getDefaultTitleColor())
        binding.tvRightCoin.setTextColor(fragment.requireActivity().getColor(R.color.df_808080))
        // The label is the quantity string, a newline, then the side text, so a side such as X
        // shows as the quantity word above X.
        binding.tvQuantity.text = fragment.getString(R.string.quantity) + "\n" + fragment.side
        fragment.buyAdapter.notifyDataSetChanged()
        fragment.sellAdapter.notifyDataSetChanged()
        fragment.showMargin()
        fragment.eventBus.post(Event("contract_update_side"))
    }
}
