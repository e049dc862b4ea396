/*
 * Token version of the choice screen. Amounts here are decimal strings, so each
 * BatchSendUpdateChoiceBtnStatus event strips separators and parses them as BigDecimal before
 * enabling send and syncing the select-all icon with targetAmount. The list loads in a
 * lifecycle-scoped coroutine. Once that job completes, BatchFeeVisibilityLambda runs through
 * invokeOnCompletion. Clicks go to helper objects that receive this fragment. Keyboard handling is
 * the same as on the NFT screen: registered in setListeners and removed in onDestroy.
 */
package com.zendetor.gui.ui.batch_operate.choice

import android.content.res.ColorStateList
import android.view.View

import androidx.lifecycle.lifecycleScope

import coil.load

import com.blankj.utilcode.util.KeyboardUtils
import com.taltanix.theme.utils.PnThemeUtils
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.ext.statusDisable
import com.zendetor.base.ext.statusEnable
import com.zendetor.gui.AmountFormatUtils
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.BatchFeeVisibilityLambda
import com.zendetor.gui.BatchSendChoiceClick
import com.zendetor.gui.BatchSendSelectAllClick
import com.zendetor.gui.BatchSendShowBindingCoroutine
import com.zendetor.gui.BatchSendTokenAdapter
import com.zendetor.gui.BatchSendTokenChoiceBinding
import com.zendetor.gui.CloseActivityClickHandler
import com.zendetor.gui.loadTokenChoiceList
import com.zendetor.gui.R
import com.zendetor.gui.data.event.BatchSendUpdateChoiceBtnStatus
import com.zendetor.gui.ui.batch_operate.BatchSendChoiceType
import com.zendetor.gui.ui.batch_operate.BatchSendTokenInfo

import java.math.BigDecimal

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BatchSendTokenChoiceFragment :
    BaseBindingFragment2<BatchSendTokenChoiceBinding>(R.layout.pn_batch_send_token_choice_fragment) {

    private var type: BatchSendChoiceType = BatchSendChoiceType.Token
    /**
     * This is compared with the summed amounts using compareTo, so a difference in scale alone,
     * such as 1.50 against 1.5, still counts as equal.
     */
    var targetAmount: BigDecimal = 0.toBigDecimal()
    val adapter = BatchSendTokenAdapter()
    var allSelected = false

    companion object {
        /**
         * This list is shared through the companion object and throws if it is read before
         * assignment.
         */
        lateinit var tokenDataList: List<BatchSendTokenInfo>
    }

    override fun initView() {

        showUnchecked()
        binding.mcvSend.statusDisable()

        binding.tv.text = getString(R.string.pn_choose_tokens)

        lifecycleScope.launch {
            loadTokenChoiceList(this@BatchSendTokenChoiceFragment)
        }.invokeOnCompletion(BatchFeeVisibilityLambda(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
    }

    var keyboardShown = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BatchSendUpdateChoiceBtnStatus) {
        // Here uiAmount is parsed after stripping separators.
        // Send is enabled when any amount is above zero.
        if (adapter.data.firstOrNull { val amount = AmountFormatUtils.removeSpacesAndCommas(it.uiAmount); amount != "0" && (amount.isNotEmpty() && (amount.toBigDecimal() > BigDecimal.valueOf(0.0))) } != null) {
            // Unlike the NFT screen, this leaves the button label without a total.
            binding.mcvSend.statusEnable()
        } else {
            binding.mcvSend.statusDisable()
        }
        // Empty strings count as zero. Any other string must parse as a decimal, because
        // toBigDecimal throws NumberFormatException otherwise. For example, "2.5", "" and "1" add
        // up to 3.5.
        val selectedAmount = adapter.data.sumOf {
            val amount = AmountFormatUtils.removeSpacesAndCommas(it.uiAmount)
            if (amount.isEmpty()) BigDecimal.ZERO else amount.toBigDecimal()
        }
        // equals would treat 3.5 and 3.50 as different, but compareTo returns 0 for them, so the
        // icon still shows checked.
        if (allSelected && selectedAmount.compareTo(targetAmount) != 0) {
            allSelected = false
            showUnchecked()
        } else if (selectedAmount.compareTo(targetAmount) == 0) {
            allSelected = true
            showChecked()
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.ivClose.setSafeOnClickListener(CloseActivityClickHandler(this))
        binding.llAll.setSafeOnClickListener(BatchSendSelectAllClick(this))
        binding.mcvSend.setSafeOnClickListener(BatchSendChoiceClick(this))
        // Height 0 is the keyboard closing. The coroutine runs only if the keyboard has been seen
        // open at least once.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { height ->
            if (height == 0) {
                if (!keyboardShown) return@registerSoftInputChangedListener
                lifecycleScope.launch(block = BatchSendShowBindingCoroutine(this@BatchSendTokenChoiceFragment))
            } else {
                keyboardShown = true
                binding.pn.visibility = View.GONE
            }
        }
    }

    fun showChecked() {
        // Tints the icon with the theme's pnAccent colour before loading the checked drawable.
        binding.ivSelectStatus.imageTintList = ColorStateList.valueOf(
            PnThemeUtils.getThemeColor(
                this.requireContext(), network.particle.theme.R.attr.pnAccent
            )
        )
        binding.ivSelectStatus.load(R.drawable.pn_ic_fee_choice_checked)
    }

    fun showUnchecked() {
        // Removing the tint lets the unchecked drawable show in its own colours.
        binding.ivSelectStatus.imageTintList = null
        binding.ivSelectStatus.load(R.drawable.pn_ic_fee_choice_unchecked)
    }
}
