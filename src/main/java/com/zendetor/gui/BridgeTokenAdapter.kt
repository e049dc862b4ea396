/*
 * Binds bridge token rows: each item is cast to BridgeSupportedToken, and its symbol,
 * circle-cropped icon and formatted amount are written into the row's data binding. A native EVM
 * address changes both the symbol fallback and the icon source. For such an address the chain's
 * native currency symbol and native chain icon are used, and other tokens use their own logoURI.
 */
package com.zendetor.gui

import android.text.TextUtils
import android.view.View
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendetor.api.infrastructure.net.data.resp.BridgeSupportedToken
import com.zendetor.base.isEvmNativeAddress
import com.zendetor.base.utils.ChainUtils

class BridgeTokenAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.pn_item_bridge_choice_token) {
    // Rows are bound through their data binding, so holders are made as data-binding holders.
    override fun createBaseViewHolder(view: View): BaseViewHolder =
        BaseDataBindingHolder<BridgeTokenItemBinding>(view)


    /**
     * Items are typed Any, but every item is cast to BridgeSupportedToken and every holder to a
     * data-binding holder, so any other type throws ClassCastException here.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        val dataBindingHolder = holder as BaseDataBindingHolder<*>
        val token = item as BridgeSupportedToken
        // When the holder has no binding, the whole row is left unbound.
        val binding = dataBindingHolder.dataBinding as BridgeTokenItemBinding?
        if (binding != null) {
            // The symbol is chosen in this order: a non-empty token symbol; otherwise the chain's
            // native currency symbol for a native address; otherwise the abbreviated address.
            binding.tvSymbol.setText(
                if (!TextUtils.isEmpty(token.getSymbol())) token.getSymbol() else if (token.getAddress()
                        .isEvmNativeAddress()
                ) ChainUtils.getChainInfo(
                    token.getChainId()
                ).nativeCurrency.symbol else AmountFormatUtils.abbreviateAddress(
                    token.getAddress()
                )
            )

            // For a native address, the icon URL comes from the chain found by chainId, not from
            // the token's logoURI.
            if (token.address.isEvmNativeAddress()) {
                val ivIcon = binding.ivIcon
                val iconUrl = ChainInfoUtils.getNativeChainIcon(ChainInfoUtils.getChainById(token.chainId))
                val loader = Coil.imageLoader(ivIcon.context)
                val builder = ImageRequest.Builder(ivIcon.context).data(iconUrl).target(ivIcon)
                builder.transformations(CircleCropTransformation())
                builder.placeholder(R.drawable.pn_ic_placeholder_circle)
                // Both branches build the same request, with a circle crop, a circular placeholder
                // and pn_ic_token_normal passed to the helper with the loader. Only the data
                // source differs.
                ImageLoadHelper.load(builder, R.drawable.pn_ic_token_normal, loader)
            } else {
                val ivIcon = binding.ivIcon
                val loader = Coil.imageLoader(ivIcon.context)
                val builder = ImageRequest.Builder(ivIcon.context).data(token.logoURI).target(ivIcon)
                builder.transformations(CircleCropTransformation())
                builder.placeholder(R.drawable.pn_ic_placeholder_circle)
                ImageLoadHelper.load(builder, R.drawable.pn_ic_token_normal, loader)
            }


            // The token's decimals are passed twice, as the amount's scale and as the last
            // argument, with empty strings for the two text arguments.
            binding.tvAmount.setText(
                NumberFormatter.formatAmount(
                    token.amount,
                    token.decimals,
                    "",
                    "",
                    token.decimals
                )
            )
        }
    }
}
