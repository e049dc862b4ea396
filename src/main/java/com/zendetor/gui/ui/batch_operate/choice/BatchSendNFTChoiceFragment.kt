/*
 * Lets the user pick NFTs and counts for a batch send. It starts with the send button disabled and
 * the select-all icon unchecked, then loads the list in a lifecycle-scoped coroutine. Each
 * BatchSendUpdateChoiceBtnStatus event adds up uiAmount over the adapter rows. It then enables the
 * send button, shows the total on it, and sets the select-all icon by comparing that sum with
 * targetAmount. Click handling is passed to helper listener objects that receive this fragment. A
 * soft-keyboard listener is registered in setListeners and removed in onDestroy.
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
import com.zendetor.gui.BaseBindingFragment2
import com.zendetor.gui.BatchSendNftChoiceBinding
import com.zendetor.gui.BatchSendAdapter
import com.zendetor.gui.BatchSendChoiceCloseListener
import com.zendetor.gui.BatchSendNftClickAction
import com.zendetor.gui.LoadNftListCoroutine
import com.zendetor.gui.OnKeyboardHiddenNftCoroutine
import com.zendetor.gui.R
import com.zendetor.gui.SelectAllClickListener
import com.zendetor.gui.data.event.BatchSendUpdateChoiceBtnStatus
import com.zendetor.gui.ui.batch_operate.BatchSendChoiceType
import com.zendetor.gui.ui.batch_operate.BatchSendNftInfo

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BatchSendNFTChoiceFragment :
    BaseBindingFragment2<BatchSendNftChoiceBinding>(R.layout.pn_batch_send_nft_choice_fragment) {

    private var type: BatchSendChoiceType = BatchSendChoiceType.Token
    /**
     * This is the sum that the rows' counts must equal for select-all to show as checked. Nothing
     * shown here changes it from 0.
     */
    var targetAmount: Int = 0
    val adapter = BatchSendAdapter()
    var allSelected = false

    companion object {
        /**
         * This list is shared by every instance through the companion object. Reading it before it
         * is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var nftDataList: List<BatchSendNftInfo>
    }

    override fun initView() {

        showUnchecked()
        binding.mcvSend.statusDisable()

        binding.tv.text = getString(R.string.pn_choose_nfts)

        lifecycleScope.launch { LoadNftListCoroutine(this@BatchSendNFTChoiceFragment).run() }
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
    }

    /**
     * This is set once the keyboard has opened, and nothing shown here clears it. Until then,
     * height-zero reports are ignored.
     */
    var keyboardShown = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BatchSendUpdateChoiceBtnStatus) {
        // The button turns on when any row has a nonzero count. For example, rows with counts 2, 0
        // and 3 give a label of Next(5).
        if (adapter.data.firstOrNull { it.uiAmount != 0 && (it.uiAmount.toString().isNotEmpty()) } != null) {
            binding.mcvSend.statusEnable()
            binding.btnCreate.text = getString(R.string.pn_next) + "(" + adapter.data.sumOf { it.uiAmount } + ")"
        } else {
            binding.mcvSend.statusDisable()
            binding.btnCreate.text = getString(R.string.pn_next)
        }
        val selectedAmount = adapter.data.sumOf { it.uiAmount }
        // Suppose the target is 5. Dropping the sum to 4 clears select-all, and raising it back to
        // 5 checks it again whatever the earlier state was. With both values at 0, for instance
        // when no rows have counts, the icon shows checked.
        if (allSelected && (selectedAmount != targetAmount)) {
            allSelected = false
            showUnchecked()
        } else if (selectedAmount == targetAmount) {
            allSelected = true
            showChecked()
        }
    }

    override fun setListeners() {
        super.setListeners()

        binding.ivClose.setSafeOnClickListener(BatchSendChoiceCloseListener(this))
        binding.llAll.setSafeOnClickListener(SelectAllClickListener(this))
        binding.mcvSend.setSafeOnClickListener(BatchSendNftClickAction(this))
        // A height of 0 means the keyboard has closed. Any other height means it is open, so the
        // pn view is hidden.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { height ->
            if (height == 0) {
                if (!keyboardShown) return@registerSoftInputChangedListener
                lifecycleScope.launch(block = OnKeyboardHiddenNftCoroutine(this@BatchSendNFTChoiceFragment))
            } else {
                keyboardShown = true
                binding.pn.visibility = View.GONE
            }
        }
    }

    /**
     * Tints the icon with the theme's pnAccent colour before loading the checked drawable.
     */
    fun showChecked() {
        binding.ivSelectStatus.imageTintList = ColorStateList.valueOf(
            PnThemeUtils.getThemeColor(
                this.requireContext(), network.particle.theme.R.attr.pnAccent
            )
        )
        binding.ivSelectStatus.load(R.drawable.pn_ic_fee_choice_checked)
    }

    fun showUnchecked() {
        // Clearing the tint puts the unchecked drawable back to its own colours.
        binding.ivSelectStatus.imageTintList = null
        binding.ivSelectStatus.load(R.drawable.pn_ic_fee_choice_unchecked)
    }
}
