/*
 * Binds each row of a token choice list to the token's display symbol, a circle-cropped icon and
 * its formatted balance. A native token takes its icon from the chain found by the token's chain
 * id, and any other token takes it from the row's logo URI. Both loads use the same circular
 * placeholder and pass the same default token drawable to the load helper.
 */
package com.zendetor.gui

import android.view.View
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates

internal class TokenChoiceAdapter :
    BaseQuickAdapter<TokenInfoJoinSplTokenRates, BaseDataBindingHolder<BridgeTokenItemBinding>>(
        R.layout.pn_item_bridge_choice_token
    ) {
    /**
     * Builds the holder directly, so the row's data binding type is fixed to the bridge token item
     * binding.
     */
    override fun createBaseViewHolder(view: View): BaseDataBindingHolder<BridgeTokenItemBinding> {
        return BaseDataBindingHolder<BridgeTokenItemBinding>(view)
    }

    override fun convert(
        holder: BaseDataBindingHolder<BridgeTokenItemBinding>,
        item: TokenInfoJoinSplTokenRates
    ) {
        // A row with no data binding is left unbound.
        val binding = holder.dataBinding ?: return
        val tokenInfo = item.tokenInfo
        binding.tvSymbol.text =
            TokenDisplayUtils.getDisplaySymbol(tokenInfo)
        // The branches differ only in where the icon comes from; the rest of the request setup is
        // the same.
        if (tokenInfo.isNative) {
            val ivIcon = binding.ivIcon
            val iconUrl = ChainInfoUtils.getNativeChainIcon(
                ChainInfoUtils.getChainById(
                    tokenInfo.chainId
                )
            )
            val loader = Coil.imageLoader(ivIcon.context)
            val builder = ImageRequest.Builder(ivIcon.context).data(iconUrl).target(ivIcon)
            builder.transformations(CircleCropTransformation())
            builder.placeholder(R.drawable.pn_ic_placeholder_circle)
            ImageLoadHelper.load(builder, R.drawable.pn_ic_token_normal, loader)
        } else {
            val ivIcon = binding.ivIcon
            val logoURI = item.logoURI
            val loader = Coil.imageLoader(ivIcon.context)
            val builder = ImageRequest.Builder(ivIcon.context).data(logoURI).target(ivIcon)
            builder.transformations(CircleCropTransformation())
            builder.placeholder(R.drawable.pn_ic_placeholder_circle)
            ImageLoadHelper.load(builder, R.drawable.pn_ic_token_normal, loader)
        }
        binding.tvBalance.text = TokenDisplayUtils.formatAmount(tokenInfo)
    }
}
