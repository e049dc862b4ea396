/*
 * Binds each batch-send token row: a circle-cropped token icon, the symbol, the formatted balance,
 * an editable amount field and a max button. The amount field's TextWatcher is kept in the field's
 * tag. Each bind can then detach the watcher from the row's earlier binding before writing new
 * text, and attach a fresh one afterwards. Without that, recycled rows would pile up watchers, and
 * setText would feed the old row's watcher.
 */
package com.zendetor.gui

import android.text.TextWatcher
import android.view.View
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zendetor.gui.ui.batch_operate.BatchSendTokenInfo

class BatchSendTokenAdapter :
    BaseQuickAdapter<BatchSendTokenInfo, BaseDataBindingHolder<BatchSendTokenBinding>>(R.layout.pn_item_batch_send_choice_token) {

    override fun convert(
        holder: BaseDataBindingHolder<BatchSendTokenBinding>,
        item: BatchSendTokenInfo
    ) {
        // If the holder has no data binding, the row is left unbound.
        val binding = holder.dataBinding ?: return

        // Non-native tokens load their logo URI through ImageLoadHelper with a placeholder
        // drawable. The native token uses the chain icon and is enqueued directly, with no
        // placeholder.
        if (!item.tokenInfoJoinSplTokenRates.tokenInfo.isNative) {
            val logoUri = item.tokenInfoJoinSplTokenRates.logoURI
            val imageLoader = Coil.imageLoader(binding.ivIcon.context)
            val request = ImageRequest.Builder(binding.ivIcon.context)
                .data(logoUri)
                .target(binding.ivIcon)
            request.transformations(CircleCropTransformation())
            ImageLoadHelper.load(request, R.drawable.pn_ic_token_normal, imageLoader)
        } else {
            val iconUrl = ChainInfoUtils.getNativeChainIcon(null)
            val imageLoader = Coil.imageLoader(binding.ivIcon.context)
            val request = ImageRequest.Builder(binding.ivIcon.context)
                .data(iconUrl)
                .target(binding.ivIcon)
            request.transformations(CircleCropTransformation())
            imageLoader.enqueue(request.build())
        }

        // The amount text is read from the adapter data at the holder's current position, while
        // the other fields come from item.
        val tokenInfo = data[holder.bindingAdapterPosition]
        (binding.amountEdit.tag as? TextWatcher)?.let { binding.amountEdit.removeTextChangedListener(it) }
        binding.amountEdit.setText(tokenInfo.uiAmount)
        binding.symbol.text = item.tokenInfoJoinSplTokenRates.symbol
        binding.valueText.text =
            TokenDisplayUtils.formatAmount(item.tokenInfoJoinSplTokenRates.tokenInfo)
        val amountWatcher = AmountTextWatcher(holder, this, binding)
        binding.amountEdit.addTextChangedListener(amountWatcher)
        // Storing the watcher in the tag lets the next convert on this view find and remove it.
        binding.amountEdit.tag = amountWatcher

        binding.maxButton.setOnClickListener { view ->
            onMaxClick(binding, item, view)
        }
    }

    override fun createBaseViewHolder(view: View): BaseDataBindingHolder<BatchSendTokenBinding> {
        return BaseDataBindingHolder<BatchSendTokenBinding>(view)
    }
    private fun onMaxClick(binding: BatchSendTokenBinding, item: BatchSendTokenInfo, view: View) {
        // The watcher is attached when this runs, so filling in the max amount passes through it
        // like typed text. The cursor then moves to the end, or to 0 if the text is null.
        binding.amountEdit.setText(item.uiAmountMax)
        binding.amountEdit.setSelection(binding.amountEdit.text?.length ?: 0)
    }

}
