/*
 * Keeps a batch-send row's typed amount in sync with its adapter item and clamps it to that item's
 * maximum. onTextChanged writes the parsed integer into data[position].uiAmount and rewrites the
 * field when it exceeds uiAmountMax. afterTextChanged then refreshes the row's buttons, moves the
 * cursor to the end and posts a BatchSendUpdateChoiceBtnStatus event. Both callbacks do nothing
 * while the holder has no adapter position (-1).
 */
package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zendetor.gui.data.event.BatchSendUpdateChoiceBtnStatus
import com.zendetor.gui.ui.batch_operate.BatchSendNftInfo
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal

class BatchSendAmountWatcher(
    private val holder: BaseDataBindingHolder<*>,
    private val binding: BatchSendNftChoiceBinding2,
    private val batchSendNftChoiceAdapter: BatchSendAdapter
) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val holderPosition = holder.bindingAdapterPosition
        if (holderPosition != -1) {
            try {
                // An empty field counts as an amount of 0.
                if (binding.amountInput.getText().toString().length == 0) {
                    batchSendNftChoiceAdapter.data[holderPosition].uiAmount =
                        0
                } else {
                    batchSendNftChoiceAdapter.data[holderPosition].uiAmount =
                        if ((binding.amountInput.getText().toString().length != 0)) binding.amountInput.getText()
                            .toString().toInt() else 0
                    val inputAmount: BigDecimal = BigDecimal(binding.amountInput.getText().toString())
                    val nftMaxAmount: BigDecimal = BigDecimal.valueOf(
                        batchSendNftChoiceAdapter.data[holderPosition].uiAmountMax.toLong()
                    )
                    // Example: with uiAmountMax 5, typing 12 first stores 12, then setText("5")
                    // fires this watcher again, which stores 5.
                    if (inputAmount > nftMaxAmount) {
                        binding.amountInput.setText(batchSendNftChoiceAdapter.data[holderPosition].uiAmountMax.toString())
                        binding.amountInput.setSelection(binding.amountInput.getText().length)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        if (holder.bindingAdapterPosition != -1) {
            batchSendNftChoiceAdapter.updateButtonStates(binding, holder)
            // Keeps the cursor at the end after a clamping setText.
            binding.amountInput.setSelection(binding.amountInput.text.length)
            EventBus.getDefault().post(BatchSendUpdateChoiceBtnStatus())
        }
    }
}
