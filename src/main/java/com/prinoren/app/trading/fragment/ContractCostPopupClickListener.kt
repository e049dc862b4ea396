/*
 * Shows a ContractCostPopup above the cost text view when tapped, and ignores taps that come less
 * than 2000 ms after the last accepted one.
 */
package com.prinoren.app.trading.fragment

import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.prinoren.app.databinding.FragmentContractBinding
import com.prinoren.app.trading.custom.ContractCostPopup
import kotlin.jvm.internal.Ref

class ContractCostPopupClickListener(
    private val lastClick: Ref.LongRef,
    private val fragment: ContractFragment,
    private val binding: FragmentContractBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Ignore clicks within 2 seconds of the last accepted one
        val now = System.currentTimeMillis()
        if (now - lastClick.element < 2000L) return
        lastClick.element = now
        // The popup is anchored to binding.tvCost, opens above it with no dimmed background, and
        // is shifted 235 to the left.
        val builder = XPopup.Builder(fragment.context)
            .hasShadowBg(false)
            .atView(binding.tvCost)
            .popupPosition(PopupPosition.Top)
            .offsetX(-235)
        // requireContext throws if the fragment is no longer attached, while fragment.context
        // given to the builder is only nullable.
        val myPopup = ContractCostPopup(fragment.requireContext())
        builder.asCustom(myPopup).show()
    }
}
