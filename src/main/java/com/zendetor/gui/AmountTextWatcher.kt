package com.zendetor.gui

import android.text.Editable
import android.text.TextWatcher
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zendetor.gui.data.event.BatchSendUpdateChoiceBtnStatus
import org.greenrobot.eventbus.EventBus

/**
 * Keeps one batch-send token row's uiAmount equal to its amount field, and tells the choice screen
 * to update its button.
 */
class AmountTextWatcher(
    private val holder: BaseDataBindingHolder<BatchSendTokenBinding>,
    private val adapter: BatchSendTokenAdapter,
    private val binding: BatchSendTokenBinding,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val position = holder.bindingAdapterPosition
        // -1: the row is no longer in the adapter
        if (position == -1) return
        adapter.data[position].uiAmount = binding.amountEdit.text.toString()
        EventBus.getDefault().post(BatchSendUpdateChoiceBtnStatus())
    }
}
