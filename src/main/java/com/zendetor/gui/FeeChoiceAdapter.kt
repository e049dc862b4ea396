/*
 * Binds each ERC-4337 fee quote into a selectable card in the fee-choice list. convert styles the
 * card for the selected or unselected state, then fills name, icon, fee and balance, either for
 * the gasless option or from the quote's token info. Last, it dims cards that cannot be chosen.
 * chainInfo is lateinit and must be assigned before any native-token quote is bound, because that
 * quote reads its currency symbol and icon.
 */
package com.zendetor.gui

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.card.MaterialCardView
import com.taltanix.theme.utils.PnThemeUtils
import com.zendetor.base.isEvmNativeAddress
import com.zendetor.gui.ui.dialog.aafee.Erc4337FeeQuoteItem
import java.math.BigInteger
import java.text.DecimalFormat
import network.particle.chains.ChainInfo

class FeeChoiceAdapter : BaseQuickAdapter<Erc4337FeeQuoteItem, BaseViewHolder>(R.layout.pn_item_aafee_choice) {

    lateinit var chainInfo: ChainInfo

    init {
        DecimalFormat(",###.##########")
        // Registers llFeeItem so that taps on the card reach the adapter's child-click listener.
        addChildClickViewIds(R.id.llFeeItem)
    }

    override fun convert(holder: BaseViewHolder, item: Erc4337FeeQuoteItem) {
        // status
        if (item.isSelected) {
            // Selected quote: the card gets an accent-coloured stroke and a tinted checked icon.
            val cardView = holder.getView<MaterialCardView>(R.id.llFeeItem)
            cardView.strokeColor = PnThemeUtils.getThemeColor(context, network.particle.theme.R.attr.pnAccent)
            val status = holder.getView<ImageView>(R.id.ivSelectStatus)
            status.imageTintList =
                ColorStateList.valueOf(PnThemeUtils.getThemeColor(context, network.particle.theme.R.attr.pnAccent))
            Coil.imageLoader(status.context).enqueue(
                ImageRequest.Builder(status.context).data(R.drawable.pn_ic_fee_choice_checked).target(status).build()
            )
        } else {
            // Unselected: unchecked icon, tint cleared, transparent stroke; both branches set
            // every property because a recycled holder keeps the previous item's styling.
            val status = holder.getView<ImageView>(R.id.ivSelectStatus)
            Coil.imageLoader(status.context).enqueue(
                ImageRequest.Builder(status.context).data(R.drawable.pn_ic_fee_choice_unchecked).target(status).build()
            )
            status.imageTintList = null
            val cardView = holder.getView<MaterialCardView>(R.id.llFeeItem)
            cardView.strokeColor = Color.TRANSPARENT
        }

        // Gasless shows a free label and hides balance and address; the other branch shows them
        // again, since holders are reused.
        if (item.feeQuoteType === FeeQuoteType.Gasless) {
            holder.setText(R.id.tvName, context.getString(R.string.pn_send_gasless))
            holder.setText(R.id.tvPayment, context.getString(R.string.pn_free))
            val icon = holder.getView<ImageView>(R.id.ivIcon)
            Coil.imageLoader(icon.context).enqueue(
                ImageRequest.Builder(icon.context).data(R.drawable.pn_ic_gasless).target(icon)
                    .transformations(CircleCropTransformation()).build()
            )
            holder.setGone(R.id.tvBalance, true)
            holder.setGone(R.id.tvBalanceName, true)
            holder.setGone(R.id.tvAddress, true)
        } else {
            holder.setGone(R.id.tvBalance, false)
            holder.setGone(R.id.tvBalanceName, false)
            holder.setGone(R.id.tvAddress, false)

            holder.setVisible(R.id.tvAddress, true)
            // On this branch erc4337FeeQuote must be non-null, or !! throws. A native-token
            // address takes the chain's own symbol and icon; other tokens use the quote's symbol
            // and logo.
            if (isEvmNativeAddress(item.erc4337FeeQuote!!.tokenInfo.address)) {
                holder.setText(R.id.tvName, chainInfo.nativeCurrency.symbol)

                val icon = holder.getView<ImageView>(R.id.ivIcon)
                val iconUrl =
                    ChainInfoUtils.getNativeChainIcon(chainInfo)
                Coil.imageLoader(icon.context).enqueue(
                    ImageRequest.Builder(icon.context).data(iconUrl).target(icon)
                        .transformations(CircleCropTransformation()).build()
                )
            } else {
                holder.setText(R.id.tvName, item.erc4337FeeQuote!!.tokenInfo.symbol)
                val icon = holder.getView<ImageView>(R.id.ivIcon)
                Coil.imageLoader(icon.context).enqueue(
                    ImageRequest.Builder(icon.context).data(item.erc4337FeeQuote!!.tokenInfo.logoURI).target(icon)
                        .transformations(CircleCropTransformation()).build()
                )
            }
            holder.setText(R.id.tvAddress, AmountFormatUtils.abbreviateAddress(item.erc4337FeeQuote!!.tokenInfo.address))
            // fee is a string of base units converted by the token's decimals, e.g. 1500000 with 6
            // decimals is 1.5, then cut to six places and shown with a leading minus.
            val fee = EthUtils.formatUnits(
                BigInteger(item.erc4337FeeQuote!!.fee),
                item.erc4337FeeQuote!!.tokenInfo.decimals
            ).floorToScaleStripped(6).toPlainString()
            holder.setText(R.id.tvPayment, "-$fee")

            // A balance of exactly "0" is shown as is; any other balance is converted the same way
            // as the fee.
            if (item.erc4337FeeQuote!!.balance == "0") {
                holder.setText(R.id.tvBalance, "0")
            } else {
                holder.setText(
                    R.id.tvBalance, EthUtils.formatUnits(
                        BigInteger(item.erc4337FeeQuote!!.balance),
                        item.erc4337FeeQuote!!.tokenInfo.decimals
                    ).floorToScaleStripped(6).toPlainString()
                )
            }
        }

        // Unsupported quotes are drawn at 30% opacity, and their balance text becomes the
        // insufficient-funds message, overwriting the balance set above.
        if (item.supportChoice) {
            holder.getView<MaterialCardView>(R.id.llFeeItem).alpha = 1f
        } else {
            holder.getView<MaterialCardView>(R.id.llFeeItem).alpha = 0.3f
            holder.setText(R.id.tvBalance, context.getString(R.string.pn_insufficient_fund))
        }
    }
}
