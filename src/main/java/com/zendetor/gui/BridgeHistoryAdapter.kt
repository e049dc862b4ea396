/*
 * Binds each bridge history record to a list row: time, from and to token icons, symbols and
 * signed amounts, both chain icons, and a status label with its color. Each token side takes its
 * icon, symbol and decimals from the chain's native currency when the token address is the EVM
 * native address. Otherwise they come from the token record itself, and those decimals then format
 * that side's amount. Chain lookups go through ChainInfoUtils by chain id, and all images load
 * through Coil into the row's views.
 */
package com.zendetor.gui

import android.view.View
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltanix.theme.utils.PnThemeUtils
import com.zendetor.api.infrastructure.net.data.resp.BridgeHistory
import com.zendetor.base.isEvmNativeAddress

class BridgeHistoryAdapter :
    BaseQuickAdapter<BridgeHistory, BaseDataBindingHolder<PnItemBridgeHistoryBinding>>(R.layout.pn_item_bridge_history) {
    override fun convert(
        holder: BaseDataBindingHolder<PnItemBridgeHistoryBinding>,
        item: BridgeHistory
    ) {
        // A holder without a binding leaves the row as it was.
        val dataBinding = holder.dataBinding ?: return
        // createdAt is divided by 1000 before formatting, so a value of 5000 is passed as 5.
        dataBinding.tvTime.text = DateUtils.formatTimestamp(item.createdAt / 1000)

        val fs = ChainInfoUtils.getChainById(item.fromToken.chainId)
        val tof = item.fromToken.address
        val fd: Int
        // For the native address the token record's own logo, symbol and decimals are ignored, and
        // the chain's native currency supplies all three.
        if (tof.isEvmNativeAddress()) {
            val ivFromToken = dataBinding.ivFromToken
            val nativeIcon = ChainInfoUtils.getNativeChainIcon(fs)
            val loader = Coil.imageLoader(ivFromToken.context)
            val builder = ImageRequest.Builder(ivFromToken.context).data(nativeIcon).target(ivFromToken)
            builder.transformations(CircleCropTransformation())
            builder.placeholder(R.drawable.pn_ic_token_normal)
            ImageLoadHelper.load(builder, R.drawable.pn_ic_token_normal, loader)
            dataBinding.tvFromSymbol.text = fs.nativeCurrency.symbol
            fd = fs.nativeCurrency.decimals
        } else {
            val ivFromToken = dataBinding.ivFromToken
            val logoURI = item.fromToken.logoURI
            val loader = Coil.imageLoader(ivFromToken.context)
            val builder = ImageRequest.Builder(ivFromToken.context).data(logoURI).target(ivFromToken)
            builder.transformations(CircleCropTransformation())
            builder.placeholder(R.drawable.pn_ic_token_normal)
            ImageLoadHelper.load(builder, R.drawable.pn_ic_token_normal, loader)
            dataBinding.tvFromSymbol.text = item.fromToken.symbol
            fd = item.fromToken.decimals
        }
        val ivFromChain = dataBinding.ivFromChain
        Coil.imageLoader(ivFromChain.context)
            .enqueue(ImageRequest.Builder(ivFromChain.context).data(fs.icon).target(ivFromChain).build())
        // The sent amount gets a leading minus and is scaled by the decimals fd chosen in the
        // branch above.
        dataBinding.tvFromAmount.text = "-" + AmountFormatUtils.formatAbsoluteAmount(item.fromTokenAmount, fd, 9)

        // Without a destination token the to-token icon, symbol and amount are cleared.
        if(item.toToken != null) {
            val td: Int
            val ts = ChainInfoUtils.getChainById(item.toToken!!.chainId)
            val tot = item.toToken!!.address
            if (tot.isEvmNativeAddress()) {
                val ivToToken = dataBinding.ivToToken
                val nativeIcon = ChainInfoUtils.getNativeChainIcon(ts)
                val loader = Coil.imageLoader(ivToToken.context)
                val builder = ImageRequest.Builder(ivToToken.context).data(nativeIcon).target(ivToToken)
                builder.transformations(CircleCropTransformation())
                builder.placeholder(R.drawable.pn_ic_token_normal)
                ImageLoadHelper.load(builder, R.drawable.pn_ic_token_normal, loader)
                dataBinding.tvToSymbol.text = ts.nativeCurrency.symbol
                td = ts.nativeCurrency.decimals
            } else {
                val ivToToken = dataBinding.ivToToken
                val logoURI = item.toToken!!.logoURI
                val loader = Coil.imageLoader(ivToToken.context)
                val builder = ImageRequest.Builder(ivToToken.context).data(logoURI).target(ivToToken)
                builder.transformations(CircleCropTransformation())
                builder.placeholder(R.drawable.pn_ic_token_normal)
                ImageLoadHelper.load(builder, R.drawable.pn_ic_token_normal, loader)
                dataBinding.tvToSymbol.text = item.toToken!!.symbol
                td = item.toToken!!.decimals
            }
            // toTokenAmount is asserted non-null whenever toToken is present, so a null amount
            // there throws.
            dataBinding.tvToAmount.text =
                "+" + AmountFormatUtils.formatAbsoluteAmount(item.toTokenAmount!!, td, 9)
        } else {
            // Loading null data replaces any icon a recycled row still shows from an earlier item.
            val ivToToken = dataBinding.ivToToken
            Coil.imageLoader(ivToToken.context)
                .enqueue(ImageRequest.Builder(ivToToken.context).data(null).target(ivToToken).build())
            dataBinding.tvToSymbol.text = ""
            dataBinding.tvToAmount.text = ""
        }
        val ivToChain = dataBinding.ivToChain
        // The destination chain icon comes from item.toChainId, not from the to-token's chain id,
        // so it is shown even when toToken is null.
        val toChainIcon = ChainInfoUtils.getChainById(item.toChainId).icon
        Coil.imageLoader(ivToChain.context)
            .enqueue(ImageRequest.Builder(ivToChain.context).data(toChainIcon).target(ivToChain).build())

        // Pending takes priority over done, and a record that is neither gets an empty status.
        dataBinding.tvStatus.text = if (item.isPending) {
            context.getString(R.string.pn_pending)
        } else if (item.isDone) {
            context.getString(R.string.pn_confirmed)
        } else {
            ""
        }
        // Only pending uses the accent color; every other state, including an empty status, gets
        // the success color.
        dataBinding.tvStatus.setTextColor(if (item.isPending) PnThemeUtils.getThemeColor(context, network.particle.theme.R.attr.pnAccent) else PnThemeUtils.getThemeColor(context, network.particle.theme.R.attr.pnBgSuccess))
    }

    override fun createBaseViewHolder(view: View): BaseDataBindingHolder<PnItemBridgeHistoryBinding> {
        return BaseDataBindingHolder(view)
    }
}
