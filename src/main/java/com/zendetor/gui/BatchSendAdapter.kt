/*
 * Binds each BatchSendNftInfo row to show an NFT icon, a 3D marker, its name, its ERC type, the
 * maximum amount and an editable amount. The plus and minus buttons and the amount field all act
 * on the same row's uiAmount in the adapter's data list. Before its listeners are attached,
 * convert sets the button states and the field text. One text watcher per amount field is tracked,
 * so a recycled row never has more than one watcher.
 */
package com.zendetor.gui

import android.view.View
import androidx.databinding.ViewDataBinding
import coil.load
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendetor.base.ext.statusDisable
import com.zendetor.base.ext.statusEnable
import com.zendetor.gui.ui.batch_operate.BatchSendNftInfo
import java.util.WeakHashMap

/**
 * showScamBadge must be set before rows are bound. When it is true, NFTs flagged as scams show a
 * fixed scam icon instead of their own image.
 */
class BatchSendAdapter : BaseQuickAdapter<BatchSendNftInfo, BaseViewHolder>(R.layout.pn_item_batch_send_choice_nft, null) {

    var showScamBadge: Boolean = false

    /**
     * Keyed by the EditText, so setListeners can find and remove the watcher that an earlier bind
     * added to a recycled view. Weak keys let an entry go once its view is collected.
     */
    private val amountWatchers = WeakHashMap<View, BatchSendAmountWatcher>()

    override fun convert(holder: BaseViewHolder, item: BatchSendNftInfo) {
        // This cast relies on createBaseViewHolder, which always returns a BaseDataBindingHolder.
        val dbHolder = holder as BaseDataBindingHolder<*>
        // If the binding is null or is not a BatchSendNftChoiceBinding2, the row is left unbound.
        val vb = dbHolder.dataBinding as BatchSendNftChoiceBinding2? ?: return

        val data = data[dbHolder.bindingAdapterPosition]
        val nftInfo = data.nftInfo

        if (showScamBadge && nftInfo.isScamNFT) {
            vb.ivIcon.load(R.drawable.pn_ic_nft_scam) {
                transformations(RoundedCornersTransformation(ConvertUtils.dp2px(18f).toFloat()))
            }
        } else {
            vb.ivIcon.load(nftInfo.image) {
                placeholder(R.drawable.pn_nft_loading)
                error(R.drawable.pn_nft_loading)
                transformations(RoundedCornersTransformation(ConvertUtils.dp2px(18f).toFloat()))
            }
        }

        if (nftInfo.is3d) {
            vb.iv3d.visibility = View.VISIBLE
        } else {
            vb.iv3d.visibility = View.GONE
        }

        updateButtonStates(vb, dbHolder)
        vb.tvMax.text = data.uiAmountMax.toString()
        vb.tvName.text = data.nftInfo.nftName

        vb.tvType.text = if (nftInfo.isSemiFungible == true) {
            context.getString(R.string.pn_erc1155)
        } else {
            context.getString(R.string.pn_erc721)
        }

        vb.etAmount.setText(data.uiAmount.toString())

        setListeners(vb, dbHolder)
    }

    /**
     * Returns a data-binding holder so that convert can reach the generated binding.
     */
    override fun createBaseViewHolder(view: View): BaseViewHolder {
        return BaseDataBindingHolder<ViewDataBinding>(view)
    }

    fun setListeners(vb: BatchSendNftChoiceBinding2, holder: BaseDataBindingHolder<*>) {
        // Without this removal, each rebind of a recycled row would stack another watcher on the
        // same field.
        amountWatchers[vb.etAmount]?.let { vb.etAmount.removeTextChangedListener(it) }
        val amountWatcher = BatchSendAmountWatcher(holder, vb, this)
        amountWatchers[vb.etAmount] = amountWatcher
        vb.etAmount.addTextChangedListener(amountWatcher)

        vb.tvAdd.setOnClickListener {
            val position = holder.bindingAdapterPosition
            val currentAmount = data[position].uiAmount
            val maxAmount = data[position].uiAmountMax
            // Caps the amount at uiAmountMax. For example, with max 3 and current 3, a tap does
            // nothing.
            if (currentAmount + 1 <= maxAmount) {
                data[position].uiAmount = currentAmount + 1
                vb.etAmount.setText((currentAmount + 1).toString())
                // Moves the cursor to the end of the new text.
                vb.etAmount.setSelection(vb.etAmount.text.length)
            }
        }

        vb.tvMinus.setOnClickListener {
            val position = holder.bindingAdapterPosition
            val currentAmount = data[position].uiAmount
            // Stops the amount at 0.
            if (currentAmount - 1 >= 0) {
                data[position].uiAmount = currentAmount - 1
                vb.etAmount.setText((currentAmount - 1).toString())
                vb.etAmount.setSelection(vb.etAmount.text.length)

            }
        }
    }

    fun updateButtonStates(vb: BatchSendNftChoiceBinding2, holder: BaseDataBindingHolder<*>) {
        val position = holder.bindingAdapterPosition
        // Position -1 means the holder is not bound to an adapter position.
        if (position == -1) return

        val currentAmount = data[position].uiAmount
        // The max check comes first. For example, with max 5: an amount of 5 disables plus, 0
        // disables minus, and 2 leaves both enabled.
        when {
            currentAmount >= data[position].uiAmountMax -> {
                vb.tvAdd.statusDisable()
                vb.tvMinus.statusEnable()
            }
            currentAmount <= 0 -> {
                vb.tvAdd.statusEnable()
                vb.tvMinus.statusDisable()
            }
            else -> {
                vb.tvAdd.statusEnable()
                vb.tvMinus.statusEnable()
            }
        }
    }
}
